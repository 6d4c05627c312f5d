/*
 * Click handler for a group row in the server-node list. It picks one route of the item at
 * childPosition at random and submits that route's target, passing the group name as both the
 * second and third argument.
 */
package app.callback;

import android.view.View;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.gardetec.activity.ServerNodeActivity;
import org.gardetec.bean.RouteBean;

public final class RandomRouteClickListener implements View.OnClickListener {
    public final ServerNodeActivity.NodeExpandableAdapter group;
    /**
     * Used as the index into group.items.
     */
    public final int childPosition;

    public RandomRouteClickListener(ServerNodeActivity.NodeExpandableAdapter group, int childPosition) {
        this.group = group;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View v) {
        ServerNodeActivity activity = group.activity;
        List<RouteBean> mRouteBeans = group.items.get(childPosition).mRouteBeans;
        // Math.abs of nextInt() % size stays within 0 to size-1; for example, -7 % 3 is -1 and abs
        // gives 1. An empty route list makes the modulo divide by zero.
        Objects.requireNonNull(group.activity);
        // Pick a random route of the group
        activity.submitNote(mRouteBeans.get(Math.abs(new Random().nextInt() % group.items.get(childPosition).mRouteBeans.size())).target, group.items.get(childPosition).mName, group.items.get(childPosition).mName);
    }
}
