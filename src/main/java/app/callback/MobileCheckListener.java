/*
 * Keeps RouteActivity.mobileChecked equal to the button's state and refreshes the routes on every
 * change, so later province queries filter with the new flag.
 */
package app.callback;

import org.gardetec.activity.RouteActivity;
import org.gardetec.view.RadioButton;

/**
 * Each check change stores mobileChecked, then refreshes the routes of the activity.
 */
public final class MobileCheckListener implements RadioButton.OnCheckedChangeListener {

    public final RouteActivity activity;

    public MobileCheckListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioButton radioButton, boolean checked) {
        activity.mobileChecked = checked;
        RouteActivity.refreshRoutes(activity);
    }
}
