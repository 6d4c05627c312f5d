/*
 * Same pattern as TelecomCheckListener, for uniconChecked: the flag is written before
 * refreshRoutes whichever way the button changed, so checking and unchecking both refresh.
 */
package app.callback;

import org.gardetec.activity.RouteActivity;
import org.gardetec.view.RadioButton;

/**
 * Each check change stores uniconChecked, then refreshes the routes of the activity.
 */
public final class UnicomCheckListener implements RadioButton.OnCheckedChangeListener {

    public final RouteActivity activity;

    public UnicomCheckListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioButton radioButton, boolean checked) {
        activity.uniconChecked = checked;
        RouteActivity.refreshRoutes(activity);
    }
}
