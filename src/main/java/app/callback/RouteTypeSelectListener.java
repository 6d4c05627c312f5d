/*
 * Handles clicks on the top-level route type list. Position 1 fills the first list with the
 * distinct provinces of the dynamic table, and position 2 does the same from the static table.
 * Position 0 requests config at once and empties the first list. Every click marks only the
 * clicked type as checked and clears the second list. It reads and writes the activity's lists,
 * adapters and mode flag directly.
 */
package app.callback;

import java.util.HashMap;

import app.adapter.BaseItemAdapter;
import org.gardetec.activity.RouteActivity;
import org.gardetec.bean.RouteBean;
import org.gardetec.sql.table.DynTbl;
import org.gardetec.sql.table.StaticTbl;

/** 路由类型选择监听器 */
public final class RouteTypeSelectListener implements BaseItemAdapter.ItemClickListener {
    public final RouteActivity activity;

    public RouteTypeSelectListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // 1：动态线路省份，2：静态线路省份，0：全国随机
        if (position == 1) {
            // The map serves as a set of provinces already added, so each province appears once
            // and in first-seen order. For example, rows with provinces A, B, A give [A, B].
            HashMap<String, Integer> temp = new HashMap<>();
            // The province list is built only while it is empty, so later clicks reuse the cached
            // list and do not re-read dynTbls.
            if (activity.dynProvinceRoutes.size() == 0) {
                for (DynTbl tbl : activity.dynTbls) {
                    if (!temp.containsKey(tbl.descProvince)) {
                        activity.dynProvinceRoutes.add(new RouteBean(tbl.descProvince, false, null, true));
                        temp.put(tbl.descProvince, 1);
                    }
                }
            }
            activity.firstAdapter.setItems(activity.dynProvinceRoutes);
            activity.isDynamic = true;
        }

        if (position == 2) {
            HashMap<String, Integer> temp = new HashMap<>();
            // The static list is cached the same way as the dynamic one.
            if (activity.staticProvinceRoutes.size() == 0) {
                for (StaticTbl tbl : activity.staticTbls) {
                    if (!temp.containsKey(tbl.descProvince)) {
                        activity.staticProvinceRoutes.add(new RouteBean(tbl.descProvince, false, null, true));
                        temp.put(tbl.descProvince, 1);
                    }
                }
            }
            activity.firstAdapter.setItems(activity.staticProvinceRoutes);
            activity.isDynamic = false;
        }

        // Position 0 clears selectedRoute, forces dynamic mode and requests config straight away.
        // Any other position stores the clicked item.
        if (position == 0) {
            activity.selectedRoute = null;
            activity.isDynamic = true;
            activity.requestConfig("全国随机");
        } else {
            // Positions above 2 reach only this branch and leave the first list and the mode flag
            // unchanged.
            activity.selectedRoute = activity.rootAdapter.items.get(position);
        }

        // Unchecking every item before checking the clicked one keeps the selection to a single
        // item.
        for (RouteBean temp : activity.rootAdapter.items) {
            temp.isCheck = false;
        }

        // The position must be a valid index into rootAdapter.items, or get throws
        // IndexOutOfBoundsException.
        activity.rootAdapter.items.get(position).isCheck = true;
        activity.rootAdapter.notifyDataSetChanged();

        // The second list is emptied on every click, whichever type was chosen.
        activity.secondAdapter.setItems(null);
        if (position == 0) {
            // For national random the first list is emptied after the config request has been
            // made.
            activity.firstAdapter.setItems(null);
        }
    }
}
