/*
 * Scrolls NodeActivity's list to selectedIndex, read when run executes rather than when the
 * runnable was created.
 */
package app.callback;

import org.gardetec.activity.NodeActivity;

public final class ScrollToPositionRunnable implements Runnable {
    public final NodeActivity activity;

    public ScrollToPositionRunnable(NodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.mRecyclerView.scrollToPosition(this.activity.selectedIndex);
    }
}
