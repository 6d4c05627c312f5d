/*
 * Handles a node tap in NodeActivity: it picks one of that node's routes at random, shows a
 * loading dialog while requesting that route's config, and marks only that node as checked. The
 * reply goes to NodeRouteResultCallback and errors go to NodeDialogCallback, while the check mark
 * updates at once, before any reply arrives.
 */
package app.callback;

import java.util.Random;

import app.adapter.BaseItemAdapter;
import device.DeviceUtils;
import app.json.JsonUtils;
import app.api.ApiRequestFactory;
import app.ui.LoadingDialog;
import org.gardetec.activity.NodeActivity;
import org.gardetec.bean.NodeItem;
import org.gardetec.bean.Note;
import org.gardetec.bean.RouteBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RandomRouteItemClickListener implements BaseItemAdapter.ItemClickListener {

    public final NodeActivity activity;

    public RandomRouteItemClickListener(NodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int index) {
        final NodeItem nodeItem = this.activity.nodeItems.get(index);
        final Random rand = new Random();
        // The remainder can be negative, so Math.abs maps it into 0..size-1: nextInt -7 with size
        // 3 gives -1, which becomes index 1. The node needs at least one route, since the modulo
        // divides by size.
        final int size = nodeItem.mRouteBeans.size();

        // Picks a random route of the selected node
        final RouteBean bean = nodeItem.mRouteBeans.get(Math.abs(rand.nextInt() % size));
        final String target = bean.target;
        final String mSelect = nodeItem.mName;

        final Note note = new Note();
        note.user = activity.settings.getAccount();
        note.token = activity.settings.getToken();
        note.deviceId = DeviceUtils.getDeviceId();
        note.target = target;
        note.app = "get_static_cfg";
        activity.dialog = LoadingDialog.showLoading(activity.self);

        ApiRequestFactory.instance.service.getNodeConfig(ApiRequestFactory.createBody(JsonUtils.toJson(note))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NodeRouteResultCallback(activity, mSelect, target, note), new NodeDialogCallback(activity));

        // Every node's flag is cleared before the tapped one is set, so at most one node shows as
        // checked after the redraw.
        for (final NodeItem nodeItem2 : this.activity.nodeItems) {
            nodeItem2.isCheck = false;
        }
        nodeItem.isCheck = true;
        this.activity.adapter.notifyDataSetChanged();
    }
}
