/*
 * Lists the route nodes from the launched database. It checks that the last chosen node is
 * preselected and marked and that the busy and free labels show. Picking a row must finish the
 * screen with that node, one of its routes and its config, and remember the node.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.gardetec.bean.NoteConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.RobolectricTestRunner;

import app.vpn.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class NodeActivityTest {
    @Test
    public void listsNodesAndReturnsRandomRouteOfNode() throws Exception {
        ScreenTestSupport.launch();
        // With 香港 stored as the last node, the list selects and marks row 3.
        AppSettings.instance.setLastNode("香港");
        NodeActivity activity = ScreenTestSupport.start(NodeActivity.class, new Intent());
        assertEquals(8, activity.adapter.getItemCount());
        assertEquals(3, activity.selectedIndex);
        View hk = activity.mRecyclerView.getChildAt(3);
        assertEquals("香港", ((TextView) hk.findViewById(R.id.node_item_text)).getText().toString());
        assertEquals(View.VISIBLE, hk.findViewById(R.id.node_item_icon).getVisibility());
        assertEquals(activity.getString(R.string.free), ((TextView) hk.findViewById(R.id.node_item_busy)).getText().toString());
        // Row 2 is busy while row 3 is free.
        View gd = activity.mRecyclerView.getChildAt(2);
        assertEquals(activity.getString(R.string.busy), ((TextView) gd.findViewById(R.id.node_item_busy)).getText().toString());

        // Row 5 is 美国. The result carries that name, the route s07 and a NoteConfig, and the last
        // node becomes 美国.
        activity.mRecyclerView.getChildAt(5).performClick();
        Intent data = ScreenTestSupport.finished(activity);
        assertEquals("美国", data.getStringExtra("ROUTE_SELECT"));
        assertEquals("s07", data.getStringExtra("ROUTE_TARGET"));
        assertNotNull(data.<NoteConfig>getParcelableExtra("ROUTE_CFG"));
        assertEquals("美国", AppSettings.instance.getLastNode());
    }
}
