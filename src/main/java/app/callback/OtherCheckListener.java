/*
 * Keeps RouteActivity.otherChecked equal to the button's state and refreshes the routes on every
 * change, so later province queries filter with the new flag.
 */
package app.callback;

import org.gardetec.activity.RouteActivity;
import org.gardetec.view.RadioButton;

/**
 * Each check change stores otherChecked, then refreshes the routes of the activity.
 */
public final class OtherCheckListener implements RadioButton.OnCheckedChangeListener {

    public final RouteActivity activity;

    public OtherCheckListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioButton radioButton, boolean checked) {
        activity.otherChecked = checked;
        RouteActivity.refreshRoutes(activity);
    }
}
