/*
 * Exercises MainActivity against StubServer after signing in. It covers the two tabs, a result
 * routed to the main tab's fragment, and the session refresh started by setup and by the
 * UPDATE_USER_SESSION_ACTION broadcast. It also covers the retry after a failed refresh and the
 * fields kept across a recreate, and a second test opens the screen with an ad extra. HELP_URL is
 * stored by each successful refresh and serves as the marker the waits poll. Removing it first
 * makes each wait prove a new refresh.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.Collections;

import org.gardetec.bean.Ad;
import org.gardetec.fragment.HelpFragment;
import org.gardetec.fragment.NewMainFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.ApiRequestFactory;
import app.api.service.ApiService;
import app.vpn.AppSettings;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The help link carried by StubServer's session answer, which a refresh stores as HELP_URL.
     */
    public static final String HELP_URL = "https://" + StubServer.API_HOST + "/help.html";

    /**
     * Returns null until a refresh has stored the link, so removing the key resets the marker.
     */
    public static String helpUrl() {
        return AppSettings.instance.prefs.getString("HELP_URL", null);
    }

    /** The main tab's public-IP line shows, so its lookup thread is done and the screen may go. */
    public static boolean ipShown(MainActivity activity) {
        // The main tab's fragment is the first one the manager holds.
        NewMainFragment main = (NewMainFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return main.mAddressIpText.getText().toString().contains("***");
    }

    @Before
    public void setUp() throws Exception {
        ScreenTestSupport.signIn("home-test", "home-test");
    }

    @Test
    public void tabsSessionRefreshRetryAndSavedState() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // Two tabs, the main one selected.
        assertEquals(activity.getString(R.string.help), activity.helpIndicator.mTitleText.getText().toString());
        // The main tab is selected when the screen starts.
        assertEquals("main", activity.tabHost.getCurrentTabTag());
        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(main instanceof NewMainFragment);
        assertEquals(R.mipmap.icon_main_selector,
                shadowOf(activity.homeIndicator.mImageView.getDrawable()).getCreatedFromResId());
        activity.tabHost.setCurrentTabByTag("help");
        // The help tab adds its fragment as the second one. The test then switches back, so later
        // checks see the main tab.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof HelpFragment);
        activity.tabHost.setCurrentTabByTag("main");

        // A result that the main tab's fragment asked for comes back to that fragment.
        Intent pick = new Intent(activity, ProxyAppActivity.class);
        // The fragment, not the activity, asks for the result, so the activity routes it back to
        // that fragment.
        main.startActivityForResult(pick, 2166);
        // The chosen apps reach the fragment through preferences, not through the empty result
        // intent, so they are written before the result arrives.
        AppSettings.instance.editor.putStringSet("VPN_OVER_APPS", Collections.singleton("org.example")).commit();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertTrue(((NewMainFragment) main).proxyApps.contains("org.example"));

        // Once the refresh that setup started is done, the local broadcast refreshes the session
        // again: the stub server's answer is stored, and ACCOUNT_INFO_SUCCESS reaches the
        // listeners after the update broadcast itself.
        ScreenTestSupport.waitFor(() -> HELP_URL.equals(helpUrl()));
        // Removing the link makes the next wait prove a second refresh.
        AppSettings.instance.editor.remove("HELP_URL").commit();
        // A one-element array lets the listener lambda count.
        int[] broadcasts = {0};
        activity.listeners.add(() -> broadcasts[0]++);
        activity.deliverBroadcast(activity.actionIntent("UPDATE_USER_SESSION_ACTION"));
        ScreenTestSupport.waitFor(() -> HELP_URL.equals(helpUrl()) && broadcasts[0] >= 2);
        assertEquals("https://" + StubServer.API_HOST + "/official.html",
                AppSettings.instance.prefs.getString("OFFICIAL_URL", null));
        // These values come from the stored StubServer answer: a benefit flag of 1, an end time in
        // the future, check-in allowed and three sessions.
        assertEquals(1, AppSettings.instance.prefs.getInt("BENEFITSRV", 0));
        assertTrue(activity.endTime > System.currentTimeMillis() / 1000);
        assertTrue(activity.isCanCheck);
        assertEquals(3, activity.userSessions.total);
        assertFalse(activity.dialog.isShowing());

        // A refresh that fails (nothing answers) is retried 500 ms later.
        ApiService working = ApiRequestFactory.instance.service;
        // With the server down, the refresh fails, its dialog closes and nothing is stored.
        ScreenTestSupport.serverDown();
        AppSettings.instance.editor.remove("HELP_URL").commit();
        activity.refreshUserSession();
        ScreenTestSupport.waitFor(() -> !activity.dialog.isShowing());
        assertNull(helpUrl());
        // The working service is restored before the retry fires, so the retry succeeds.
        ApiRequestFactory.instance.service = working;
        // Advancing the looper clock by 500 ms runs the delayed retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ScreenTestSupport.waitFor(() -> HELP_URL.equals(helpUrl()));

        // The four saved fields come back after a recreate (with the server down, the refresh that
        // the new screen starts changes none of them).
        activity.checkInCount = 5;
        long endTime = activity.endTime;
        // The address lookup must be done before the screen goes away.
        ScreenTestSupport.waitFor(() -> ipShown(activity));
        ScreenTestSupport.serverDown();
        // recreate saves the instance state, destroys the screen and builds a new one from that
        // state.
        controller.recreate();
        MainActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        assertEquals(endTime, recreated.endTime);
        assertTrue(recreated.isCanCheck);
        assertEquals(5, recreated.checkInCount);
        assertEquals(3, recreated.userSessions.total);
        assertEquals("main", recreated.tabHost.getCurrentTabTag());
        ApiRequestFactory.instance.service = working;
        ScreenTestSupport.waitFor(() -> ipShown(recreated));
        // Ending the lifecycle stops the screen's work before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void adExtraOpensAdActivityAndBackKeepsTheScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // An Ad read from an empty parcel, with its fields at their defaults, is enough for
        // MainActivity to open AdActivity.
        intent.putExtra("ad", Ad.CREATOR.createFromParcel(Parcel.obtain()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        assertEquals(AdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back returns true and the screen stays open, so the key is handled without finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        ScreenTestSupport.waitFor(() -> ipShown(activity));
        controller.pause().stop().destroy();
    }
}
