// Stand-in for RxAndroid's AndroidSchedulers (an AAR, not served): runs work on the main thread.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        // A new executor-backed scheduler each call; RxAndroid returns one shared
        // HandlerScheduler.
        return Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}
