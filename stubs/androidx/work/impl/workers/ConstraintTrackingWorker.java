// Stand-in for WorkManager's ConstraintTrackingWorker (androidx.work is served only as an AAR):
// its lock, unmet-constraints flag and result future; a retry settles the future as "retry".
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<Object> mFuture = new SettableFuture<>();

    public void setFutureRetry() {
        // Settles with the string "retry", where WorkManager sets Result.retry().
        mFuture.set("retry");
    }
}
