/*
 * Shows one row per online device with an icon chosen by platform type, the device name and a
 * label that marks the local device or offers logout. The row also shows the remote address passed
 * through NetUtils.decode and a location string. The local device is recognised by comparing each
 * device id with DeviceUtils.getDeviceId, which is read once when the adapter is built.
 */
package app.adapter;

import android.widget.TextView;

import java.util.List;
import java.util.Objects;

import org.redguest.R;
import org.gardetec.bean.OnLineDevice;

import device.DeviceUtils;
import network.NetUtils;

public final class DeviceAdapter extends BaseItemAdapter<OnLineDevice> {
    public String localDeviceId = DeviceUtils.getDeviceId();

    public DeviceAdapter(List<OnLineDevice> data) {
        super(R.layout.device_item2, data);
    }

    @Override
    public final void bindItem(BaseItemAdapter<OnLineDevice>.ItemViewHolder vh, OnLineDevice device) {
        String deviceType = device.deviceType;
        // A null type throws NullPointerException before the switch. An unlisted type leaves the
        // icon untouched, so a recycled row keeps its previous icon.
        Objects.requireNonNull(deviceType);
        switch (deviceType) {
            case "android":
                vh.setIconRes(R.drawable.icon_android);
                break;
            case "pc":
                vh.setIconRes(R.drawable.icon_win);
                break;
            case "ios":
                vh.setIconRes(R.drawable.icon_ios);
                break;
        }
        ((TextView) vh.findView(R.id.device_item_name)).setText(device.devName);
        // The comparison calls equals on device.deviceId, so a null device id throws.
        if (device.deviceId.equals(this.localDeviceId)) {
            ((TextView) vh.findView(R.id.device_item_option)).setText(R.string.local_machine);
        } else {
            ((TextView) vh.findView(R.id.device_item_option)).setText(R.string.logout);
        }
        ((TextView) vh.findView(R.id.device_item_ip)).setText(NetUtils.decode(device.remoteIp));
        ((TextView) vh.findView(R.id.device_item_area)).setText(device.remoteNation + device.remoteProvince + device.remoteCity + device.remoteIsp);
    }
}
