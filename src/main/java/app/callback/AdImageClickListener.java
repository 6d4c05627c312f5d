/*
 * Opens activity.ad.adUrl with LinkOpener whichever view was clicked; ad is read at click time, so
 * a later change to it is followed.
 */
package app.callback;

import android.view.View;

import app.util.LinkOpener;
import org.gardetec.activity.AdActivity;

/**
 * On any click opens the current ad's adUrl, using the ad activity.
 */
public final class AdImageClickListener implements View.OnClickListener {

    public final AdActivity activity;

    public AdImageClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LinkOpener.open(activity, activity.ad.adUrl);
    }
}
