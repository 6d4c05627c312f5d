/*
 * With action 0 it closes a ChangePasswordActivity host; any other action submits a fixed note on
 * a ServerNodeActivity host, so the host type must match the action.
 */
package app.callback;

import android.view.View;

import app.vpn.BaseActivity;
import org.gardetec.activity.ChangePasswordActivity;
import org.gardetec.activity.ServerNodeActivity;

public final class ServerSwitchClickListener implements View.OnClickListener {

    public final int action;
    public final BaseActivity host;

    public ServerSwitchClickListener(BaseActivity activity, int i) {
        action = i;
        host = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 : {
                final ChangePasswordActivity activity = (ChangePasswordActivity) host;
                activity.finish();
                return;
            }
            default : {
                final ServerNodeActivity activity = (ServerNodeActivity) host;
                // Same submitNote call as the sibling listeners, with only its own code and label
                // values.
                activity.submitNote("cmmr", "移动高速", "移动高速");
                return;
            }
        }
    }
}
