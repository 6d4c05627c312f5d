/*
 * Turns the online-devices JSON reply into a device list. Gson parses each member's value into a
 * device, and the member's key becomes its deviceId. The new list then replaces the activity's
 * devices, the count text is set from its size and the adapter is refreshed.
 */
package app.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.redguest.R;
import org.gardetec.activity.OnLineDevicesActivity;
import org.gardetec.bean.OnLineDevice;

public final class OnLineDevicesLoadHandler implements io.reactivex.functions.Consumer<Object> {
    public final OnLineDevicesActivity activity;

    public OnLineDevicesLoadHandler(OnLineDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        JsonObject data = (JsonObject) o;
        Objects.requireNonNull(activity);
        ArrayList<OnLineDevice> deviceList = new ArrayList<>();
        // Each member is keyed by the device id and holds the device as JSON
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            // A new Gson is made for each member, and the value is written back to a JSON string
            // before it is parsed.
            OnLineDevice device = new Gson().fromJson(entry.getValue().toString(), OnLineDevice.class);
            device.deviceId = entry.getKey();
            deviceList.add(device);
        }
        // An empty object gives an empty list and a shown count of 0.
        activity.onlineDevices = deviceList;
        activity.mDevicesCountText.setText(String.format(activity.getResources().getString(R.string.online_devices_count), activity.onlineDevices.size()));
        activity.deviceAdapter.setItems(activity.onlineDevices);
    }
}
