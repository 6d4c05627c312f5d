/*
 * Closes the given AdActivity when the view is clicked; the clicked view itself is not used.
 */
package app.callback;

import android.view.View;

import org.gardetec.activity.AdActivity;

public final class AdCloseClickListener implements View.OnClickListener {

    public final AdActivity activity;

    public AdCloseClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
