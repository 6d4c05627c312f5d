/*
 * Handles a tap on a device row by asking the server to take that device offline. The request
 * sends the stored account and password, this device's id and the tapped device's id. Its reply
 * goes to an ActivityResultHandler with code 0, and errors go to the shared log consumer.
 */
package app.callback;

import app.adapter.BaseItemAdapter;
import app.api.ApiRequestFactory;
import device.DeviceUtils;
import org.gardetec.activity.OnLineDevicesDialogActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** 设备项点击监听器 */
public final class DeviceItemClickListener implements BaseItemAdapter.ItemClickListener {
    public final OnLineDevicesDialogActivity activity;

    public DeviceItemClickListener(OnLineDevicesDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The position must be a valid index into onlineDevices, or get throws
        // IndexOutOfBoundsException.
        String offlineName = activity.onlineDevices.get(position).deviceId;
        // The password is null when no "PASSWORD" preference is stored. The call runs on the io
        // scheduler and its callbacks run on the main thread, so the handlers can touch views.
        ApiRequestFactory.instance.service
                .offlineDevice(activity.settings.getAccount(), activity.settings.prefs.getString(
                        "PASSWORD", null), DeviceUtils.getDeviceId(), offlineName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityResultHandler(activity, 0), ErrorLogConsumer.INSTANCE);
    }
}
