/*
 * Click handler whose behavior depends on action: 0 closes the host as an AdActivity, and any
 * other value submits a fixed note on the host as a ServerNodeActivity.
 */
package app.callback;

import android.view.View;

import app.vpn.BaseActivity;
import org.gardetec.activity.AdActivity;
import org.gardetec.activity.ServerNodeActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final BaseActivity host;

    /**
     * The host must be the activity type that matches action, because onClick casts it and a
     * mismatch throws ClassCastException.
     */
    public ActionClickListener(BaseActivity activity, int i) {
        action = i;
        host = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 : {
                final AdActivity activity = (AdActivity) host;
                activity.finish();
                return;
            }
            default : {
                final ServerNodeActivity activity = (ServerNodeActivity) host;
                activity.submitNote("ctmr", "电信高速", "电信高速");
                return;
            }
        }
    }
}
