package org.gardetec.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.gardetec.activity.MainActivity;
import org.gardetec.activity.ScreenTestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Connects and disconnects through the main tab's switch, against the server and VPN stand-ins. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NewMainFragmentTest {
    private static final String PUBLIC_IP_LINE = "\\d+\\.\\d+\\.\\*\\*\\*\\.\\*\\*\\*  .+  .+";
    private final TestScheduler clock = new TestScheduler();
    private MainActivity main;
    private NewMainFragment fragment;

    @Before
    public void openMainTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, ScreenTestSupport.launch()).setup().get();
        fragment = (NewMainFragment) main.getSupportFragmentManager().getFragments().get(0);
        ScreenTestSupport.waitFor(() -> fragment.mAddressIpText.getText().toString().matches(PUBLIC_IP_LINE));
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
        ScreenTestSupport.waitFor(() -> !fragment.vpnConnected);
        assertEquals(text(R.string.disconnect_success), ShadowToast.getTextOfLatestToast());
        assertEquals("00:00:00", fragment.mTimeText.getText().toString());
        ScreenTestSupport.waitFor(() -> fragment.mAddressIpText.getText().toString().matches(PUBLIC_IP_LINE));
    }

    @Test
    public void busyNodeStartsNoVpn() throws Exception {
        fragment.requestConnectionInfo("no-such-node");
        ScreenTestSupport.waitFor(() -> text(R.string.this_note_busy_need_change).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(fragment.routeConfig);
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertFalse(fragment.vpnConnected);
    }

    @Test
    public void failedRequestTurnsSwitchOff() throws Exception {
        ScreenTestSupport.serverDown();
        fragment.mConnectButton.performClick();
        ScreenTestSupport.waitFor(() -> text(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fragment.mConnectButton.isChecked());
        assertFalse(fragment.vpnConnected);
    }

    @Test
    public void timerStopsAfterAnHour() throws Exception {
        connect();
        tick(3600);
        ScreenTestSupport.waitFor(() -> !fragment.vpnConnected);
        assertFalse(fragment.mConnectButton.isChecked());
        assertEquals("00:00:00", fragment.mTimeText.getText().toString());
    }

    /** Turns the switch on and, as the user would, allows the VPN when the engine asks. */
    private void connect() throws Exception {
        fragment.mConnectButton.performClick();
        ScreenTestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        ScreenTestSupport.waitFor(() -> fragment.vpnConnected);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void tick(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
