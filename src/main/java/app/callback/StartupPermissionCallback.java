/*
 * Runs once the API config is available at startup. It sets up the request factory and creates its
 * service, then checks storage permissions. With both granted it schedules the main screen,
 * records the permission and saves the device id as ACCOUNT; otherwise it asks for both with
 * request code 90. Either way it sets the temp database path in the cache dir and starts the
 * database download.
 */
package app.callback;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.Objects;

import org.gardetec.activity.FirstActivity;
import app.api.ApiConfig;
import app.api.ApiConfigCallback;
import app.api.ApiRequestFactory;
import app.api.service.ApiService;
import device.DeviceUtils;
import app.vpn.AppSettings;

public final class StartupPermissionCallback implements ApiConfigCallback {
    public final FirstActivity activity;

    public StartupPermissionCallback(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void initAndCheckPermissions(ApiConfig params) {
        Objects.requireNonNull(activity);
        // Setup errors are only printed, so the permission check and the download below still run.
        try {
            ApiRequestFactory.instance.setup(params);
            ApiRequestFactory.instance.configure(params);
            ApiRequestFactory.instance.service = ApiRequestFactory.instance.retrofit.create(ApiService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PackageManager pm = activity.getPackageManager();
        // Both read and write storage must be granted; if either one is missing, the request asks
        // for both.
        if (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", activity.getPackageName()) && PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", activity.getPackageName())) {
            activity.startMainAfterDelay();
            activity.settings.setStorePermission(true);
            DeviceUtils.getDeviceId();
            AppSettings settings = activity.settings;
            String account = DeviceUtils.getDeviceId();
            settings.editor.putString("ACCOUNT", account);
            settings.editor.apply();
        } else {
            // 90 is the request code that the permission result carries back to the activity.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 90);
        }
        activity.getCacheDir().getAbsolutePath();
        // savePath is static, so it is shared by every FirstActivity; it is set here before
        // downloadDatabase runs.
        FirstActivity.savePath = activity.getCacheDir().getAbsolutePath() + "/temp_db";
        activity.downloadDatabase();
    }
}
