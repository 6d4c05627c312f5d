/*
 * Builds ShopSuccessDialogActivity from intent extras and checks that the amount and menu are
 * shown as given and that PAY_STATE_EXTRA selects the pay_success or pay_fail string.
 */
package org.gardetec.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.redguest.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopSuccessDialogActivityTest {
    /**
     * Amount and menu are passed as strings and the pay state as a boolean; only the pay state
     * differs between calls.
     */
    private static ShopSuccessDialogActivity open(boolean paid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSuccessDialogActivity.class)
                .putExtra("MONEY_COUNT_EXTRA", "30.00").putExtra("MENU_EXTRA", "30 days")
                .putExtra("PAY_STATE_EXTRA", paid);
        return Robolectric.buildActivity(ShopSuccessDialogActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePayResultFromTheExtras() {
        ShopSuccessDialogActivity activity = open(true);
        assertEquals("30.00", activity.mTextPayCount.getText().toString());
        assertEquals("30 days", activity.mTextMenu.getText().toString());
        assertEquals(activity.getString(R.string.pay_success), activity.mTextPayState.getText().toString());
        // A second activity built with false shows pay_fail, covering the other branch.
        assertEquals(activity.getString(R.string.pay_fail), open(false).mTextPayState.getText().toString());
    }
}
