/*
 * When run, writes the current wall-clock time into lastTime of the shared RewardAdManager
 * instance, which must already exist or run throws NullPointerException.
 */
package ads;

import org.gardetec.activity.MainActivity;

/**
 * Runs once the reward ad shown on returning to MainActivity is closed: records the show time.
 */
public final class AdContentCallback implements Runnable {
    public final MainActivity activity;

    public AdContentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RewardAdManager.instance.lastTime = System.currentTimeMillis();
    }
}
