/*
 * Logs a failed online-devices request's localized message under the OnLineDevicesActivity tag; it
 * does the same work as OnLineDevicesErrorLogger.
 */
package app.callback;

import android.util.Log;

public final class OnLineDevicesLogErrorHandler implements io.reactivex.functions.Consumer<Object> {
    public static final OnLineDevicesLogErrorHandler INSTANCE = new OnLineDevicesLogErrorHandler();

    @Override
    public final void accept(Object o) {
        Throwable type = (Throwable) o;
        Log.e("OnLineDevicesActivity", String.valueOf(type.getLocalizedMessage()));
    }
}
