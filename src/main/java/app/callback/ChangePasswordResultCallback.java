/*
 * Receives the change-password reply on the main thread, shows a success toast when err is 0 and a
 * failure toast for any other value, then dismisses the loading dialog in both cases.
 */
package app.callback;

import android.widget.Toast;

import org.redguest.R;
import org.gardetec.activity.ChangePasswordActivity;
import org.gardetec.bean.RequestResult;

public final class ChangePasswordResultCallback implements io.reactivex.functions.Consumer<Object> {

    public final ChangePasswordActivity activity;

    public ChangePasswordResultCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        // The reply is cast to RequestResult, so any other type throws before the dialog is
        // dismissed.
        if (((RequestResult) result).err == 0) {
            Toast.makeText(activity.self, R.string.pass_change_success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.self, R.string.pass_change_faile, Toast.LENGTH_SHORT).show();
        }
        activity.dismissDialog();
    }
}
