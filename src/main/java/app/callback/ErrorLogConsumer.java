/*
 * Logs the message of any error it receives under a fixed tag.
 */
package app.callback;

import android.util.Log;

/** 错误日志消费者 */
public final class ErrorLogConsumer implements io.reactivex.functions.Consumer<Object> {

    /** 单例实例 */
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        // String.valueOf turns a null message into the text "null" instead of passing null.
        Log.e("OnLineDevicesDialogActivity", String.valueOf(throwable.getLocalizedMessage()));
    }
}
