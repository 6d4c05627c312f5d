/*
 * Binds CheckInActivity's two count labels and its check-in button, and attaches debounced click
 * listeners to the check-in button and to the view with id close. It keeps its own references to
 * those two clickable views so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package org.gardetec.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class CheckInActivity_ViewBinding implements Unbinder {
    public CheckInActivity target;

    public View checkInButtonView;

    public View closeButtonView;

    public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
        this.target = target;

        target.mAllCheckInText = Utils.castView(Utils.findRequiredView(source, R.id.all_check_in_count, "field 'mAllCheckInText'"), R.id.all_check_in_count, "field 'mAllCheckInText'", TextView.class);
        target.mShowCheckInCountText = Utils.castView(Utils.findRequiredView(source, R.id.show_check_in_count, "field 'mShowCheckInCountText'"), R.id.show_check_in_count, "field 'mShowCheckInCountText'", TextView.class);
        View checkInView;
        // One lookup serves both the field and the clickCheckIn handler, so the description used
        // in the error for a missing id names both.
        checkInView = Utils.findRequiredView(source, R.id.check_in_button, "field 'mCheckInButton' and method 'clickCheckIn'");
        target.mCheckInButton = Utils.castView(checkInView, R.id.check_in_button, "field 'mCheckInButton'", Button.class);
        checkInButtonView = checkInView;
        checkInView.setOnClickListener(new CheckInButtonClickListener(target));
        (closeButtonView = Utils.findRequiredView(source, R.id.close, "method 'close'")).setOnClickListener(new CloseButtonClickListener(target));
    }

    @Override
    public final void unbind() {
        CheckInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAllCheckInText = null;
        target.mShowCheckInCountText = null;
        target.mCheckInButton = null;

        // Removing the listeners stops later taps from calling into an activity whose bound fields
        // are already cleared.
        checkInButtonView.setOnClickListener(null);
        checkInButtonView = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
