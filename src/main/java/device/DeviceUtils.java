package device;

import android.provider.Settings;

import org.gardetec.App;

/**
 * The device id: the ANDROID_ID secure setting.
 */
public final class DeviceUtils {
    public static String getDeviceId() {
        return Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
