/*
 * Fills ShopSuccessDialogActivity's three TextView fields from a source view and later clears
 * them. Each field is found with findRequiredView and then type-checked with castView. unbind
 * nulls those fields and can be called only once.
 */
package org.gardetec.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.redguest.R;

public class ShopSuccessDialogActivity_ViewBinding implements Unbinder {
  public ShopSuccessDialogActivity target;

  public ShopSuccessDialogActivity_ViewBinding(ShopSuccessDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_success_pay_count, "field 'mTextPayCount'");
    // castView throws if the view with this id is not a TextView, and the message names the field
    // being bound.
    target.mTextPayCount = Utils.castView(view, R.id.shop_success_pay_count, "field 'mTextPayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_success_menu_able, "field 'mTextMenu'");
    target.mTextMenu = Utils.castView(view, R.id.shop_success_menu_able, "field 'mTextMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_success_pay_statue, "field 'mTextPayState'");
    target.mTextPayState = Utils.castView(view, R.id.shop_success_pay_statue, "field 'mTextPayState'", TextView.class);
  }

  @Override
  public final void unbind() {
    ShopSuccessDialogActivity target = this.target;
    // A repeated unbind throws here; otherwise the target reference is dropped and the three
    // fields on the activity are set back to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextPayCount = null;
    target.mTextMenu = null;
    target.mTextPayState = null;
  }
}
