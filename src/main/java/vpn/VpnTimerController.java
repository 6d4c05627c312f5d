/*
 * Owns one CountdownTimer and attaches a RouteSearchItemListener to it, so each tick reaches a
 * listener that holds this controller.
 */
package vpn;

import app.callback.RouteSearchItemListener;
import timer.CountdownTimer;

/**
 * Runs onTimeout when the connection timer reaches 3600 ticks (see RouteSearchItemListener.onTick).
 */
public final class VpnTimerController {

    public final CountdownTimer timer = new CountdownTimer();
    public Runnable onTimeout;

    public VpnTimerController() {
        // Nothing here starts the timer: callers call timer.start, and stop only disposes it.
        timer.tickListener = new RouteSearchItemListener(this);
    }

    public final void stop() {
        timer.stop();
    }
}
