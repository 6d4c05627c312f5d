/*
 * Shows the outcome of a payment: the amount, the purchased menu and a success or failure message.
 * All three values come from the launching Intent's extras and are read in init.
 */
package org.gardetec.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.vpn.BaseActivity;

import butterknife.BindView;

import org.redguest.R;

public class ShopSuccessDialogActivity extends BaseActivity {
  @BindView(R.id.shop_success_pay_count) public TextView mTextPayCount;
  @BindView(R.id.shop_success_menu_able) public TextView mTextMenu;
  @BindView(R.id.shop_success_pay_statue) public TextView mTextPayState;

  public String moneyCount;
  public String menu;
  public boolean paySuccess;

  @Override
  public final void init(Bundle savedInstanceState) {
    // Missing string extras come back null and are passed to setText as is; a missing
    // PAY_STATE_EXTRA reads as false and shows pay_fail.
    moneyCount = getIntent().getStringExtra("MONEY_COUNT_EXTRA");
    menu = getIntent().getStringExtra("MENU_EXTRA");
    paySuccess = getIntent().getBooleanExtra("PAY_STATE_EXTRA", false);
    // The bound TextViews are used here, so view binding must already have run when init is
    // called.
    mTextPayCount.setText(moneyCount);
    mTextMenu.setText(menu);
    mTextPayState.setText(paySuccess ? R.string.pay_success : R.string.pay_fail);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_shop_success_dialog;
  }

  @Override
  public final boolean shouldDrawStatusBar() {
    return false;
  }
}
