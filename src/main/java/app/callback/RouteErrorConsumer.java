package app.callback;

import android.widget.Toast;

import org.redguest.R;
import app.vpn.BaseActivity;

/** 路由错误消费者 */
public final class RouteErrorConsumer implements io.reactivex.functions.Consumer<Object> {
    public final BaseActivity activity;

    public RouteErrorConsumer(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object throwable) {
        // Every error, whatever its type, shows the same toast and closes the dialog. The activity
        // (the route or the route search screen) stays open.
        Toast.makeText(activity.self, R.string.network_error, Toast.LENGTH_SHORT).show();
        activity.dismissDialog();
    }
}
