/*
 * Shows each node with its name, a check icon when it is selected, and a busy or free label. The
 * label depends on the node's least-used route: the node counts as busy only when even that route
 * is above 90.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.redguest.R;
import org.gardetec.bean.NodeItem;
import org.gardetec.bean.RouteBean;

public final class NodeAdapter extends BaseItemAdapter<NodeItem> {
    @Override
    public final void bindItem(BaseItemAdapter<NodeItem>.ItemViewHolder vh, NodeItem item) {
        vh.setText(R.id.node_item_text, item.mName);
        boolean isCheck = item.isCheck;
        View iconView = vh.findView(R.id.node_item_icon);
        iconView.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        // Pick the route with the lowest usage rate
        RouteBean leastUsed = item.mRouteBeans.get(0);
        // The starting minimum comes from get(0), so an empty route list throws before this loop;
        // on ties the earlier route is kept.
        for (RouteBean next : item.mRouteBeans) {
            if (next.mUserRate < leastUsed.mUserRate) {
                leastUsed = next;
            }
        }
        // For example, rates 95 and 92 give a minimum of 92, which is busy, while rates 95 and 40
        // give 40, which is free. A minimum of exactly 90 counts as free.
        if (leastUsed.mUserRate > 90.0f) {
            ((TextView) vh.findView(R.id.node_item_busy)).setText(R.string.busy);
        } else {
            ((TextView) vh.findView(R.id.node_item_busy)).setText(R.string.free);
        }
    }

    public NodeAdapter(List<NodeItem> data) {
        super(R.layout.node_item, data);
    }
}
