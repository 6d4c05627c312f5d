/*
 * Holds one shared instance whose start replaces RxJava's global error handler; a later call
 * installs another handler that also prints, so repeated calls change nothing visible.
 */
package core;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Process-wide setup run first in App.onCreate: errors that reach no subscriber, such as those of
 * disposed requests, are printed instead of crashing the app.
 */
public final class SdkBootstrap {
    public static final SdkBootstrap instance = new SdkBootstrap();

    public final void start() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
