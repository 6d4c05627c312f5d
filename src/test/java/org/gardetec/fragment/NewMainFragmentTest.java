package org.gardetec.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.gardetec.StartApp;
import org.gardetec.activity.FirstActivity;
import org.gardetec.activity.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.ApiConfig;
import app.api.ApiRequestFactory;
import app.api.service.ApiService;
import app.srvs.ServiceDbHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.StubServer;

/** Connects and disconnects through the main tab's switch, against the server and VPN stand-ins. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NewMainFragmentTest {
    private static final String PUBLIC_IP_LINE = "\\d+\\.\\d+\\.\\*\\*\\*\\.\\*\\*\\*  .+  .+";
    private final TestScheduler clock = new TestScheduler();
    private MainActivity main;
    private NewMainFragment fragment;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void openMainTab() throws Exception {
        ServiceDbHelper.instance = null; // each test's app has its own cache/temp_db
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "vpn-test-device");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent next = StartApp.waitForStart(first, 20000);
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        fragment = (NewMainFragment) main.getSupportFragmentManager().getFragments().get(0);
        await(() -> fragment.mAddressIpText.getText().toString().matches(PUBLIC_IP_LINE));
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void switchConnectsAndDisconnects() throws Exception {
        connect();
        assertEquals(text(R.string.connect_success), ShadowToast.getTextOfLatestToast());
        assertEquals("198.51.***.***  " + fragment.selectedRouteArea, fragment.mAddressIpText.getText().toString());
        tick(2);
        assertEquals("00:00:02", fragment.mTimeText.getText().toString());

        fragment.mConnectButton.performClick();
        idle(200);
        assertFalse(fragment.vpnConnected);
        assertEquals(text(R.string.disconnect_success), ShadowToast.getTextOfLatestToast());
        assertEquals("00:00:00", fragment.mTimeText.getText().toString());
        await(() -> fragment.mAddressIpText.getText().toString().matches(PUBLIC_IP_LINE));
    }

    @Test
    public void busyNodeStartsNoVpn() throws Exception {
        fragment.requestConnectionInfo("no-such-node");
        await(() -> text(R.string.this_note_busy_need_change).equals(ShadowToast.getTextOfLatestToast()));
        idle(4000);
        assertNull(fragment.routeConfig);
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertFalse(fragment.vpnConnected);
    }

    @Test
    public void failedRequestTurnsSwitchOff() throws Exception {
        ApiConfig closed = new ApiConfig();
        closed.ip = StubServer.API_HOST;
        closed.port = 1;
        ApiRequestFactory.instance.configure(closed);
        ApiRequestFactory.instance.service = ApiRequestFactory.instance.retrofit.create(ApiService.class);
        fragment.mConnectButton.performClick();
        await(() -> text(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fragment.mConnectButton.isChecked());
        assertFalse(fragment.vpnConnected);
    }

    @Test
    public void timerStopsAfterAnHour() throws Exception {
        connect();
        tick(3600);
        idle(200);
        assertFalse(fragment.vpnConnected);
        assertFalse(fragment.mConnectButton.isChecked());
        assertEquals("00:00:00", fragment.mTimeText.getText().toString());
    }

    /** Turns the switch on and, as the user would, allows the VPN when the engine asks. */
    private void connect() throws Exception {
        fragment.mConnectButton.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        await(() -> fragment.vpnConnected);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void tick(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock following real time, for about ms. */
    private static void idle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
