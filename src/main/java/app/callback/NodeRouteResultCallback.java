/*
 * Handles the node-config reply for NodeActivity. On err 0 it returns the route, config, target
 * and request mode as the activity's OK result, saves the route as the last node and finishes.
 * Otherwise it shows a failure toast. The loading dialog is closed in both cases.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import org.redguest.R;
import org.gardetec.activity.NodeActivity;
import org.gardetec.bean.Note;
import org.gardetec.bean.RequestResult;

public final class NodeRouteResultCallback implements io.reactivex.functions.Consumer<Object> {

    public final NodeActivity activity;
    public final String route;
    public final String target;
    public final Note note;

    public NodeRouteResultCallback(NodeActivity activity, String ng, String target, Note note) {
        this.activity = activity;
        this.route = ng;
        this.target = target;
        this.note = note;
    }

    @Override
    public final void accept(Object object) {

        final RequestResult result = (RequestResult) object;

        if (result.err == 0) {
            final Intent intent = new Intent();
            // route fills both ROUTE_SELECT and ROUTE_AREA, whereas the search flow passes a
            // separate area.
            intent.putExtra("ROUTE_SELECT", route);
            intent.putExtra("ROUTE_AREA", route);
            intent.putExtra("ROUTE_CFG", result.noteConfig);
            intent.putExtra("ROUTE_TARGET", target);
            // ROUTE_WAY carries the request mode the note was sent with, for example
            // get_static_cfg.
            intent.putExtra("ROUTE_WAY", note.app);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.settings.setLastNode(route);
            activity.finish();
        } else {
            Toast.makeText(activity.self, R.string.get_node_faile, Toast.LENGTH_SHORT).show();
        }

        activity.dismissDialog();
    }
}
