package org.gardetec.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.ApiConfig;
import app.api.ApiRequestFactory;
import app.api.service.ApiService;
import app.vpn.AppSettings;
import org.gardetec.App;
import server.StubServer;

/** Signs a device in to the server stand-in and waits for the screens' background work. */
final class ScreenTestSupport {
    /** Builds the API service as StartupPermissionCallback does and stores the account as the app does. */
    static void signIn(String account, String deviceId) throws Exception {
        StubServer.start();
        Settings.Secure.putString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ApiConfig config = new ApiConfig();
        config.ip = StubServer.API_HOST;
        config.port = 443;
        ApiConfig.current = config;
        ApiRequestFactory.instance.setup(config);
        ApiRequestFactory.instance.configure(config);
        ApiRequestFactory.instance.service = ApiRequestFactory.instance.retrofit.create(ApiService.class);
        AppSettings.instance.editor.putString("ACCOUNT", account).apply();
    }

    /** Runs the main looper (including short delays such as frames) until done holds, for at most 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
