// Stand-in for the Google Mobile Ads flagged background initialisation task (not served as a jar).
package adsclient;

import android.content.Context;

import mobileads.InitCompleteListener;

public final class FlaggedBackgroundInitRunnable extends BackgroundInitRunnable {
    public FlaggedBackgroundInitRunnable(MobileAdsInitializer manager, Context context, InitCompleteListener listener) {
        super(manager, context, listener);
    }
}
