/*
 * Checks the navigation screen over the routes that a full launch downloaded. In plain mode a row
 * opens its site link. In tag mode rows pick tags, the header counts the matching servers, and the
 * right toolbar button returns the picked tags.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.gardetec.bean.Navigation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    @Test
    public void sectionsOpenLinks() throws Exception {
        // The launch fills the database that the sections are read from.
        ScreenTestSupport.launch();
        NavigationActivity activity = ScreenTestSupport.start(NavigationActivity.class, new Intent());
        // Three national sites and one sga site come from the downloaded data.
        assertEquals(3, activity.nationalAdapter.getItemCount());
        assertEquals(1, activity.sgaAdapter.getItemCount());
        ((ViewGroup) activity.mJpList.getChildAt(0)).getChildAt(1).performClick();
        // Clicking child 1 of the first jp row starts a view intent for that site.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://abema.tv", link.getDataString());
    }

    @Test
    public void tagModeCountsServersAndReturnsTags() throws Exception {
        ScreenTestSupport.launch();
        // is_tag switches the screen to tag mode, and server_count 9 is the total shown in the
        // header.
        Intent intent = new Intent().putExtra("is_tag", true).putExtra("server_count", 9);
        NavigationActivity activity = ScreenTestSupport.start(NavigationActivity.class, intent);
        String format = activity.getString(R.string.tag_server_count);
        // With no tag picked, the header shows 9 of 9 servers.
        assertEquals(String.format(format, 9, 9), activity.mTagServerCountText.getText().toString());
        ((ViewGroup) activity.mChinaList.getChildAt(0)).getChildAt(1).performClick();
        // After the first cn row's tag is picked, 4 of the 9 servers match.
        assertEquals(String.format(format, 4, 9), activity.mTagServerCountText.getText().toString());
        ((ViewGroup) activity.mHkList.getChildAt(0)).getChildAt(0).performClick();
        // Adding the first hk tag leaves 0 of 9 matching.
        assertEquals(String.format(format, 0, 9), activity.mTagServerCountText.getText().toString());
        ((ViewGroup) activity.mHkList.getChildAt(0)).getChildAt(0).performClick();
        // The right button returns RESULT_OK with the picked tags, and cn_iqiyi is the first of
        // them.
        activity.mToolbar.mRightButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<Navigation> tags = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("select_tag");
        assertEquals("cn_iqiyi", tags.get(0).nav);

        // A fresh screen with nothing picked gives RESULT_CANCELED from the same button.
        activity = ScreenTestSupport.start(NavigationActivity.class, intent);
        activity.mToolbar.mRightButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
