/*
 * Applies the reply to a device-logout request. On err 0 the device is removed from the adapter's
 * list and the list is redrawn; otherwise a failure toast is shown and the list is left unchanged.
 */
package app.callback;

import android.widget.Toast;

import java.util.Objects;

import org.redguest.R;
import org.gardetec.activity.OnLineDevicesActivity;
import org.gardetec.bean.OnLineDevice;
import org.gardetec.bean.RequestResult;

public final class DeviceOfflineHandler implements io.reactivex.functions.Consumer<Object> {
    public final OnLineDevicesActivity activity;
    public final OnLineDevice device;

    public DeviceOfflineHandler(OnLineDevicesActivity activity, OnLineDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void accept(Object o) {
        RequestResult result = (RequestResult) o;
        Objects.requireNonNull(activity);
        if (result.err == 0) {
            // remove matches by equals, so the list must hold this object or one equal to it; if
            // none matches, nothing is removed.
            activity.deviceAdapter.items.remove(device);
            activity.deviceAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity.self, R.string.device_offline_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
