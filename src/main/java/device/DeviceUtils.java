/*
 * Reads ANDROID_ID through the app's content resolver and hashes strings with MD5 into 32
 * lowercase hex digits.
 */
package device;

import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.gardetec.App;

/**
 * The device id (the ANDROID_ID secure setting) and the MD5 that node requests send the account
 * under, and their pass as the MD5 of that.
 */
public final class DeviceUtils {
    public static String getDeviceId() {
        return Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as unsigned, and %032x restores the
            // leading zeros it would drop, so the result always has 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
