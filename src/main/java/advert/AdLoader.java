/*
 * Two jobs: load builds a throwaway AdView, attaches the caller's listener and sends a default
 * request, so the caller learns the result only through that listener; show runs the callback that
 * was last set, if any. The two-argument show stores its callback first, replacing any earlier
 * one.
 */
package advert;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * A full-screen ad that loaded; callback runs once the ad is closed.
 */
public final class AdLoader {
    public Runnable callback;

    /**
     * Requests an ad from the ad SDK; the listener hears whether one loaded.
     */
    public static void load(Context context, AdListener listener) {
        AdView view = new AdView(context, null);
        view.setAdListener(listener);
        view.loadAd(new AdRequest.Builder().build());
    }

    public final void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public final void show(Activity activity) {
        if (callback != null) {
            callback.run();
        }
    }

    public final void show(Activity activity, Runnable callback) {
        setCallback(callback);
        show(activity);
    }
}
