/*
 * Opens ServerNodeActivity after ScreenTestSupport.launch and checks its province groups, node
 * counter, group-random and carrier buttons, tag filter and failure path. Each pick finishes the
 * screen with a RESULT_OK intent carrying ROUTE_AREA, ROUTE_TARGET and a NoteConfig. The first
 * test opens a new activity for every further pick, since a finished one cannot be reused.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.gardetec.bean.Navigation;
import org.gardetec.bean.NoteConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.vpn.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ServerNodeActivityTest {
    private static ServerNodeActivity open() {
        return ScreenTestSupport.start(ServerNodeActivity.class, new Intent());
    }

    /**
     * Builds the expected counter text from tag_get_it with the count given twice, so the test
     * holds in any locale.
     */
    private static String count(ServerNodeActivity activity, int n) {
        return String.format(activity.getString(R.string.tag_get_it), n, n);
    }

    @Test
    public void picksRouteGroupAndCarrierLine() throws Exception {
        ScreenTestSupport.launch();
        ServerNodeActivity activity = open();
        // The 8 province groups hold 9 routes in all; 上海 comes first and holds two routes, so
        // child 1 exists.
        assertEquals(8, activity.nodeAdapter.getGroupCount());
        assertEquals(count(activity, 9), activity.mShowNodeCountText.getText().toString());
        assertEquals("上海", activity.nodeItems.get(0).mName);
        // The order of 上海's two routes is not fixed, so the expected target comes from the clicked
        // name: 上海电信01 gives s01, the other route s02.
        String route = activity.nodeItems.get(0).mRouteBeans.get(1).name;
        // Passing null makes the adapter build a new child row, whose click handler runs without
        // the group being expanded.
        activity.nodeAdapter.getChildView(0, 1, false, null, activity.mNodeList).performClick();
        Intent data = ScreenTestSupport.finished(activity);
        assertEquals("上海", data.getStringExtra("ROUTE_AREA"));
        assertEquals(route, data.getStringExtra("ROUTE_SELECT"));
        assertEquals(route.equals("上海电信01") ? "s01" : "s02", data.getStringExtra("ROUTE_TARGET"));
        assertEquals("get_static_cfg2", data.getStringExtra("ROUTE_WAY"));
        assertNotNull(data.<NoteConfig>getParcelableExtra("ROUTE_CFG"));
        assertEquals(route, AppSettings.instance.getLastNode());

        activity = open();
        // The random button of group 1, 北京, must give area 北京 and target s03.
        activity.nodeAdapter.getGroupView(1, false, null, activity.mNodeList).findViewById(R.id.node_group_random).performClick();
        data = ScreenTestSupport.finished(activity);
        assertEquals("北京", data.getStringExtra("ROUTE_AREA"));
        assertEquals("s03", data.getStringExtra("ROUTE_TARGET"));

        // lines holds target then area for each button, so button i is checked against lines[2*i]
        // and lines[2*i+1]; for example route_unicom, i=1, expects cumr and 联通高速.
        int[] buttons = {R.id.route_telecom, R.id.route_unicom, R.id.route_mobile};
        String[] lines = {"ctmr", "电信高速", "cumr", "联通高速", "cmmr", "移动高速"};
        for (int i = 0; i < 3; i++) {
            activity = open();
            activity.findViewById(buttons[i]).performClick();
            data = ScreenTestSupport.finished(activity);
            assertEquals(lines[2 * i], data.getStringExtra("ROUTE_TARGET"));
            assertEquals(lines[2 * i + 1], data.getStringExtra("ROUTE_AREA"));
            assertNotNull(data.<NoteConfig>getParcelableExtra("ROUTE_CFG"));
        }
    }

    @Test
    public void tagsNarrowTheListAndClearingRestoresIt() throws Exception {
        ScreenTestSupport.launch();
        ServerNodeActivity activity = open();
        activity.findViewById(R.id.server_node_tag).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The tag screen is handed the current route total, 9.
        assertEquals(9, request.getIntExtra("server_count", 0));
        ArrayList<Navigation> tags = new ArrayList<>();
        // With both tags, 1 group with 1 route is left. Clearing tag row 1 leaves only the
        // cn_iqiyi filter: 3 groups, 4 routes. Clearing row 0 as well restores 8 and 9 and hides
        // the tag list.
        for (String field : new String[]{"cn_iqiyi", "usa_netflix"}) {
            Navigation tag = new Navigation();
            tag.nav = field;
            tags.add(tag);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_tag", tags));

        assertEquals(1, activity.nodeAdapter.getGroupCount());
        assertEquals(count(activity, 1), activity.mShowNodeCountText.getText().toString());
        assertEquals(View.VISIBLE, activity.mTagList.getVisibility());
        activity.mTagList.getChildAt(1).findViewById(R.id.clear_tag).performClick();
        assertEquals(3, activity.nodeAdapter.getGroupCount());
        assertEquals(count(activity, 4), activity.mShowNodeCountText.getText().toString());
        activity.mTagList.getChildAt(0).findViewById(R.id.clear_tag).performClick();
        assertEquals(8, activity.nodeAdapter.getGroupCount());
        assertEquals(count(activity, 9), activity.mShowNodeCountText.getText().toString());
        assertEquals(View.GONE, activity.mTagList.getVisibility());
    }

    @Test
    public void failedRequestShowsNetworkErrorAndStays() throws Exception {
        ScreenTestSupport.launch();
        ServerNodeActivity activity = open();
        // The host is switched after the list has loaded, so only the carrier button's request
        // fails.
        ScreenTestSupport.serverDown();
        activity.findViewById(R.id.route_telecom).performClick();
        ScreenTestSupport.waitFor(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // 0 is RESULT_CANCELED, showing that no result was set.
        assertEquals(0, shadowOf(activity).getResultCode());
        assertFalse(activity.dialog.isShowing());
    }
}
