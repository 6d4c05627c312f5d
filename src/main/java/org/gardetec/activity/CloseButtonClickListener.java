package org.gardetec.activity;

import android.view.View;

import r1.b_2;

/**
 * Forwards a click on the close view to CheckInActivity.close, which finishes the activity.
 */
public final class CloseButtonClickListener extends b_2 {
    public final CheckInActivity activity;

    public CloseButtonClickListener(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.close();
    }
}
