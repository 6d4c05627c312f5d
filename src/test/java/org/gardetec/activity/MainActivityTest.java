package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.gardetec.bean.Ad;
import org.gardetec.fragment.HelpFragment;
import org.gardetec.fragment.NewMainFragment;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.ApiConfig;
import app.api.ApiRequestFactory;
import app.api.service.ApiService;
import app.vpn.AppSettings;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    public static final String HELP_URL = "https://" + StubServer.API_HOST + "/help.html";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** What StartupPermissionCallback does once host fetching has answered (the device id is the account). */
    public static void connectApi(String account) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, account);
        ApiConfig config = new ApiConfig();
        config.ip = StubServer.API_HOST;
        config.port = 443;
        ApiRequestFactory.instance.setup(config);
        ApiRequestFactory.instance.configure(config);
        ApiRequestFactory.instance.service = ApiRequestFactory.instance.retrofit.create(ApiService.class);
        AppSettings.instance.editor.putString("ACCOUNT", account).commit();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    public static String helpUrl() {
        return AppSettings.instance.prefs.getString("HELP_URL", null);
    }

    /** The main tab's public-IP line shows, so its lookup thread is done and the screen may go. */
    public static boolean ipShown(MainActivity activity) {
        NewMainFragment main = (NewMainFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return main.mAddressIpText.getText().toString().contains("***");
    }

    @Before
    public void setUp() {
        connectApi("home-test");
    }

    @Test
    public void tabsSessionRefreshRetryAndSavedState() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // Two tabs, the main one selected with its fragment's view in the tab content.
        // (Robolectric's TabHost keeps the indicators itself, not in the TabWidget.)
        assertSame(activity.tabHost, activity.helpIndicator.mTitleText.getParent().getParent());
        assertEquals(activity.getString(R.string.help), activity.helpIndicator.mTitleText.getText().toString());
        assertEquals("main", activity.tabHost.getCurrentTabTag());
        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(main instanceof NewMainFragment);
        assertSame(activity.findViewById(android.R.id.tabcontent), main.getView().getParent());
        assertEquals(R.mipmap.icon_main_selector,
                shadowOf(activity.homeIndicator.mImageView.getDrawable()).getCreatedFromResId());
        activity.tabHost.setCurrentTabByTag("help");
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof HelpFragment);
        assertNull(main.getView());
        activity.tabHost.setCurrentTabByTag("main");
        assertSame(activity.findViewById(android.R.id.tabcontent), main.getView().getParent());

        // A result that the main tab's fragment asked for comes back to that fragment.
        Intent pick = new Intent(activity, ProxyAppActivity.class);
        main.startActivityForResult(pick, 2166);
        AppSettings.instance.editor.putStringSet("VPN_OVER_APPS", Collections.singleton("org.example")).commit();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertTrue(((NewMainFragment) main).proxyApps.contains("org.example"));

        // The local broadcast refreshes the session: the stub server's answer is stored, and
        // ACCOUNT_INFO_SUCCESS reaches the listeners after the update broadcast itself.
        int[] broadcasts = {0};
        activity.receivers.add(() -> broadcasts[0]++);
        activity.deliverBroadcast(activity.actionIntent("UPDATE_USER_SESSION_ACTION"));
        await(() -> HELP_URL.equals(helpUrl()) && broadcasts[0] >= 2);
        assertEquals("https://" + StubServer.API_HOST + "/official.html",
                AppSettings.instance.prefs.getString("OFFICIAL_URL", null));
        assertEquals(1, AppSettings.instance.prefs.getInt("BENEFITSRV", 0));
        assertTrue(activity.endTime > System.currentTimeMillis() / 1000);
        assertTrue(activity.isCanCheck);
        assertEquals(3, activity.userSessions.total);
        assertFalse(activity.dialog.isShowing());

        // A refresh that fails (nothing answers on port 1) is retried 500 ms later.
        ApiService working = ApiRequestFactory.instance.service;
        ApiRequestFactory.instance.service = new retrofit2.Retrofit.Builder()
                .baseUrl("https://" + StubServer.API_HOST + ":1/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        AppSettings.instance.editor.remove("HELP_URL").commit();
        activity.refreshUserSession();
        await(() -> !activity.dialog.isShowing());
        assertNull(helpUrl());
        ApiRequestFactory.instance.service = working;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> HELP_URL.equals(helpUrl()));

        // The four saved fields come back after a recreate.
        activity.checkInCount = 5;
        long endTime = activity.endTime;
        await(() -> ipShown(activity));
        controller.recreate();
        MainActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        assertEquals(endTime, recreated.endTime);
        assertTrue(recreated.isCanCheck);
        assertEquals(5, recreated.checkInCount);
        assertEquals(3, recreated.userSessions.total);
        assertEquals("main", recreated.tabHost.getCurrentTabTag());
        await(() -> ipShown(recreated));
        controller.pause().stop().destroy();
    }

    @Test
    public void adExtraOpensAdActivityAndBackKeepsTheScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("ad", Ad.CREATOR.createFromParcel(Parcel.obtain()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        assertEquals(AdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        await(() -> ipShown(activity));
        controller.pause().stop().destroy();
    }
}
