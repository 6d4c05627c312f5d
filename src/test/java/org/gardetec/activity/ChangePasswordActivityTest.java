/*
 * Drives the password screen through two entry checks, then a real change for the signed-in
 * account on StubServer, and finally the back button.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    /**
     * Both fields are filled before the click, because the button reads them at click time.
     */
    private static void submit(ChangePasswordActivity activity, String first, String second) {
        activity.mFirstPasswordEditText.setText(first);
        activity.mSecondPasswordEditText.setText(second);
        activity.mChangeButton.performClick();
    }

    @Test
    public void checksTheEntriesThenChangesThePassword() throws Exception {
        ScreenTestSupport.signIn("screens-password", "screens-password-device");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // An empty first entry is refused with the hint toast. The mismatched pair that follows is
        // refused with its own toast.
        submit(activity, "", "secret");
        assertEquals(activity.getString(R.string.intput_password_hint), ShadowToast.getTextOfLatestToast());
        submit(activity, "secret1", "secret2");
        assertEquals(activity.getString(R.string.pass_need_keep_like), ShadowToast.getTextOfLatestToast());

        submit(activity, "new-secret", "new-secret");
        String success = activity.getString(R.string.pass_change_success);
        // The success toast appears only after the server answers, so the test polls for it
        // instead of asserting at once.
        ScreenTestSupport.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        activity.mBackImageButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
