/*
 * Handles the server's reply to a route request. On success (err 0) it fills a result intent with
 * the chosen route name, area, returned config, target and note.app, and finishes with RESULT_OK.
 * Any other err shows a toast and leaves the screen open. In both cases the loading dialog is
 * dismissed.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import org.redguest.R;
import org.gardetec.activity.RouteActivity;
import org.gardetec.bean.Note;
import org.gardetec.bean.RequestResult;

/** 路由结果消费者 */
public final class RouteResultConsumer implements io.reactivex.functions.Consumer<Object> {
    public final RouteActivity activity;
    public final String routeTarget;
    public final Note note;

    public RouteResultConsumer(RouteActivity activity, String routeTarget, Note note) {
        this.activity = activity;
        this.routeTarget = routeTarget;
        this.note = note;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the reply is not a RequestResult.
        RequestResult requestResult = (RequestResult) o;
        // 返回传递结果
        if (requestResult.err == 0) {
            Intent intent = new Intent();
            // All random leaves selectedRoute null; its target names the choice then.
            intent.putExtra("ROUTE_SELECT", activity.selectedRoute == null ? routeTarget : activity.selectedRoute.name);
            intent.putExtra("ROUTE_AREA", activity.selectedArea);
            intent.putExtra("ROUTE_CFG", requestResult.noteConfig);
            intent.putExtra("ROUTE_TARGET", routeTarget);
            intent.putExtra("ROUTE_WAY", note.app);
            // For example, err 0 with selectedRoute named "R" and routeTarget "T" returns
            // ROUTE_SELECT "R" and ROUTE_TARGET "T".
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            Toast.makeText(activity.self, R.string.get_node_faile, Toast.LENGTH_SHORT).show();
        }
        // This runs on both branches, including after finish on success.
        activity.dismissDialog();
    }
}
