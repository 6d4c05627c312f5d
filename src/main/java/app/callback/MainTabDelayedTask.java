/*
 * Runnable that asks the main activity to refresh the user session when run; TabSwitchListener
 * posts it with a 500 ms delay.
 */
package app.callback;

import org.gardetec.activity.MainActivity;

public final class MainTabDelayedTask implements Runnable {
    public final MainActivity activity;

    public MainTabDelayedTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshUserSession();
    }
}
