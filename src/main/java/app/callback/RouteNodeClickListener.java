/*
 * Binds to one node row and, on click, submits that node's target, its group's name and the node's
 * name to the activity.
 */
package app.callback;

import android.view.View;

import org.gardetec.activity.ServerNodeActivity;

/** 节点点击监听器 */
public final class RouteNodeClickListener implements View.OnClickListener {
    public final ServerNodeActivity.NodeExpandableAdapter adapter;
    public final int groupIndex;
    public final int childIndex;

    /**
     * The indices are fixed when the listener is built. If the adapter's items change later, they
     * may point to another node or fall out of range.
     */
    public RouteNodeClickListener(ServerNodeActivity.NodeExpandableAdapter adapter, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.submitNote(
            adapter.items.get(groupIndex).mRouteBeans.get(childIndex).target,
            adapter.items.get(groupIndex).mName,
            adapter.items.get(groupIndex).mRouteBeans.get(childIndex).name);
    }
}
