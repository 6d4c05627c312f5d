/*
 * Checks the about screen's labels and its hidden debug dialog, which opens on the tenth tap of
 * the logo and shows the API host and port. Those values come from the static ApiConfig.current
 * and from AppSettings. The test sets both before building the screen, so the screen reads them
 * during setup.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.api.ApiConfig;
import app.vpn.AppSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsVersionUrlAndTheDebugDialogOnTheTenthTap() {
        ApiConfig.current = new ApiConfig();
        ApiConfig.current.ip = "api.example.net";
        ApiConfig.current.port = 443;
        // apply updates the in-memory preferences at once, so the screen built on the next line
        // already sees the link.
        AppSettings.instance.editor.putString("OFFICIAL_URL", "https://api.example.net/official.html").apply();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V 1.0", activity.mVersionText.getText().toString());
        assertEquals(activity.getString(R.string.official_url, "https://api.example.net/official.html"),
                activity.mOfficialText.getText().toString());

        // Nine taps open nothing. The check after the loop shows that the dialog needs exactly
        // ten.
        for (int i = 0; i < 9; i++) {
            activity.mAboutLogoImage.performClick();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.mAboutLogoImage.performClick();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message doubles as the failure text, so a failed run prints what the dialog showed.
        assertTrue(message, message.contains("api.example.net") && message.contains("443"));
    }
}
