/*
 * Installs test packages into Robolectric's package manager and opens the per-app proxy picker
 * once its loading panel hides. It checks that rows are sorted by label ignoring case and that a
 * toggled switch is returned on back and saved in AppSettings. It also checks that a reopened
 * picker shows the saved switch. Test labels all start with "T " so rows() can ignore any other
 * packages the environment reports.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.vpn.AppSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ProxyAppActivityTest {
    /**
     * Registers a package whose label is in nonLocalizedLabel, so it is shown without a resource
     * lookup, and gives it an icon so getApplicationIcon has a drawable for the row.
     */
    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        pm.setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
    }

    private static ProxyAppActivity open() throws Exception {
        ProxyAppActivity activity = Robolectric.buildActivity(ProxyAppActivity.class).setup().get();
        // Rows are only read once the panel is GONE; before that the list may still be empty.
        ScreenTestSupport.waitFor(() -> activity.mLoadingPanel.getVisibility() == View.GONE);
        return activity;
    }

    /** Rows of the test's packages, in the order shown. */
    private static List<View> rows(ProxyAppActivity activity) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < activity.mRecyclerView.getChildCount(); i++) {
            View row = activity.mRecyclerView.getChildAt(i);
            // Only laid-out RecyclerView children are seen, so this relies on the three test rows
            // fitting on screen.
            if (((TextView) row.findViewById(R.id.app_item_name)).getText().toString().startsWith("T ")) {
                rows.add(row);
            }
        }
        return rows;
    }

    @Test
    public void listsAppsByNameAndKeepsTheSwitches() throws Exception {
        install("com.example.zulu", "T zulu maps");
        install("com.example.mail", "T Mail");
        install("com.example.alpha", "T alpha notes");
        ProxyAppActivity activity = open();
        List<View> rows = rows(activity);
        assertEquals(3, rows.size());
        // The order alpha, Mail, zulu proves a case-insensitive sort: a plain code-point sort
        // would put "T Mail" first, since uppercase M sorts before lowercase a.
        assertEquals("T alpha notes", ((TextView) rows.get(0).findViewById(R.id.app_item_name)).getText().toString());
        assertEquals("T Mail", ((TextView) rows.get(1).findViewById(R.id.app_item_name)).getText().toString());
        rows.get(1).findViewById(R.id.app_item_switch).performClick();

        // The back key is what sets the result and finishes, and it does so inside onKeyDown, so
        // isFinishing holds at once without waiting.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        HashSet<?> result = (HashSet<?>) shadowOf(activity).getResultIntent().getSerializableExtra("ProxyAppData");
        assertTrue(result.contains("com.example.mail"));
        assertTrue(AppSettings.instance.getVpnOverApps().contains("com.example.mail"));

        // A new activity rereads the saved set, so row 1 (Mail) starts checked and row 0 (alpha)
        // does not.
        rows = rows(open());
        assertTrue(((CompoundButton) rows.get(1).findViewById(R.id.app_item_switch)).isChecked());
        assertTrue(!((CompoundButton) rows.get(0).findViewById(R.id.app_item_switch)).isChecked());
    }
}
