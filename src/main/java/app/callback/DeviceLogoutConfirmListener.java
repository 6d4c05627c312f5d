/*
 * Sends the logout request for one chosen device when the confirm dialog's yes button is pressed.
 * The request carries the saved account and password, this device's id and the target device's id.
 * It runs on the io scheduler, its reply is handled on the main thread by DeviceOfflineHandler,
 * and any error is only logged.
 */
package app.callback;

import android.content.DialogInterface;

import org.gardetec.activity.OnLineDevicesActivity;
import org.gardetec.bean.OnLineDevice;
import app.api.ApiRequestFactory;
import device.DeviceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DeviceLogoutConfirmListener implements DialogInterface.OnClickListener {
    public final OnLineDevicesActivity activity;
    public final OnLineDevice device;

    public DeviceLogoutConfirmListener(OnLineDevicesActivity activity, OnLineDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiRequestFactory.instance.service.offlineDevice(activity.appSettings.getAccount(), activity.appSettings.prefs.getString("PASSWORD", null), DeviceUtils.getDeviceId(), device.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceOfflineHandler(activity, device), OnLineDevicesErrorLogger.INSTANCE);
    }
}
