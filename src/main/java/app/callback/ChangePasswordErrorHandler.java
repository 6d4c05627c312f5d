/*
 * Error callback for the change-password request: whatever the error object is, it shows a
 * network-error toast on the activity's self context and then closes the loading dialog.
 */
package app.callback;

import android.widget.Toast;

import org.redguest.R;
import org.gardetec.activity.ChangePasswordActivity;

public final class ChangePasswordErrorHandler implements io.reactivex.functions.Consumer<Object> {
    public final ChangePasswordActivity activity;

    public ChangePasswordErrorHandler(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        Toast.makeText(activity.self, R.string.network_error, Toast.LENGTH_SHORT).show();
        activity.dismissDialog();
    }
}
