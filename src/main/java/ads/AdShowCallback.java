/*
 * On close, stamps lastShowTime on the given AdState before running connect, so connect already
 * sees the new time.
 */
package ads;

/**
 * Runs once the interstitial ad is closed: records the show time, then connects.
 */
public final class AdShowCallback implements Runnable {
    public final AdState adState;
    public final Runnable connect;

    public AdShowCallback(AdState adState, Runnable connect) {
        this.adState = adState;
        this.connect = connect;
    }

    @Override
    public void run() {
        adState.lastShowTime = System.currentTimeMillis();
        connect.run();
    }
}
