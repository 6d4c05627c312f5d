/*
 * On err 0, returns the selected route, area, config, target and request mode as
 * RouteSearchActivity's OK result, stores the route as the last node and leaves through
 * onBackPressed. A nonzero err does nothing here.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;

import org.gardetec.activity.RouteSearchActivity;
import org.gardetec.bean.Note;
import org.gardetec.bean.RequestResult;

public final class RouteSearchResultCallback implements io.reactivex.functions.Consumer<Object> {

    public final RouteSearchActivity activity;
    public final String route;
    public final String area;
    public final String target;
    public final Note note;

    public RouteSearchResultCallback(RouteSearchActivity activity, String select, String area, String target, Note note) {
        this.activity = activity;
        // route holds the select part parsed from the result name, which is also the value
        // setLastNode saves.
        route = select;
        this.area = area;
        this.target = target;
        this.note = note;
    }

    @Override
    public final void accept(Object obj) {
        RequestResult result = (RequestResult) obj;
        if (result.err == 0) {
            Intent intent = new Intent();
            intent.putExtra("ROUTE_SELECT", route);
            intent.putExtra("ROUTE_AREA", area);
            intent.putExtra("ROUTE_CFG", result.noteConfig);
            intent.putExtra("ROUTE_TARGET", target);
            intent.putExtra("ROUTE_WAY", note.app);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.settings.setLastNode(route);
            // Calls onBackPressed rather than finish, so any back handling the activity overrides
            // runs as well.
            activity.onBackPressed();
        }
    }
}
