/*
 * Drives RouteActivity's picker against the database that ScreenTestSupport.launch downloads:
 * mRootList chooses a list, firstAdapter shows its provinces, secondAdapter the chosen province's
 * routes, and the carrier radio buttons filter provinces. The tests check the intent it finishes
 * with. They also check that a RouteSearchActivity result is passed through, that a failed config
 * request toasts a network error and keeps the screen open, and how the carrier buttons combine
 * with mOtherRadioButton.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.gardetec.bean.NoteConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {
    @Test
    public void filtersByCarrierAndReturnsRouteConfig() throws Exception {
        ScreenTestSupport.launch();
        RouteActivity activity = ScreenTestSupport.start(RouteActivity.class, new Intent());
        // Root row 2 shows all 8 provinces while no carrier button is on; with only
        // mTrafficRadioButton on, just 上海 is left.
        activity.mRootList.getChildAt(2).performClick();
        assertEquals(8, activity.firstAdapter.getItemCount());
        activity.mTrafficRadioButton.performClick();
        assertEquals(1, activity.firstAdapter.getItemCount());
        assertEquals("上海", activity.firstAdapter.items.get(0).name);
        activity.mFirstList.getChildAt(0).performClick();
        assertEquals(2, activity.secondAdapter.getItemCount());

        activity.mRootList.getChildAt(1).performClick();
        // The carrier buttons toggle and keep their state across root rows, so this second click
        // turns mTrafficRadioButton off again; only mUniconRadioButton stays on, leaving 山东 alone,
        // whereas with both on 江苏 would also show, as the last test counts.
        activity.mTrafficRadioButton.performClick();
        activity.mUniconRadioButton.performClick();
        assertEquals(1, activity.firstAdapter.getItemCount());
        activity.mFirstList.getChildAt(0).performClick();
        assertEquals("山东联通动态01", activity.secondAdapter.items.get(0).name);
        activity.mSecondList.getChildAt(0).performClick();
        Intent data = ScreenTestSupport.finished(activity);
        assertEquals("山东", data.getStringExtra("ROUTE_AREA"));
        assertEquals("山东联通动态01", data.getStringExtra("ROUTE_TARGET"));
        // This root row's routes return get_dyn_cfg as ROUTE_WAY, while ServerNodeActivity's
        // static routes return get_static_cfg2.
        assertEquals("get_dyn_cfg", data.getStringExtra("ROUTE_WAY"));
        assertNotNull(data.<NoteConfig>getParcelableExtra("ROUTE_CFG"));
    }

    @Test
    public void searchResultPassesThrough() throws Exception {
        ScreenTestSupport.launch();
        RouteActivity activity = ScreenTestSupport.start(RouteActivity.class, new Intent());
        activity.findViewById(R.id.root_search).performClick();
        // The search button starts RouteSearchActivity for a result; feeding a result back with
        // receiveResult makes RouteActivity finish with the same ROUTE_TARGET.
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RouteSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        Intent data = new Intent().putExtra("ROUTE_TARGET", "s03");
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, data);
        assertEquals("s03", ScreenTestSupport.finished(activity).getStringExtra("ROUTE_TARGET"));
    }

    @Test
    public void failedRequestShowsNetworkError() throws Exception {
        ScreenTestSupport.launch();
        RouteActivity activity = ScreenTestSupport.start(RouteActivity.class, new Intent());
        // The host is switched after the screen has started, so only the request made by the click
        // goes to the unreachable host.
        ScreenTestSupport.serverDown();
        activity.mRootList.getChildAt(0).performClick();
        ScreenTestSupport.waitFor(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        // A failed request leaves the activity open and sets no result.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void twoCarriersWithOtherKeepRoutesOfNoCarrier() throws Exception {
        ScreenTestSupport.launch();
        RouteActivity activity = ScreenTestSupport.start(RouteActivity.class, new Intent());
        activity.mRootList.getChildAt(1).performClick();
        activity.mTrafficRadioButton.performClick();
        activity.mUniconRadioButton.performClick();
        activity.mOtherRadioButton.performClick();
        // 江苏 (telecom), 山东 (unicom), 台湾 and 美国 (no carrier); not 四川 (mobile).
        assertEquals(4, activity.firstAdapter.getItemCount());
        clickProvince(activity, "台湾");
        assertEquals("台湾HiNet动态01", activity.secondAdapter.items.get(0).name);

        // The three buttons stay on after switching root rows, so root row 2 is filtered the same
        // way and loses only its one mobile province: 8 minus 1 gives 7.
        activity.mRootList.getChildAt(2).performClick();
        // Every static province but 广东 (mobile).
        assertEquals(7, activity.firstAdapter.getItemCount());
        clickProvince(activity, "香港");
        assertEquals("香港HKT01", activity.secondAdapter.items.get(0).name);
    }

    /**
     * Clicks the row whose name matches; list positions equal adapter positions only while every
     * row is laid out, and a name that is absent clicks nothing, leaving secondAdapter's old
     * contents for the next assertion to catch.
     */
    private static void clickProvince(RouteActivity activity, String name) {
        for (int i = 0; i < activity.firstAdapter.getItemCount(); i++) {
            if (activity.firstAdapter.items.get(i).name.equals(name)) {
                activity.mFirstList.getChildAt(i).performClick();
            }
        }
    }
}
