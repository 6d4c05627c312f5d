// Stand-in for WorkManager's SettableFuture (androidx.work is served only as an AAR): settled once,
// by a value or by the future it then follows.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableFuture<V> {
    public Object result;

    public synchronized boolean set(V value) {
        // Setting null leaves it unset here, unlike the real future.
        if (result != null) return false;
        result = value;
        return true;
    }

    public synchronized boolean setFuture(ListenableFuture<? extends V> future) {
        if (result != null) return false;
        result = future;
        return true;
    }
}
