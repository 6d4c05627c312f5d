/*
 * Changes the window of the given activity, so it needs an activity that already has its window.
 */
package util;

import android.app.Activity;
import android.view.WindowManager;

import org.redguest.R;

/**
 * Colours the status bar like the app bar, for screens that draw no status bar view of their own.
 */
public final class ScreenUtils {
    public static void setup(Activity activity) {
        // Without this flag the window ignores the colour set on the next line.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // getColor with a theme argument needs API 23 or later.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.coloe_667eea, null));
    }
}
