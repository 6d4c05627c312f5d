/*
 * Signs one account in on two device ids with StubServer, builds the device list the dialog
 * expects from the server's online query, and checks that clicking the other device's row finishes
 * the dialog with RESULT_OK and removes that device from the server's online set. Server calls
 * block with blockingFirst, so the list is complete before the activity is built.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import app.api.ApiRequestFactory;
import org.gardetec.bean.OnLineDevice;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnLineDevicesDialogActivityTest {
    @Test
    public void tappingADeviceLogsItOut() throws Exception {
        ScreenTestSupport.signIn("screens-dialog", "screens-dialog-this");
        // Opening a session for a second device id gives the account two online devices, which is
        // why the dialog must show exactly two rows.
        ApiRequestFactory.instance.service.getUserSession("screens-dialog", "screens-dialog-other", null).blockingFirst();
        JsonObject onlines = ApiRequestFactory.instance.service
                .queryOnlines("screens-dialog", "screens-dialog-this", null).blockingFirst();
        ArrayList<OnLineDevice> devices = new ArrayList<>();
        // queryOnlines returns an object keyed by device id, and the key is not inside each value,
        // so it is copied into deviceId after Gson parses the value.
        for (Map.Entry<String, JsonElement> e : onlines.entrySet()) {
            OnLineDevice device = new Gson().fromJson(e.getValue(), OnLineDevice.class);
            device.deviceId = e.getKey();
            devices.add(device);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnLineDevicesDialogActivity.class)
                .putParcelableArrayListExtra("EXTRA_ONLINE_DEVICE", devices);
        OnLineDevicesDialogActivity activity = Robolectric.buildActivity(OnLineDevicesDialogActivity.class, intent).setup().get();
        assertEquals(2, activity.mRecyclerView.getChildCount());

        // The object's key order is not fixed, so the other device's row is found from the list
        // order: row 0 if devices[0] is the other device, else row 1.
        activity.mRecyclerView.getChildAt(devices.get(0).deviceId.equals("screens-dialog-other") ? 0 : 1).performClick();
        ScreenTestSupport.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A fresh query after the click shows that the logout reached the server, not just the
        // local list.
        JsonObject left = ApiRequestFactory.instance.service
                .queryOnlines("screens-dialog", "screens-dialog-this", null).blockingFirst();
        assertFalse(left.has("screens-dialog-other"));
    }
}
