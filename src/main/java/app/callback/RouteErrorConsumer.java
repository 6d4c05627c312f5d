package app.callback;

import android.widget.Toast;

import org.redguest.R;
import org.gardetec.activity.RouteActivity;

/** 路由错误消费者 */
public final class RouteErrorConsumer implements io.reactivex.functions.Consumer<Object> {
    public final RouteActivity activity;

    public RouteErrorConsumer(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object throwable) {
        // Every error, whatever its type, shows the same toast and closes the dialog. The activity
        // stays open.
        Toast.makeText(activity.self, R.string.network_error, Toast.LENGTH_SHORT).show();
        activity.dismissDialog();
    }
}
