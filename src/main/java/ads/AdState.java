/*
 * Holds a single interstitial slot: construction publishes the object as instance and starts a
 * load, and the SDK listener fills ad with a new AdLoader once a load succeeds. isLoaded reports
 * whether the slot is filled, and onTimeout asks again only while it is still empty.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

import advert.AdLoader;

/**
 * The interstitial ad: loads one at start and again after each show.
 */
public final class AdState {
    public static AdState instance;

    public final Context context;
    public AdLoader ad;
    /**
     * When an ad was last shown; -1 before the first.
     */
    public long lastShowTime = -1L;
    public int tickCount;

    public AdState(Context context) {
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
     * No ad after three ticks: ask again.
     */
    public final void onTimeout() {
        if (ad == null) {
            loadAd();
        }
    }
}
