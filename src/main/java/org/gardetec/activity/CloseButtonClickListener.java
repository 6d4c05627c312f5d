/*
 * Forwards a debounced tap on the close view to CheckInActivity.close, which finishes that
 * activity.
 */
package org.gardetec.activity;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

public final class CloseButtonClickListener extends DebouncingClickListener {
    public final CheckInActivity activity;

    public CloseButtonClickListener(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.close();
    }
}
