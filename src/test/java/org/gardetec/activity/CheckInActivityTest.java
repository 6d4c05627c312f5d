/*
 * Opens the check-in screen the way a caller would, with extras saying a check-in is allowed and
 * six are done, then checks in against StubServer. A second screen with the same extras shows that
 * the server, not the extras, stops a second check-in. A token that does not match surfaces the
 * server's own message.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.vpn.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {
    /**
     * CanCheckInKey turns the button on, and CheckInCountKey gives the starting total of 6.
     */
    private static CheckInActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class)
                .putExtra("CanCheckInKey", true).putExtra("CheckInCountKey", 6);
        return Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
    }

    @Test
    public void checksInOnceADay() throws Exception {
        ScreenTestSupport.signIn("screens-checkin", "screens-checkin-device");
        CheckInActivity activity = open();
        assertEquals(activity.getString(R.string.addup_check_in_total, "6"), activity.mAllCheckInText.getText().toString());
        assertEquals(activity.getString(R.string.check_in_result_1, "6"), activity.mShowCheckInCountText.getText().toString());

        activity.mCheckInButton.performClick();
        // The count moves from 6 to 7 only once the server accepts, so the test waits on the
        // field.
        ScreenTestSupport.waitFor(() -> activity.checkInCount == 7);
        assertEquals(activity.getString(R.string.addup_check_in_total, "7"), activity.mAllCheckInText.getText().toString());
        // After checking in, the result line reads 0 while the total reads 7.
        assertEquals(activity.getString(R.string.check_in_result_1, "0"), activity.mShowCheckInCountText.getText().toString());
        assertFalse(activity.mCheckInButton.isClickable());
        assertEquals(activity.getString(R.string.be_check_in), activity.mCheckInButton.getText().toString());

        // The fresh screen still believes a check-in is allowed. The server refuses it, a dialog
        // appears and the count stays at 6.
        CheckInActivity again = open();
        again.mCheckInButton.performClick();
        ScreenTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(6, again.checkInCount);

        // Any other error, here a token that is not the device's, shows the server's message too.
        AppSettings.instance.editor.putString("TOKEN", "not-this-device").commit();
        again.mCheckInButton.performClick();
        ScreenTestSupport.waitFor(() -> "login failed".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The screen's own dialog is hidden again once the error has come back.
        assertFalse(again.dialog.isShowing());

        again.findViewById(R.id.close).performClick();
        // Finishing may follow the click asynchronously, so the test polls isFinishing.
        ScreenTestSupport.waitFor(again::isFinishing);
    }
}
