/*
 * Serves two roles depending on host. As an Rx error consumer its host is a NodeActivity, which
 * gets a network-error toast and has its loading dialog closed. As a radio-group listener its host
 * is a SpeedModeDialog.
 */
package app.callback;

import android.widget.Toast;

import app.ui.SpeedModeDialog;
import org.redguest.R;
import org.gardetec.activity.NodeActivity;
import org.gardetec.view.RadioGroup;

public final class NodeDialogCallback implements io.reactivex.functions.Consumer<Object>, RadioGroup.OnCheckChangeListener {

    public final Object host;

    public NodeDialogCallback(Object a) {
        this.host = a;
    }

    @Override
    public final void accept(Object object) {
        final NodeActivity activity = (NodeActivity) host;
        Toast.makeText(activity.self, R.string.network_error, Toast.LENGTH_SHORT).show();
        activity.dismissDialog();
    }

    @Override
    public final void onCheckedChanged(int lane, boolean isReversed) {
        // Passes the checked lane to the dialog's listener when one is set, ignores isReversed,
        // and dismisses the dialog either way.
        SpeedModeDialog speedModeDialog = (SpeedModeDialog) this.host;
        SpeedModeDialog.ModeListener modeListener = speedModeDialog.listener;
        if (modeListener != null) {
            modeListener.onModeSelected(lane);
        }
        speedModeDialog.dismiss();
    }
}
