/*
 * Handles the reply to a route selection on the server-node screen. On err 0 it returns the choice
 * to the caller in a result intent holding the route, area, config, target and adNote's app value,
 * saves the route as the last node and finishes. Otherwise it shows a failure toast and the screen
 * stays open. The loading dialog is closed either way.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.util.Objects;

import org.redguest.R;
import org.gardetec.activity.ServerNodeActivity;
import org.gardetec.bean.AdNote;
import org.gardetec.bean.RequestResult;

public final class RouteSelectResultHandler implements io.reactivex.functions.Consumer<Object> {
    public final ServerNodeActivity activity;
    public final String routeSelect;
    public final String area;
    public final String target;
    /**
     * Only its app field is read, and only on success; a null adNote then throws.
     */
    public final AdNote adNote;

    public RouteSelectResultHandler(ServerNodeActivity activity, String routeSelect, String area, String target, AdNote adNote) {
        this.activity = activity;
        this.routeSelect = routeSelect;
        this.area = area;
        this.target = target;
        this.adNote = adNote;
    }

    @Override
    public final void accept(Object o) {
        RequestResult result = (RequestResult) o;
        Objects.requireNonNull(activity);
        if (result.err == 0) {
            Intent intent = new Intent();
            intent.putExtra("ROUTE_SELECT", routeSelect);
            intent.putExtra("ROUTE_AREA", area);
            intent.putExtra("ROUTE_CFG", result.noteConfig);
            intent.putExtra("ROUTE_TARGET", target);
            intent.putExtra("ROUTE_WAY", adNote.app);
            // The last node is remembered only after a successful reply.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.settings.setLastNode(routeSelect);
            activity.finish();
        } else {
            Toast.makeText(activity.self, R.string.get_node_faile, Toast.LENGTH_SHORT).show();
        }
        // On success this also runs after finish, so the dialog is dismissed before the activity
        // goes away.
        activity.dismissDialog();
    }
}
