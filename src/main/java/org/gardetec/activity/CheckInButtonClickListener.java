package org.gardetec.activity;

import android.view.View;

import r1.b_2;

/**
 * Forwards a check-in button click to CheckInActivity.clickCheckIn. It is attached by
 * CheckInActivity_ViewBinding.
 */
public final class CheckInButtonClickListener extends b_2 {
    public final CheckInActivity activity;

    public CheckInButtonClickListener(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.clickCheckIn();
    }
}
