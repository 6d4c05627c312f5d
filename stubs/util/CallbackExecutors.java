// Stand-in for Glide's Executors (not served as a jar): runs load callbacks on the main thread.
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
    public static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);
}
