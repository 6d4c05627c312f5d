/*
 * Sends a tap in RouteActivity's second list to requestConfig with the tapped route's target,
 * keeping the tapped route in clickedRoute.
 */
package app.callback;

import app.adapter.BaseItemAdapter;
import org.gardetec.activity.RouteActivity;

public final class RouteItemClickListener implements BaseItemAdapter.ItemClickListener {

    public final RouteActivity activity;

    public RouteItemClickListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int index) {
        // clickedRoute must be set first, since requestConfig is given its target.
        activity.clickedRoute = activity.secondAdapter.items.get(index);
        activity.requestConfig(activity.clickedRoute.target);
    }
}
