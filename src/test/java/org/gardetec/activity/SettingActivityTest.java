/*
 * Opens each of SettingActivity's three choice rows, checks which radio the SpeedModeDialog
 * preselects, and picks another. It then checks that the choice is stored in AppSettings and
 * preselected when the row opens again. All three rows use the same dialog class, so each row's
 * options are read through the same fields globalRadio, threeRadio and proxyAppRadio.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import app.ui.SpeedModeDialog;
import app.vpn.AppSettings;
import org.gardetec.bean.ProtocolMode;
import org.gardetec.bean.SpeedMode;
import org.gardetec.view.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static SpeedModeDialog open(SettingActivity activity, int row) throws Exception {
        activity.findViewById(row).performClick();
        // Waits for a showing SpeedModeDialog, because the latest dialog may still be a dismissed
        // one from an earlier row; the width wait below makes sure layout has run before clicks.
        ScreenTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SpeedModeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        SpeedModeDialog dialog = (SpeedModeDialog) ShadowDialog.getLatestDialog();
        ScreenTestSupport.waitFor(() -> dialog.globalRadio.getWidth() > 0);
        return dialog;
    }

    private static boolean checked(RadioButton radio) {
        // The custom RadioButton shows its state as mRadioIcon's image, so a radio counts as
        // checked when that drawable was created from icon_selector.
        return shadowOf(((ImageView) radio.mRadioIcon).getDrawable()).getCreatedFromResId() == R.drawable.icon_selector;
    }

    private static void choose(SpeedModeDialog dialog, RadioButton radio) throws Exception {
        radio.performClick();
        // Picking a radio dismisses the dialog, and waiting for that lets the choice be saved
        // before the stored value is read.
        ScreenTestSupport.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void eachRowStoresItsChoiceAndPreselectsIt() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppSettings settings = AppSettings.instance;

        SpeedModeDialog dialog = open(activity, R.id.protocol_select);
        assertTrue(checked(dialog.threeRadio));
        choose(dialog, dialog.proxyAppRadio);
        // The same proxyAppRadio field means a different value per row: ProtocolMode.TCP here,
        // smart route off on the route row, SpeedMode.APP_PROXY on the speed row.
        assertEquals(ProtocolMode.TCP, settings.prefs.getString("VPN_SELECT_PROTOCOL", null));
        dialog = open(activity, R.id.protocol_select);
        assertTrue(checked(dialog.proxyAppRadio));
        assertFalse(checked(dialog.threeRadio));
        dialog.dismiss();

        dialog = open(activity, R.id.route_select);
        assertTrue(checked(dialog.globalRadio));
        choose(dialog, dialog.proxyAppRadio);
        assertFalse(settings.isSmartRoute());
        assertTrue(checked(open(activity, R.id.route_select).proxyAppRadio));
        // The dialog opened inside the assertion has no local name, so it is dismissed through
        // ShadowDialog.
        ShadowDialog.getLatestDialog().dismiss();

        dialog = open(activity, R.id.speed_mode_select);
        assertTrue(checked(dialog.globalRadio));
        choose(dialog, dialog.proxyAppRadio);
        assertEquals(SpeedMode.APP_PROXY, settings.prefs.getInt("VPN_SPEED_MODE", -1));
        // Choosing the app-proxy speed mode also starts another activity for a result, with
        // request code 2166.
        assertEquals(2166, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertTrue(checked(open(activity, R.id.speed_mode_select).proxyAppRadio));
    }
}
