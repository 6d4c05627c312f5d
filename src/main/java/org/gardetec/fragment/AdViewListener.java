/*
 * Reacts to banner ad events from the ads library. Only two callbacks do anything: a failed load
 * writes its error message and a successful load writes a line, both to the error log under the
 * tag "ad".
 */
package org.gardetec.fragment;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdViewListener extends AdListener {
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("ad", "adView:" + adError.getMessage());
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
        Log.e("ad", "adView success");
    }

    @Override
    public void onAdClicked() {
    }
}
