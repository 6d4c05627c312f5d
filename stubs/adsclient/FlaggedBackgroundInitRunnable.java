// Stand-in for the Google Mobile Ads flagged background initialisation task (not served as a jar).
package adsclient;

import android.content.Context;

import mobileads.InitCompleteListener;

public final class FlaggedBackgroundInitRunnable implements Runnable {
    public final MobileAdsInitializer manager;
    public final Context context;
    public final InitCompleteListener listener;

    public FlaggedBackgroundInitRunnable(MobileAdsInitializer manager, Context context, InitCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
