/*
 * Shows the static routes grouped into one list entry per province, and marks the entry of the
 * last used node. init sets up a vertical list whose adapter is given nodeItems, and whose click
 * listener holds this activity. onDatabaseReady fills nodeItems in place and records
 * selectedIndex. It then posts a ScrollToPositionRunnable, which also holds this activity, to the
 * UI thread.
 */
package org.gardetec.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.redguest.R;
import org.gardetec.bean.NodeItem;
import org.gardetec.bean.RouteBean;
import org.gardetec.sql.table.StaticTbl;

import app.adapter.NodeAdapter;
import app.callback.BaseDbActivity;
import app.callback.RandomRouteItemClickListener;
import app.callback.ScrollToPositionRunnable;

public class NodeActivity extends BaseDbActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.node_list)
    public RecyclerView mRecyclerView;
    public ArrayList staticTbls = new ArrayList<>();
    public ArrayList<NodeItem> nodeItems = new ArrayList<>();
    public NodeAdapter adapter;
    /**
     * Index in nodeItems of the entry whose name matches the last node. It stays 0 when no
     * province matches.
     */
    public   int selectedIndex = DEFAULT_VALUE;

    @Override
    public final int getLayoutId() { return R.layout.activity_note; }
    @Override
    public final boolean shouldDrawStatusBar(){return false;}
    @Override
    public final void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // nodeItems is passed in here. Afterwards it is only cleared and refilled in place, never
        // reassigned.
        adapter = new NodeAdapter(nodeItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.clickListener = new RandomRouteItemClickListener(this);

    }
    @Override
    public final void onDatabaseReady() {
        // The cast succeeds only if queryStaticTbls returns an ArrayList; any other List type
        // throws ClassCastException here.
        staticTbls = (ArrayList) database.queryStaticTbls(true, true, true, true);
        nodeItems.clear();
        NodeItem nodeItem;
        RouteBean routeBean;
        // Maps a province name to its entry, so later rows of the same province are added to that
        // entry instead of creating a duplicate. Example: rows with provinces A, B, A give two
        // entries in first-seen order, A with two routes and B with one.
        Map<String, NodeItem> nodeItemMap = new HashMap<>();
        // Group static routes by province
        for (StaticTbl staticTbl : (ArrayList<StaticTbl>) staticTbls) {
            if(nodeItemMap.containsKey(staticTbl.descProvince)){
                routeBean = new RouteBean(staticTbl.descCommon, false, staticTbl.idHash, true);
                routeBean.mUserRate=staticTbl.bw3;
                nodeItemMap.get(staticTbl.descProvince).mRouteBeans.add(routeBean);
            }else {
                nodeItem = new NodeItem();
                nodeItem.mName=staticTbl.descProvince;
                nodeItemMap.put(nodeItem.mName,nodeItem);
                routeBean = new RouteBean(staticTbl.descCommon, false, staticTbl.idHash, true);
                routeBean.mUserRate=staticTbl.bw3;
                nodeItem.mRouteBeans.add(routeBean);
                // Preselect the province of the last used node
                if (nodeItem.mName.equals(settings.getLastNode())) {
                    nodeItem.isCheck = true;
                    // The size is read before the add, so it equals the index the new entry is
                    // about to get. For the third new province it is 2.
                    selectedIndex = nodeItems.size();
                } else {
                    nodeItem.isCheck = false;
                }
                nodeItems.add(nodeItem);
            }

        }
            // The scroll request is handed to the UI thread only after nodeItems is complete and
            // selectedIndex is final.
            runOnUiThread(new ScrollToPositionRunnable(this));
    }
}
