/*
 * Opens AdActivity with an ad parsed from JSON. It checks that the picture loads from StubServer,
 * that both the text and the picture open the ad link as a view intent, and that the close icon
 * finishes the screen.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;

import org.gardetec.bean.Ad;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    @Test
    public void showsThePictureAndTextAndOpensTheLink() throws Exception {
        StubServer.start();
        // Gson maps the keys pic_url, ad_str and ad_url onto Ad's fields. ad.adUrl then holds the
        // link that both clicks must open.
        Ad ad = new Gson().fromJson("{\"pic_url\":\"https://" + StubServer.API_HOST + "/ad.png\","
                + "\"ad_str\":\"Faster routes\",\"ad_url\":\"https://" + StubServer.API_HOST + "/official.html\"}", Ad.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class).putExtra("ad", ad);
        AdActivity activity = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        // The picture arrives over the network, so the test waits until the image view has a
        // drawable.
        ScreenTestSupport.waitFor(() -> activity.mAdImage.getDrawable() != null);
        assertEquals("Faster routes", activity.mAdText.getText().toString());

        activity.mAdText.performClick();
        // Taking the started intent removes it, so the intent read after the image click belongs
        // to that click alone.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(ad.adUrl, opened.getDataString());
        activity.mAdImage.performClick();
        assertEquals(ad.adUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.mCloseImage.performClick();
        assertTrue(activity.isFinishing());
    }
}
