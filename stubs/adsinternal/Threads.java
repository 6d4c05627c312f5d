// Stand-in for the Google Mobile Ads thread pools (not served as a jar).
package adsinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Threads {
    public static final Executor bgExecutor = Executors.newSingleThreadExecutor();
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
