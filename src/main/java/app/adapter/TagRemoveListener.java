/*
 * Removes one tag when its clear button is pressed. If the adapter has a listener, it then applies
 * the remaining tags as a filter on the server node activity and hides the tag bar when none
 * remain. The adapter is refreshed in every case, so the removed chip disappears.
 */
package app.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.redguest.R;
import org.gardetec.activity.ServerNodeActivity;
import org.gardetec.bean.Navigation;

import app.callback.ServerNodeActivityHolder;

public final class TagRemoveListener implements View.OnClickListener {
    public final ServerTagAdapter adapter;
    public final Navigation nav;

    @Override
    public final void onClick(View view) {
        // Removes the first element equal to nav, so the adapter's items list must be mutable.
        this.adapter.items.remove(this.nav);
        ServerTagAdapter.ServerTagListener lis = this.adapter.listener;
        if (lis != null) {
            List<Navigation> list = this.adapter.items;
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator<Navigation> tags = list.iterator();
            while (tags.hasNext()) {
                // The filter receives each remaining tag's nav string, in list order.
                arrayList.add(tags.next().nav);
            }

            // The listener is treated as a ServerNodeActivityHolder, so any other type throws
            // ClassCastException here.
            ServerNodeActivity snActivity = ((ServerNodeActivityHolder) lis).activity;
            snActivity.applyTagFilter(arrayList);
            // Hide the tag bar once the last tag is removed
            if (list.isEmpty()) {
                // INVISIBLE keeps the clear button's space; GONE collapses the tag list.
                snActivity.findViewById(R.id.clear_tag).setVisibility(View.INVISIBLE);
                snActivity.findViewById(R.id.clear_tag).setClickable(false);
                snActivity.mTagList.setVisibility(View.GONE);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    public TagRemoveListener(ServerTagAdapter serverTagAdapter, Navigation navigation) {
        this.adapter = serverTagAdapter;
        this.nav = navigation;
    }
}
