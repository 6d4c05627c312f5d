/*
 * Builds a route picker on the database that BaseDbActivity supplies. onDatabaseReady and every
 * tag change go through applyTagFilter, which queries static routes, groups them into NodeItems by
 * province and sorts each group; NodeExpandableAdapter shows those groups from the shared
 * nodeItems list. Tags are picked in NavigationActivity under request 1 and come back in
 * select_tag, or are cleared with clear_tag. submitNote sends one route's request on an IO thread
 * and hands the reply to RouteSelectResultHandler on the main thread.
 */
package org.gardetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.redguest.R;
import org.gardetec.bean.AdNote;
import org.gardetec.bean.Navigation;
import org.gardetec.bean.NodeItem;
import org.gardetec.bean.RouteBean;
import org.gardetec.sql.table.StaticTbl;

import app.adapter.ServerTagAdapter;
import app.callback.ActionClickListener;
import app.callback.BaseDbActivity;
import app.callback.ChangePasswordClickListener;
import app.callback.ErrorCallback;
import app.callback.NodeCountUpdater;
import app.callback.RandomRouteClickListener;
import app.callback.RouteBeanComparator;
import app.callback.RouteNodeClickListener;
import app.callback.RouteSelectResultHandler;
import app.callback.ServerNodeActivityHolder;
import app.callback.ServerNodeGroupClickListener;
import app.callback.ServerSwitchClickListener;
import app.json.JsonUtils;
import app.ui.LoadingDialog;

import app.api.ApiRequestFactory;
import device.DeviceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Route picker: static routes grouped by province, three carrier quick buttons and a tag filter.
 * The chosen route's config goes back to the caller as ROUTE_SELECT, ROUTE_AREA, ROUTE_CFG,
 * ROUTE_TARGET and ROUTE_WAY.
 */
public class ServerNodeActivity extends BaseDbActivity {
    public ExpandableListView mNodeList;
    public TextView mShowNodeCountText;
    public RecyclerView mTagList;

    /**
     * Replaced on every filter; its size is sent to the tag picker as server_count.
     */
    public List<StaticTbl> staticTbls = new ArrayList<>();
    /**
     * nodeAdapter holds this very list, so it is cleared and refilled in place.
     */
    public ArrayList<NodeItem> nodeItems = new ArrayList<>();
    /**
     * tagAdapter holds this list too, and every change to it is followed by notifyDataSetChanged.
     */
    public ArrayList<Navigation> tags = new ArrayList<>();
    public NodeExpandableAdapter nodeAdapter;
    public ServerTagAdapter tagAdapter;

    @Override
    public final int getLayoutId() { return R.layout.activity_server_node; }

    @Override
    public final void init(Bundle savedInstanceState) {
        mNodeList = findViewById(R.id.server_node_list);
        mShowNodeCountText = findViewById(R.id.node_count_text);
        mTagList = findViewById(R.id.tag_list);
        super.init(savedInstanceState);
        nodeAdapter = new NodeExpandableAdapter(this, nodeItems);
        mNodeList.setAdapter(nodeAdapter);
        mNodeList.setOnGroupClickListener(ServerNodeGroupClickListener.INSTANCE);
        findViewById(R.id.route_telecom).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.route_unicom).setOnClickListener(new ChangePasswordClickListener(this, 1));
        findViewById(R.id.route_mobile).setOnClickListener(new ServerSwitchClickListener(this, 1));
        findViewById(R.id.server_node_tag).setOnClickListener(v -> selectTags());
        // Clearing empties the tags, hides the clear button and tag list, and refilters with no
        // fields, which brings back every static route.
        findViewById(R.id.clear_tag).setOnClickListener(v -> {
            tags.clear();
            tagAdapter.notifyDataSetChanged();
            v.setVisibility(View.INVISIBLE);
            mTagList.setVisibility(View.GONE);
            applyTagFilter(new ArrayList<>());
        });
        // The clear_tag lambda reads tagAdapter only when clicked, after init has set it here.
        tagAdapter = new ServerTagAdapter(tags);
        tagAdapter.listener = new ServerNodeActivityHolder(this);
        mTagList.setLayoutManager(new LinearLayoutManager(this));
        mTagList.setAdapter(tagAdapter);
    }

    @Override
    public final void onDatabaseReady() {
        // An empty field list selects the unfiltered query, so the first list shows every static
        // route.
        applyTagFilter(new ArrayList<>());
    }

    public final void selectTags() {
        Intent intent = new Intent(this, NavigationActivity.class);
        // is_tag asks NavigationActivity for tag selection, and server_count carries the number of
        // routes listed now.
        intent.putExtra("is_tag", true);
        intent.putExtra("server_count", staticTbls.size());
        // Request code 1 is the one onActivityResult checks before it reads select_tag.
        startActivityForResult(intent, 1);
    }

    /**
     * Keeps the static routes that have every one of the given tag fields; no tags keeps all.
     */
    public final void applyTagFilter(ArrayList<String> fields) {
        // An empty list takes the all-routes query; any field makes queryStaticTblsByFields choose
        // the rows.
        staticTbls = fields.isEmpty() ? database.queryStaticTbls(true, true, true, true) : database.queryStaticTblsByFields(fields);
        Map<String, NodeItem> nodeItemMap = new HashMap<>();
        ArrayList<NodeItem> items = new ArrayList<>();
        // Group static routes by province, as NodeActivity does
        for (StaticTbl staticTbl : staticTbls) {
            // The map finds a province's group quickly while items keeps the groups in first-seen
            // order: rows for provinces A, B, A give group A with two routes, then B with one.
            NodeItem nodeItem = nodeItemMap.get(staticTbl.descProvince);
            if (nodeItem == null) {
                nodeItem = new NodeItem();
                nodeItem.mName = staticTbl.descProvince;
                nodeItemMap.put(nodeItem.mName, nodeItem);
                items.add(nodeItem);
            }
            // Each row becomes a RouteBean named by descCommon and keyed by idHash, with bw3
            // copied into mUserRate.
            RouteBean routeBean = new RouteBean(staticTbl.descCommon, false, staticTbl.idHash, true);
            routeBean.mUserRate = staticTbl.bw3;
            nodeItem.mRouteBeans.add(routeBean);
        }
        for (NodeItem nodeItem : items) {
            // Only the routes inside each group are sorted; the groups keep their first-seen
            // order.
            Collections.sort(nodeItem.mRouteBeans, RouteBeanComparator.INSTANCE);
        }
        // Refilled in place because nodeAdapter reads this same list object.
        nodeItems.clear();
        nodeItems.addAll(items);
        // runOnUiThread runs the count update at once on the main thread, or posts it there from
        // any other thread.
        runOnUiThread(new NodeCountUpdater(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 is handled, so a cancelled picker leaves the tags and
        // the filter as they were.
        if (resultCode == RESULT_OK && requestCode == 1) {
            tags.clear();
            // The nav string of each chosen Navigation becomes one field for applyTagFilter.
            tags.addAll(data.<Navigation>getParcelableArrayListExtra("select_tag"));
            ArrayList<String> fields = new ArrayList<>();
            for (Navigation navigation : tags) {
                fields.add(navigation.nav);
            }
            tagAdapter.notifyDataSetChanged();
            // Clearing made this button invisible, so it is shown and made clickable again once
            // tags exist.
            findViewById(R.id.clear_tag).setVisibility(View.VISIBLE);
            findViewById(R.id.clear_tag).setClickable(true);
            mTagList.setVisibility(View.VISIBLE);
            applyTagFilter(fields);
        }
    }

    /**
     * Requests the config of target; area and select go back to the caller with it.
     */
    public final void submitNote(String target, String area, String select) {
        dialog = LoadingDialog.showLoading(self);
        String hashedUserId = DeviceUtils.md5(settings.getAccount());
        AdNote note = new AdNote();
        note.user = hashedUserId;
        note.pass = DeviceUtils.md5(hashedUserId);
        note.target = target;
        // subscribeOn moves the request to the IO scheduler and observeOn returns the reply to the
        // main thread. There RouteSelectResultHandler gets select, area, target and the note, and
        // failures go to ErrorCallback.
        ApiRequestFactory.instance.service.requestNode(ApiRequestFactory.createBody(JsonUtils.toJson(note)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RouteSelectResultHandler(this, select, area, target, note), new ErrorCallback(this, 1));
    }

    /**
     * Groups are provinces with a random-route button; children are their routes.
     */
    public static final class NodeExpandableAdapter extends BaseExpandableListAdapter {
        public final ServerNodeActivity activity;
        public final List<NodeItem> items;

        /**
         * items is the activity's nodeItems list itself, so refills show through this adapter
         * without rebuilding it.
         */
        public NodeExpandableAdapter(ServerNodeActivity activity, List<NodeItem> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public final int getGroupCount() { return items.size(); }

        @Override
        public final int getChildrenCount(int groupPosition) { return items.get(groupPosition).mRouteBeans.size(); }

        @Override
        public final Object getGroup(int groupPosition) { return items.get(groupPosition); }

        @Override
        public final Object getChild(int groupPosition, int childPosition) { return items.get(groupPosition).mRouteBeans.get(childPosition); }

        /**
         * Ids are plain positions and hasStableIds is false, so ids shift whenever the groups are
         * refiltered.
         */
        @Override
        public final long getGroupId(int groupPosition) { return groupPosition; }

        @Override
        public final long getChildId(int groupPosition, int childPosition) { return childPosition; }

        @Override
        public final boolean hasStableIds() { return false; }

        @Override
        public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled convertView still carries an old row's text and listener, so both are set
            // again on every call.
            View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.server_node_group, parent, false);
            NodeItem nodeItem = items.get(groupPosition);
            ((TextView) view.findViewById(R.id.node_item_text)).setText(nodeItem.mName);
            // A fresh listener for each bind captures this adapter and the group's current
            // position.
            view.findViewById(R.id.node_group_random).setOnClickListener(new RandomRouteClickListener(this, groupPosition));
            return view;
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.search_item, parent, false);
            RouteBean routeBean = items.get(groupPosition).mRouteBeans.get(childPosition);
            ((TextView) view.findViewById(R.id.search_item_name)).setText(routeBean.name);
            // As with groups, each bind attaches a listener that holds both positions of the row
            // shown now.
            view.setOnClickListener(new RouteNodeClickListener(this, groupPosition, childPosition));
            return view;
        }

        @Override
        public final boolean isChildSelectable(int groupPosition, int childPosition) { return true; }
    }
}
