/*
 * Types into RouteSearchActivity's search box and checks the filtered result list. It checks that
 * clicking a result finishes with the route extras and stores the last node. It also checks that a
 * failed config request shows a network error, closes the progress dialog and keeps the screen
 * open. Both tests need the database that ScreenTestSupport.launch downloads.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.gardetec.bean.NoteConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.vpn.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class RouteSearchActivityTest {
    @Test
    public void searchesClearsAndReturnsRoute() throws Exception {
        ScreenTestSupport.launch();
        RouteSearchActivity activity = ScreenTestSupport.start(RouteSearchActivity.class, new Intent());
        // Results follow each text change, so counts are checked right after setText; each result
        // name is the route name followed by a suffix in parentheses.
        activity.mSearchEdit.setText("联通");
        assertEquals(3, activity.searchAdapter.getItemCount());
        assertEquals("山东联通动态01(动态线路-山东)", activity.searchAdapter.items.get(0).name);
        // An empty query shows no results rather than every route.
        activity.mSearchEdit.setText("");
        assertEquals(0, activity.searchAdapter.getItemCount());

        activity.mSearchEdit.setText("北京");
        assertEquals(1, activity.searchAdapter.getItemCount());
        // findViewById on the list returns the first result row's name view, here the only row.
        activity.findViewById(org.redguest.R.id.search_list).findViewById(org.redguest.R.id.search_item_name).performClick();
        Intent data = ScreenTestSupport.finished(activity);
        // Here ROUTE_SELECT and the stored last node hold the province and ROUTE_AREA holds the
        // route name, unlike RouteActivity, whose ROUTE_AREA is the province.
        assertEquals("北京", data.getStringExtra("ROUTE_SELECT"));
        assertEquals("北京联通01", data.getStringExtra("ROUTE_AREA"));
        assertEquals("s03", data.getStringExtra("ROUTE_TARGET"));
        assertNotNull(data.<NoteConfig>getParcelableExtra("ROUTE_CFG"));
        assertEquals("北京", AppSettings.instance.getLastNode());
    }

    @Test
    public void failedConfigRequestShowsNetworkError() throws Exception {
        ScreenTestSupport.launch();
        RouteSearchActivity activity = ScreenTestSupport.start(RouteSearchActivity.class, new Intent());
        activity.mSearchEdit.setText("北京");
        // The host is switched after typing, so only the config request made on click fails.
        ScreenTestSupport.serverDown();
        activity.findViewById(R.id.search_list).findViewById(R.id.search_item_name).performClick();
        ScreenTestSupport.waitFor(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
