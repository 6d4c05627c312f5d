/*
 * Runs under worker.mLock to settle the worker's future. If constraints are unmet it asks for a
 * retry. Otherwise it links mFuture to the completer so the worker completes with that future's
 * outcome.
 */
package app.work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.common.util.concurrent.ListenableFuture;

public final class TrackingCompletion implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture completer;

    public TrackingCompletion(ConstraintTrackingWorker worker, ListenableFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // The check of mAreConstraintsUnmet and the call it selects both run while holding
        // worker.mLock.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                // setFuture makes mFuture finish with whatever result, failure or cancellation the
                // completer reaches.
                worker.mFuture.setFuture(completer);
            }
        }
    }
}
