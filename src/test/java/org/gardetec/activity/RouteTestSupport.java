package org.gardetec.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.gardetec.StartApp;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import app.api.ApiRequestFactory;
import app.api.service.ApiService;
import app.vpn.AppSettings;

/** Launches the app as a user does (host fetching, account, cache/temp_db), for the route screens. */
final class RouteTestSupport {
    static void launch() throws Exception {
        server.StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "routes-device");
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        StartApp.waitForStart(first, 20000);
        File db = new File(app.getCacheDir(), "temp_db");
        waitFor(() -> db.length() > 0);
        // A route screen was left a moment ago, so none downloads the database again.
        AppSettings.instance.editor.putLong("LAST_ROUTE_ACTION_TIME", System.currentTimeMillis()).commit();
    }

    /** Points the API at a host name that nothing answers. */
    static void serverDown() {
        ApiConfig config = new ApiConfig();
        config.ip = "down.example.net";
        config.port = 443;
        ApiRequestFactory.instance.configure(config);
        ApiRequestFactory.instance.service = ApiRequestFactory.instance.retrofit.create(ApiService.class);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static Intent finished(Activity activity) throws InterruptedException {
        waitFor(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        return shadowOf(activity).getResultIntent();
    }
}
