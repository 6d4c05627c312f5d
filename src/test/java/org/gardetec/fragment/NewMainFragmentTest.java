/*
 * Drives the main tab's connect switch through MainActivity, with StubServer serving the API and
 * the VPN permission screen answered by receiveResult. Each test first launches the app and waits
 * until the address line shows a public IP. It then swaps RxJava's computation scheduler for a
 * TestScheduler, so the connection timer moves only when tick advances it, and @After restores the
 * default schedulers. Tests cover connecting and disconnecting, a refused route, a route picked in
 * ServerNodeActivity, a stored carrier line on a later start, a failed request and the one-hour
 * stop.
 */
package org.gardetec.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.gardetec.activity.MainActivity;
import org.gardetec.activity.ScreenTestSupport;
import org.gardetec.activity.ServerNodeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.github.shadowsocks.SSSDK;

import app.srvs.ServiceDbHelper;
import app.vpn.AppSettings;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import network.NetUtils;

/** Connects and disconnects through the main tab's switch, against the server and VPN stand-ins. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NewMainFragmentTest {
    /**
     * Matches an IP whose last two octets are shown as asterisks, for example 202.106.***.***.
     */
    private static final String MASKED_IP = "\\d+\\.\\d+\\.\\*\\*\\*\\.\\*\\*\\*";
    /**
     * The public-IP line is the masked IP followed by two further fields, each after two spaces.
     */
    private static final String PUBLIC_IP_LINE = MASKED_IP + "  .+  .+";
    private final TestScheduler clock = new TestScheduler();
    private MainActivity main;
    private NewMainFragment fragment;

    @Before
    public void openMainTab() throws Exception {
        open(ScreenTestSupport.launch());
        // The handler is installed after the first open, so work scheduled during launch uses real
        // time and only later timers follow clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    private void open(Intent intent) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Fragment index 0 is the main tab's fragment.
        fragment = (NewMainFragment) main.getSupportFragmentManager().getFragments().get(0);
        ScreenTestSupport.waitFor(() -> fragment.mAddressIpText.getText().toString().matches(PUBLIC_IP_LINE));
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void switchConnectsAndDisconnects() throws Exception {
        // With no route chosen, the switch takes a random route of the database.
        Set<String> picks = new HashSet<>();
        // More than one id over twenty draws shows the pick varies rather than always returning
        // the same row.
        for (int i = 0; i < 20; i++) {
            picks.add(database().getRandomStaticTbl().idHash);
        }
        assertTrue(picks.size() > 1);

        connect();
        assertEquals(text(R.string.connect_success), ShadowToast.getTextOfLatestToast());
        // Once connected, the line shows the masked IP and the selected route area instead of the
        // public fields.
        assertTrue(fragment.mAddressIpText.getText().toString().matches(MASKED_IP + "  " + fragment.selectedRouteArea));
        // Advancing the TestScheduler by 2 s makes the timer read 00:00:02.
        tick(2);
        assertEquals("00:00:02", fragment.mTimeText.getText().toString());

        fragment.mConnectButton.performClick();
        ScreenTestSupport.waitFor(() -> !fragment.vpnConnected);
        assertEquals(text(R.string.disconnect_success), ShadowToast.getTextOfLatestToast());
        assertEquals("00:00:00", fragment.mTimeText.getText().toString());
        ScreenTestSupport.waitFor(() -> fragment.mAddressIpText.getText().toString().matches(PUBLIC_IP_LINE));
    }

    @Test
    public void refusedNodeTurnsSwitchOffAndAPickedMainlandRouteConnects() throws Exception {
        // A database older than the server's routes: the server refuses each of its static routes.
        database().database.execSQL("UPDATE static_tbl SET id_hash = ? || id_hash", new Object[]{"gone-"});
        fragment.mConnectButton.performClick();
        ScreenTestSupport.waitFor(() -> text(R.string.this_note_busy_need_change).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fragment.mConnectButton.isChecked());
        assertNull(fragment.routeConfig);
        assertFalse(fragment.vpnConnected);

        // The Unicom line, picked in ServerNodeActivity, has a mainland address, so mainland
        // addresses are routed around the VPN.
        fragment.mRouteSelect.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        ServerNodeActivity picker = Robolectric.buildActivity(ServerNodeActivity.class, pick).setup().get();
        // The picker is built from the intent main started, and its RESULT_OK intent is fed back
        // to main as the chosen route.
        picker.findViewById(R.id.route_unicom).performClick();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, ScreenTestSupport.finished(picker));
        allowVpn();
        assertTrue(SSSDK.route);
        assertEquals("202.106.***.***  联通高速", fragment.mAddressIpText.getText().toString());

        // Each row holds an address, its expected country and its expected region; findRegion's
        // region is split on "|", and field 0 is the country while field 2 is the province or
        // state.
        String[][] blocks = {{"202.106.0.20", "中国", "北京"}, {"147.8.2.58", "中国", "香港"}, {"8.8.8.8", "美国", "加利福尼亚"}};
        for (String[] block : blocks) {
            String[] region = NetUtils.findRegion(main, block[0]).region.split("\\|");
            assertEquals(block[1], region[0]);
            assertEquals(block[2], region[2]);
        }
    }

    /**
     * Runs in the zh-rCN locale; the line name is the one the launch in openMainTab stored, and
     * open(new Intent()) starts MainActivity again without launch's intent.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void laterChinaStartConnectsTheStoredCarrierLine() throws Exception {
        // The first start stored a carrier line; a later start connects to it by name.
        String line = AppSettings.instance.getRouteName();
        open(new Intent());
        connect();
        assertEquals(line, fragment.mRouteSelect.mArrowContentText.getText().toString());
        assertTrue(fragment.mAddressIpText.getText().toString().matches(MASKED_IP + "  " + line));
    }

    @Test
    public void failedRequestTurnsSwitchOff() throws Exception {
        // The host is switched after the tab has loaded, so only the connect request fails.
        ScreenTestSupport.serverDown();
        fragment.mConnectButton.performClick();
        ScreenTestSupport.waitFor(() -> text(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fragment.mConnectButton.isChecked());
        assertFalse(fragment.vpnConnected);
    }

    @Test
    public void timerStopsAfterAnHour() throws Exception {
        connect();
        // Advancing 3600 s reaches the one-hour limit, after which the fragment disconnects by
        // itself and resets the timer text.
        tick(3600);
        ScreenTestSupport.waitFor(() -> !fragment.vpnConnected);
        assertFalse(fragment.mConnectButton.isChecked());
        assertEquals("00:00:00", fragment.mTimeText.getText().toString());
    }

    /** Turns the switch on and, as the user would, allows the VPN when the engine asks. */
    private void connect() throws Exception {
        fragment.mConnectButton.performClick();
        allowVpn();
    }

    private void allowVpn() throws Exception {
        // The engine asks by starting the VPN permission activity, so the test waits for that
        // start before answering it.
        ScreenTestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Answering RESULT_OK with null data grants the permission.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        ScreenTestSupport.waitFor(() -> fragment.vpnConnected);
    }

    private ServiceDbHelper database() {
        // launch cleared ServiceDbHelper.instance, so getInstance opens this test's temp_db rather
        // than an earlier test's.
        ServiceDbHelper db = ServiceDbHelper.getInstance(main, main.getCacheDir() + "/temp_db");
        db.openDatabase();
        return db;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void tick(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // idle runs the main-thread work the ticks posted, so the text is updated before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
