/*
 * Coordinates HostFetchTasks running side by side: nextHost hands out host names round-robin under
 * the lock, and synchronized onAnswer accepts only the first answer, publishing it statically,
 * shutting down the executor and posting it to callback on the main looper, so callback must be
 * set first.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.ApiConfig;
import app.api.ApiConfigCallback;

import org.gardetec.App;
import org.redguest.R;

/**
 * Host fetching shared by its HostFetchTasks: they try the host names of R.array.fetch_hosts in turn,
 * and the first good answer sets host and ApiConfig.current and reaches the callback on the main
 * thread.
 */
public final class HostFetcher {
    /**
     * The fetcher whose answer is in use.
     */
    public static HostFetcher instance;

    public ApiConfigCallback callback;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final String[] hosts = App.instance.getResources().getStringArray(R.array.fetch_hosts);
    /**
     * The host name that answered first; null until then.
     */
    public volatile String host;
    public int next;

    public final synchronized String nextHost() {
        // next only grows and the modulo wraps it, so with three names the calls return indexes 0,
        // 1, 2, 0 and so on.
        return hosts[next++ % hosts.length];
    }

    public final synchronized void onAnswer(String address, final ApiConfig config) {
        if (host != null) {
            return;
        }
        host = address;
        ApiConfig.current = config;
        instance = this;
        // shutdown does not interrupt running tasks; they end when their loop next reads host.
        executor.shutdown();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.initAndCheckPermissions(config);
            }
        });
    }
}
