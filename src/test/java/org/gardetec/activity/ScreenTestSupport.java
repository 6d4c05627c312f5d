/*
 * Prepares the screen tests. signIn and launch start StubServer and point ApiRequestFactory at it,
 * and launch also runs FirstActivity through startup and waits for the route database file. start
 * and finished build an activity and collect its RESULT_OK intent, and waitFor pumps the main
 * looper while background threads finish. Every wait is limited to 20 seconds, after which the
 * test fails.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.gardetec.App;
import org.gardetec.StartApp;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import app.api.ApiRequestFactory;
import app.api.service.ApiService;
import app.srvs.ServiceDbHelper;
import app.vpn.AppSettings;
import server.StubServer;

/** Launches or signs a device in to the server stand-in and waits for the screens' background work. */
public final class ScreenTestSupport {
    /** Builds the API service as StartupPermissionCallback does and stores the account as the app does. */
    public static void signIn(String account, String deviceId) throws Exception {
        StubServer.start();
        // ANDROID_ID is set to the given device id before any request is made.
        Settings.Secure.putString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ApiConfig config = new ApiConfig();
        config.ip = StubServer.API_HOST;
        config.port = 443;
        ApiConfig.current = config;
        ApiRequestFactory.instance.setup(config);
        // configure runs after setup so that service is recreated from the retrofit that config
        // describes.
        configure(config);
        AppSettings.instance.editor.putString("ACCOUNT", account).apply();
    }

    /**
     * Launches the app as a user does (host fetching, account, cache/temp_db) and returns the
     * intent that FirstActivity starts MainActivity with.
     */
    public static Intent launch() throws Exception {
        StubServer.start();
        ServiceDbHelper.instance = null; // each test's app has its own cache/temp_db
        Application app = RuntimeEnvironment.getApplication();
        // The storage permissions are granted before FirstActivity is built, so startup runs
        // without a permission prompt.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "launch-test-device");
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Waits up to 20000 ms for FirstActivity to start its next screen.
        Intent next = StartApp.waitForStart(first, 20000);
        File db = new File(app.getCacheDir(), "temp_db");
        // The download that startup began counts as done once the file has a non-zero length.
        waitFor(() -> db.length() > 0);
        // A route screen was left a moment ago, so none downloads the database again.
        AppSettings.instance.editor.putLong("LAST_ROUTE_ACTION_TIME", System.currentTimeMillis()).commit();
        return next;
    }

    /** Points the API at a host name that nothing answers. */
    public static void serverDown() {
        ApiConfig config = new ApiConfig();
        config.ip = "down.example.net";
        config.port = 443;
        configure(config);
    }

    /**
     * Used by signIn and serverDown: configure rebuilds retrofit for the new host, and service
     * must be recreated from it because a Retrofit service keeps the base URL of the instance that
     * created it.
     */
    private static void configure(ApiConfig config) {
        ApiRequestFactory.instance.configure(config);
        ApiRequestFactory.instance.service = ApiRequestFactory.instance.retrofit.create(ApiService.class);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass retargets whatever intent the caller passes, so callers may pass an empty
        // Intent.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    public static Intent finished(Activity activity) throws InterruptedException {
        waitFor(activity::isFinishing);
        // The test fails at once if the activity finished with any other code.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    /** Runs the main looper (including short delays such as frames) until done holds, for at most 20 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // idleFor advances the looper clock by 20 ms and runs messages due by then; the real
            // sleep below lets network and database threads progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so a timeout ends the loop here.
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
