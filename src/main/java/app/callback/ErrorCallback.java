/*
 * Network-error callback for two screens, chosen by kind. Kind 0 casts target to the check-in
 * activity and shows only a toast. Any other kind casts it to the server-node activity, shows a
 * toast and closes its loading dialog.
 */
package app.callback;

import android.widget.Toast;

import java.util.Objects;

import org.redguest.R;
import org.gardetec.activity.CheckInActivity;
import org.gardetec.activity.ServerNodeActivity;
import app.vpn.BaseActivity;

public final class ErrorCallback implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final BaseActivity target;

    public ErrorCallback(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                CheckInActivity checkInActivity = (CheckInActivity) target;
                Objects.requireNonNull(checkInActivity);
                Toast.makeText(checkInActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                // The check-in path leaves its dialog open; only the server-node path dismisses
                // it.
                break;
            default:
                ServerNodeActivity activity = (ServerNodeActivity) target;
                Toast.makeText(activity.self, R.string.network_error, Toast.LENGTH_SHORT).show();
                activity.dismissDialog();
        }
    }
}
