/*
 * Keeps one reward-ad slot: construction publishes the object as instance and requests an ad, and
 * the load listener stores an AdLoader when one arrives. showAd takes the ad out of the slot,
 * stamps lastTime, shows it and requests the next one.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;

import advert.AdLoader;

/**
 * The reward ad: loads one at start and again after each show.
 */
public final class RewardAdManager {
    public static RewardAdManager instance;

    public final Context context;
    public AdLoader ad;
    /**
     * When an ad was last shown; -1 before the first.
     */
    public long lastTime = -1L;

    public RewardAdManager(Context context) {
        this.context = context;
        instance = this;
        loadAd();
    }

    public final boolean isLoaded() {
        return ad != null;
    }

    public final void loadAd() {
        AdLoader.load(context, new AdListener() {
            @Override
            public void onAdLoaded() {
                ad = new AdLoader();
            }
        });
    }

    /**
     * Shows the loaded ad, then runs done; false, and done does not run, when none is loaded.
     */
    public final boolean showAd(Runnable done, Activity activity) {
        if (ad == null) {
            return false;
        }
        AdLoader shown = ad;
        // Emptying the slot before showing means a second showAd call cannot reuse this ad, and
        // isLoaded stays false until the load started below succeeds.
        ad = null;
        lastTime = System.currentTimeMillis();
        shown.show(activity, done);
        loadAd();
        return true;
    }
}
