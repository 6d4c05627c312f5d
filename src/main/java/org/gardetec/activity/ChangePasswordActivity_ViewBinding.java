/*
 * Connects ChangePasswordActivity's two password fields, its change button and its back button to
 * the views in its layout, and clears those references when unbind runs. The constructor does
 * every lookup at once, and unbind undoes them a single time.
 */
package org.gardetec.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  public ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // findRequiredView throws when source has no view with the id, and castView throws when the
    // view is not of the requested class, so a layout mismatch shows up at bind time rather than
    // on first use.
    target.mFirstPasswordEditText = Utils.castView(Utils.findRequiredView(source, R.id.change_first_password, "field 'mFirstPasswordEditText'"), R.id.change_first_password, "field 'mFirstPasswordEditText'", EditText.class);
    target.mSecondPasswordEditText = Utils.castView(Utils.findRequiredView(source, R.id.change_second_password, "field 'mSecondPasswordEditText'"), R.id.change_second_password, "field 'mSecondPasswordEditText'", EditText.class);
    target.mChangeButton = Utils.castView(Utils.findRequiredView(source, R.id.change_password_button, "field 'mChangeButton'"), R.id.change_password_button, "field 'mChangeButton'", Button.class);
    target.mBackImageButton = Utils.castView(Utils.findRequiredView(source, R.id.change_pass_back, "field 'mBackImageButton'"), R.id.change_pass_back, "field 'mBackImageButton'", ImageButton.class);
  }

  @Override
  public final void unbind() {
    ChangePasswordActivity target = this.target;
    // target is nulled on the first call, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstPasswordEditText = null;
    target.mSecondPasswordEditText = null;
    target.mChangeButton = null;
    target.mBackImageButton = null;
  }
}
