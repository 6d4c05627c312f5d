/*
 * Item click handler for the online-devices list. It looks up the clicked device in the adapter
 * and, unless its id equals this device's id, shows a confirm dialog that names the device. The
 * yes button hands the device to DeviceLogoutConfirmListener, which sends the logout request;
 * cancel does nothing.
 */
package app.callback;

import androidx.appcompat.app.AlertDialog;

import org.redguest.R;
import org.gardetec.activity.OnLineDevicesActivity;
import org.gardetec.bean.OnLineDevice;
import app.adapter.BaseItemAdapter;
import device.DeviceUtils;

public final class DeviceLogoutClickListener implements BaseItemAdapter.ItemClickListener {
    public final OnLineDevicesActivity activity;

    public DeviceLogoutClickListener(OnLineDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int index) {
        // index must be a valid position in deviceAdapter.items, or get throws.
        OnLineDevice device = activity.deviceAdapter.items.get(index);
        // The current device cannot log itself out
        if (!device.deviceId.equals(DeviceUtils.getDeviceId())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
            builder.setTitle(R.string.hint);
            builder.setIcon(R.mipmap.ic_launcher);
            String message = String.format(activity.getResources().getString(R.string.will_logout_dev), device.devName);
            builder.setMessage(message);
            DeviceLogoutConfirmListener confirmListener = new DeviceLogoutConfirmListener(activity, device);
            builder.setPositiveButton(android.R.string.yes, confirmListener);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.create().show();
        }
    }
}
