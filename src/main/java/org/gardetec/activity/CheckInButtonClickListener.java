/*
 * Forwards a tap on the check-in button to CheckInActivity.clickCheckIn; the Butter Knife base
 * class drops repeat taps that come too close together.
 */
package org.gardetec.activity;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

public final class CheckInButtonClickListener extends DebouncingClickListener {
    public final CheckInActivity activity;

    public CheckInButtonClickListener(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickCheckIn();
    }
}
