// Stand-in for the Google Mobile Ads flag configuration (not served as a jar): nothing to load.
package adsinternal;

import android.content.Context;

public final class AdConfig {
    public static final String initFlagKey = "gads:init:init_on_bg_thread";

    public static void initialize(Context context) {
    }
}
