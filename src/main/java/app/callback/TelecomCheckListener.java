/*
 * Links one radio button to RouteActivity, as UnicomCheckListener does with uniconChecked; both
 * store their flag first and call refreshRoutes after it, on every change.
 */
package app.callback;

import org.gardetec.activity.RouteActivity;
import org.gardetec.view.RadioButton;

/**
 * Each check change stores trafficChecked, then refreshes the routes of the activity.
 */
public final class TelecomCheckListener implements RadioButton.OnCheckedChangeListener {

    public final RouteActivity activity;

    public TelecomCheckListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioButton radioButton, boolean checked) {
        activity.trafficChecked = checked;
        RouteActivity.refreshRoutes(activity);
    }
}
