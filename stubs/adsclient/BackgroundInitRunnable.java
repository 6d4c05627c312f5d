// Stand-in for the Google Mobile Ads background initialisation task (not served as a jar).
package adsclient;

import android.content.Context;

import mobileads.InitCompleteListener;

public class BackgroundInitRunnable implements Runnable {
    public final MobileAdsInitializer manager;
    public final Context context;
    public final InitCompleteListener listener;

    public BackgroundInitRunnable(MobileAdsInitializer manager, Context context, InitCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
