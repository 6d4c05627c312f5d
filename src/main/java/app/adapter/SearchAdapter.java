/*
 * Lists search results as route names, white and clickable when the route can be used, and grey
 * and unclickable otherwise.
 */
package app.adapter;

import org.redguest.R;
import org.gardetec.bean.RouteBean;

public final class SearchAdapter extends BaseItemAdapter<RouteBean> {
    @Override
    public final void bindItem(BaseItemAdapter<RouteBean>.ItemViewHolder itemViewHolder, RouteBean routeBean) {
        itemViewHolder.setText(R.id.search_item_name, routeBean.name);
        // Both paths set the background and clickability, so recycled rows carry nothing over. The
        // list starts null until setItems is called.
        if (routeBean.canUse) {
            itemViewHolder.itemView.setBackgroundResource(android.R.color.white);
            itemViewHolder.itemView.setClickable(true);
            return;
        }
        itemViewHolder.itemView.setBackgroundResource(R.color.white_ececec);
        itemViewHolder.itemView.setClickable(false);
    }

    public SearchAdapter() {
        super(R.layout.search_item, null);
    }
}
