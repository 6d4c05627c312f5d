/*
 * Logs an online-device request error's localized message under the OnLineDevicesActivity tag;
 * String.valueOf writes a null message as "null".
 */
package app.callback;

import android.util.Log;

public final class OnLineDevicesErrorLogger implements io.reactivex.functions.Consumer<Object> {
    /**
     * Shared instance; the class holds no state.
     */
    public static final OnLineDevicesErrorLogger INSTANCE = new OnLineDevicesErrorLogger();

    @Override
    public final void accept(Object o) {
        Throwable t = (Throwable) o;
        Log.e("OnLineDevicesActivity", String.valueOf(t.getLocalizedMessage()));
    }
}
