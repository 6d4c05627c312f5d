/*
 * Serves two roles depending on owner type. As the item listener for RouteSearchActivity, it hides
 * the keyboard, records the tapped result and requests that result's config, sending replies to
 * RouteSearchResultCallback and errors to RouteErrorConsumer. As a timer tick callback for
 * VpnTimerController, it runs the timeout task when the tick value is 3600.
 */
package app.callback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.TimeUnit;

import app.adapter.BaseItemAdapter;
import timer.CountdownTimer;
import device.DeviceUtils;
import app.json.JsonUtils;
import app.api.ApiRequestFactory;
import vpn.VpnTimerController;
import app.ui.LoadingDialog;
import org.gardetec.activity.RouteSearchActivity;
import org.gardetec.bean.Note;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RouteSearchItemListener implements BaseItemAdapter.ItemClickListener, CountdownTimer.TimerTickCallback {

    public final Object owner;

    public RouteSearchItemListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onItemClick(int position) {
        final RouteSearchActivity routeSearchActivity = (RouteSearchActivity) this.owner;
        InputMethodManager systemService = (InputMethodManager) routeSearchActivity.self.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = routeSearchActivity.mSearchEdit;
        systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
        routeSearchActivity.selectedRoute = routeSearchActivity.searchAdapter.items.get(position);
        Note note = new Note();
        note.user = routeSearchActivity.settings.getAccount();
        note.token = routeSearchActivity.settings.getToken();
        note.deviceId = DeviceUtils.getDeviceId();
        note.target = routeSearchActivity.selectedRoute.target;
        // Names that contain the fixed label request get_dyn_cfg; all other names request
        // get_static_cfg.
        if (routeSearchActivity.selectedRoute.name.contains("动态线路")) {
            note.app = "get_dyn_cfg";
        } else {
            note.app = "get_static_cfg";
        }
        // Example: the name North(East-7) gives area North and select 7. Only the text between the
        // first and second dash becomes select, with any ")" removed.
        String str = routeSearchActivity.selectedRoute.name;
        // The area is the part before "(", the selection follows the "-"
        String area = str.substring(0, str.indexOf("("));
        String select = str.split("-")[1].replace(")", "");

        // The dialog is shown before the request starts, and the error consumer receives the same
        // activity.
        routeSearchActivity.dialog = LoadingDialog.showLoading(routeSearchActivity.self);
        ApiRequestFactory.instance.service.getNodeConfig(ApiRequestFactory.createBody(JsonUtils.toJson(note)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RouteSearchResultCallback(routeSearchActivity, select, area, routeSearchActivity.selectedRoute.target, note), new RouteErrorConsumer(routeSearchActivity));
    }

    @Override
    public final void onTick(long j, TimeUnit timeUnit) {
        // Only a tick of exactly 3600 triggers this. With no onTimeout set, nothing runs and the
        // timer is not stopped.
        VpnTimerController vpnTimerController = (VpnTimerController) this.owner;
        // Runs the timeout task once the countdown reaches 3600
        if (j == 3600) {
            Runnable runnable = vpnTimerController.onTimeout;
            if (runnable != null) {
                runnable.run();
                vpnTimerController.stop();
            }
        }
    }
}
