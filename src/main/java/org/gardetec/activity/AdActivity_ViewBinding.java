/*
 * Binds the four views declared with @BindView in AdActivity by id from the source view, casting
 * each to the field's declared type. unbind nulls those fields and throws if it has already been
 * called.
 */
package org.gardetec.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class AdActivity_ViewBinding implements Unbinder {
  public AdActivity target;

  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    // The lookups run in order, so a missing or mistyped view throws and leaves the later fields
    // unassigned. The description string names the failing field in that error.
    target.mAdText = Utils.castView(Utils.findRequiredView(source, R.id.ad_str, "field 'mAdText'"), R.id.ad_str, "field 'mAdText'", TextView.class);
    target.mAdImage = Utils.castView(Utils.findRequiredView(source, R.id.ad_pic, "field 'mAdImage'"), R.id.ad_pic, "field 'mAdImage'", ImageView.class);
    target.mCloseImage = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'mCloseImage'"), R.id.close, "field 'mCloseImage'", ImageView.class);
    target.mSureButton = Utils.castView(Utils.findRequiredView(source, R.id.sure_button, "field 'mSureButton'"), R.id.sure_button, "field 'mSureButton'", Button.class);
  }

  @Override
  public final void unbind() {
    AdActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdText = null;
    target.mAdImage = null;
    target.mCloseImage = null;
    target.mSureButton = null;
  }
}
