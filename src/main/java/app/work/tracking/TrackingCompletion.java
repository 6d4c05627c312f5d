package app.work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class TrackingCompletion implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final c6.a_2 completer;

    public TrackingCompletion(ConstraintTrackingWorker worker, c6.a_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // The check of n and the call it selects both run while holding worker.m.
        synchronized (worker.m) {
            if (worker.n) {
                worker.b();
            } else {
                worker.o.m(completer);
            }
        }
    }
}
