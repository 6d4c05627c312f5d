// Stand-in for androidx.core's ActivityCompat (an AAR, not served): asks the activity for the
// permissions; the answer comes back to its onRequestPermissionsResult.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls Activity.requestPermissions directly, unlike androidx, which reports the result
        // itself before API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
