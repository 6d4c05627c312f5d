/*
 * Runs FirstActivity's launch against StubServer in three cases: every permission granted, storage
 * refused, and an ad set while a database download first fails. The device's ANDROID_ID is set
 * before every test and is expected as the account. The refused case answers FirstActivity's
 * permission request itself with two denials.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.gardetec.StartApp;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import ads.AdState;
import advert.AdLoader;
import app.api.ApiRequestFactory;
import app.srvs.ServiceDbHelper;
import app.vpn.AppSettings;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Same order and length as the two results passed to onRequestPermissionsResult.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void device() {
        // This is set before each test because the account checks expect exactly this id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "launch-test-device");
    }

    @Test
    public void grantedLaunchReachesMainWithDatabase() throws Exception {
        // The intent FirstActivity started, whose target must be MainActivity.
        Intent next = ScreenTestSupport.launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("launch-test-device", AppSettings.instance.getAccount());
        Application app = RuntimeEnvironment.getApplication();
        // A separate helper reads what the launch downloaded. At least one static route shows that
        // the database arrived, and close releases the file.
        ServiceDbHelper helper = new ServiceDbHelper(app, new File(app.getCacheDir(), "temp_db").getPath());
        helper.openDatabase();
        assertTrue(helper.queryStaticTbls(true, true, true, true).size() > 0);
        helper.close();
    }

    @Test
    public void refusedPermissionStillOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric grants the app every permission of its manifest: dropping the storage ones
        // leaves them refused.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Matching on EXTERNAL_STORAGE drops both the read and the write entry.
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            if (info.requestedPermissions[i].contains("EXTERNAL_STORAGE")) {
                info.requestedPermissions[i] = null;
            }
        }
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The request comes asynchronously after setup, and 90 is its request code.
        ScreenTestSupport.waitFor(() -> shadowOf(first).getLastRequestedPermission() != null);
        assertEquals(90, shadowOf(first).getLastRequestedPermission().requestCode);
        // The system's permission screen, which refuses.
        shadowOf(first).getNextStartedActivity();
        first.onRequestPermissionsResult(90, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent next = StartApp.waitForStart(first, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With a default of true, the check passes only if FirstActivity stored false.
        assertFalse(AppSettings.instance.prefs.getBoolean("STORE_PERMISSION", true));
        assertEquals("launch-test-device", AppSettings.instance.getAccount());
    }

    @Test
    public void readyAdOpensMainOnceAndAFailedDownloadIsAskedAgainLater() throws Exception {
        // With storage granted, no permission request interrupts this launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The ad is set while the launch is still running, right after setup.
        AdState.instance.ad = new AdLoader();
        StartApp.waitForStart(first, 20000);
        // With 5.5 s more pumping and nothing started, MainActivity is shown to have opened only
        // once.
        StartApp.idle(5500);
        assertNull(shadowOf(first).getNextStartedActivity());

        // The first request fails, as offline; the next one goes through.
        AtomicInteger calls = new AtomicInteger();
        // The interceptor sits in front of every request of the shared client, and only the first
        // request fails.
        ApiRequestFactory.instance.client = ApiRequestFactory.instance.client.newBuilder().addInterceptor(chain -> {
            if (calls.incrementAndGet() == 1) {
                throw new IOException("offline");
            }
            return chain.proceed(chain.request());
        }).build();
        // One second later exactly one call has been made and it failed, so the retry is not
        // immediate. The wait below then sees the second call.
        first.downloadDatabase();
        Thread.sleep(1000);
        assertEquals(1, calls.get());
        ScreenTestSupport.waitFor(() -> calls.get() == 2);
    }
}
