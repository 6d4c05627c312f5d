/*
 * One class that serves three roles, each casting target to a different type. As a reply consumer
 * it schedules a session refresh on the main activity. As a timer callback it counts ticks on an
 * ad state, and as a radio listener it forwards check changes to a group. A target of the wrong
 * type for the role in use throws ClassCastException.
 */
package app.callback;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.gardetec.activity.MainActivity;
import org.gardetec.view.RadioButton;
import org.gardetec.view.RadioGroup;
import ads.AdState;
import timer.CountdownTimer;

public final class TabSwitchListener implements Consumer<Object>, CountdownTimer.TimerTickCallback, RadioButton.OnCheckedChangeListener {
    public final Object target;

    public TabSwitchListener(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        MainActivity activity = (MainActivity) target;
        // The refresh runs 500 ms later through the tab host, while the dialog is closed at once.
        activity.tabHost.postDelayed(new MainTabDelayedTask(activity), 500L);
        activity.dismissDialog();
    }

    @Override
    public final void onTick(long currentTime, TimeUnit unit) {
        AdState adState = (AdState) target;
        adState.tickCount++;
        // Runs once, on the third tick
        if (adState.tickCount == 3) {
            adState.onTimeout();
        }
    }

    @Override
    public final void onCheckedChanged(RadioButton button, boolean isChecked) {
        RadioGroup.notifyCheckChanged((RadioGroup) target, button, isChecked);
    }
}
