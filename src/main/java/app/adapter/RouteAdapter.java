/*
 * Binds route rows with a name, a selection indicator whose style depends on the inherited mode
 * field, and a background that reflects selection and availability. Routes that cannot be used are
 * made unclickable, greyed out and given a suffix on their title.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.redguest.R;
import org.gardetec.bean.RouteBean;

public final class RouteAdapter extends BaseItemAdapter<RouteBean> {
    @Override
    public final void bindItem(BaseItemAdapter<RouteBean>.ItemViewHolder itemViewHolder, RouteBean routeBean) {
        TextView titleView = (TextView) itemViewHolder.findView(R.id.route_item_root_text);
        titleView.setText(routeBean.name);
        View indicatorView = itemViewHolder.findView(R.id.route_item_view);
        // The layout passed to the constructor may lack the indicator view, in which case only the
        // text and background are set.
        if (indicatorView != null) {
            // Mode 0 uses a primary-colour fill and mode 1 a round drawable; any other mode leaves
            // the indicator untouched.
            if (this.mode == 0) {
                indicatorView.setBackgroundResource(routeBean.isCheck ? R.color.colorPrimary : android.R.color.transparent);
            }
            if (this.mode == 1) {
                indicatorView.setBackgroundResource(routeBean.isCheck ? R.drawable.circular_5_81d8d0 : android.R.color.transparent);
            }
        }
        itemViewHolder.itemView.setBackgroundResource(routeBean.isCheck ? R.color.white_ececec : android.R.color.white);
        if (routeBean.canUse) {
            itemViewHolder.itemView.setClickable(true);
            itemViewHolder.itemView.setBackgroundResource(routeBean.isCheck ? R.color.white_ececec : android.R.color.white);
            return;
        }
        // For an unusable route, the grey background is set whatever the selection. Because
        // setText put back the plain name earlier in this bind, the suffix is appended once per
        // bind rather than piling up on recycled rows.
        itemViewHolder.itemView.setClickable(false);
        itemViewHolder.itemView.setBackgroundResource(R.color.white_ececec);
        titleView.setText(titleView.getText() + " 繁忙");
    }

    public RouteAdapter(int i, List<RouteBean> list) {
        super(i, list);
    }
}
