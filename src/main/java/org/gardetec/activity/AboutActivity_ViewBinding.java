/*
 * Binds the views declared with @BindView in AboutActivity by looking each id up under the source
 * view and casting it to the field's type. unbind clears the same fields and can be called only
 * once per binding.
 */
package org.gardetec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is missing or the
    // view has the wrong type.
    target.mVersionText = Utils.castView(Utils.findRequiredView(source, R.id.about_version, "field 'mVersionText'"), R.id.about_version, "field 'mVersionText'", TextView.class);
    target.mOfficialText = Utils.castView(Utils.findRequiredView(source, R.id.about_official_url, "field 'mOfficialText'"), R.id.about_official_url, "field 'mOfficialText'", TextView.class);
    target.mAboutLogoImage = Utils.castView(Utils.findRequiredView(source, R.id.about_logo, "field 'mAboutLogoImage'"), R.id.about_logo, "field 'mAboutLogoImage'", ImageView.class);
  }

  @Override
  public final void unbind() {
    AboutActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionText = null;
    target.mOfficialText = null;
    target.mAboutLogoImage = null;
  }
}
