package app.callback;

import org.gardetec.activity.RouteActivity;
import org.gardetec.view.RadioButton;

/**
 * Each check change stores trafficChecked, then refreshes the routes of the activity.
 */
public final class RouteOptionCheckListener3 implements RadioButton.OnCheckedChangeListener {

    public final RouteActivity activity;

    public RouteOptionCheckListener3(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioButton radioButton, boolean checked) {
        activity.trafficChecked = checked;
        RouteActivity.refreshRoutes(activity);
    }
}
