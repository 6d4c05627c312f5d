/*
 * Signs one account in from two devices, then checks the online-devices screen. It must list both
 * devices, mark this device's row as the local machine where a click does nothing, and log the
 * other device out after the confirm dialog.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.api.ApiRequestFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OnLineDevicesActivityTest {
    /**
     * Finds a row by its device id through the adapter's item order, which assumes the recycler's
     * children follow that order. Returns null when no item has the id.
     */
    private static View row(OnLineDevicesActivity activity, String deviceId) {
        for (int i = 0; i < activity.deviceAdapter.items.size(); i++) {
            if (activity.deviceAdapter.items.get(i).deviceId.equals(deviceId)) {
                return activity.mRecyclerView.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsTheDevicesAndLogsAnotherOneOut() throws Exception {
        ScreenTestSupport.signIn("screens-onlines", "screens-onlines-this");
        // A second session for the same account under another device id gives the server two
        // devices, and blockingFirst waits for that session to exist.
        ApiRequestFactory.instance.service.getUserSession("screens-onlines", "screens-onlines-other", null).blockingFirst();
        OnLineDevicesActivity activity = Robolectric.buildActivity(OnLineDevicesActivity.class).setup().get();
        // The list arrives over the network, so the test waits for it.
        ScreenTestSupport.waitFor(() -> activity.onlineDevices != null);
        assertEquals(activity.getString(R.string.online_devices_count, 2), activity.mDevicesCountText.getText().toString());
        assertEquals(2, activity.mRecyclerView.getChildCount());

        View self = row(activity, "screens-onlines-this");
        assertEquals(activity.getString(R.string.local_machine),
                ((TextView) self.findViewById(R.id.device_item_option)).getText().toString());
        assertEquals("内网IP内网IP", ((TextView) self.findViewById(R.id.device_item_area)).getText().toString());
        self.performClick();
        // Clicking this device's own row opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        View other = row(activity, "screens-onlines-other");
        assertEquals(activity.getString(R.string.logout),
                ((TextView) other.findViewById(R.id.device_item_option)).getText().toString());
        other.performClick();
        ScreenTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming logs the other device out, and the list then shrinks to one row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ScreenTestSupport.waitFor(() -> activity.deviceAdapter.items.size() == 1);
        assertEquals(1, activity.mRecyclerView.getChildCount());
    }
}
