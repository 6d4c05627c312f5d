/*
 * Opens MainActivity with the intent from ScreenTestSupport.launch and waits for the session
 * refresh to set the help URL and a future end time. It then switches to the help tab and checks
 * the WebView: it loads that URL with JavaScript on, keeps link navigation inside itself, and
 * hides the spinner only once progress reaches 100. HELP_URL, helpUrl and ipShown come from
 * MainActivityTest.
 */
package org.gardetec.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.gardetec.activity.MainActivityTest.HELP_URL;
import static org.gardetec.activity.MainActivityTest.helpUrl;
import static org.gardetec.activity.MainActivityTest.ipShown;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.gardetec.activity.MainActivity;
import org.gardetec.activity.ScreenTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {
    @Test
    public void helpTabLoadsTheHelpUrlAndHidesTheSpinnerAt100() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, ScreenTestSupport.launch()).setup();
        MainActivity activity = controller.get();
        // The launch itself refreshes the session.
        ScreenTestSupport.waitFor(() -> HELP_URL.equals(helpUrl()));
        // endTime is in seconds since the epoch, hence the division of the millisecond clock.
        assertTrue(activity.endTime > System.currentTimeMillis() / 1000);

        activity.tabHost.setCurrentTabByTag("help");
        // Once the help tab is selected, fragment index 1 is the help fragment; index 0 is the
        // main tab's.
        HelpFragment help = (HelpFragment) activity.getSupportFragmentManager().getFragments().get(1);
        ShadowWebView web = shadowOf(help.mWebView);
        assertEquals(HELP_URL, web.getLastLoadedUrl());
        assertTrue(help.mWebView.getSettings().getJavaScriptEnabled());

        // Links open in the same view.
        String link = "https://" + StubServer.API_HOST + "/official.html";
        // A true return means the client handled the link itself, and the last loaded URL shows it
        // loaded the link in the same view.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(help.mWebView, link));
        assertEquals(link, web.getLastLoadedUrl());

        web.getWebChromeClient().onProgressChanged(help.mWebView, 60);
        assertEquals(View.VISIBLE, help.mSpinKitView.getVisibility());
        web.getWebChromeClient().onProgressChanged(help.mWebView, 100);
        assertEquals(View.GONE, help.mSpinKitView.getVisibility());
        // Waiting for the IP display lets the main tab's background work finish before the
        // activity is torn down.
        ScreenTestSupport.waitFor(() -> ipShown(activity));
        // The controller runs pause, stop and destroy in lifecycle order.
        controller.pause().stop().destroy();
    }
}
