/*
 * Shows the user's check-in totals and sends a check-in request to the server when the button is
 * tapped. init reads the total count and whether a check-in is allowed from the launching intent,
 * then fills the labels and sets the button state. clickCheckIn builds a CheckIn from the device
 * id and the stored token and account, shows a loading dialog, and passes the server's reply to
 * CheckInResultHandler or ErrorCallback on the main thread.
 */
package org.gardetec.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ApiRequestFactory;

import app.vpn.BaseActivity;

import device.DeviceUtils;

import app.json.JsonUtils;

import org.redguest.R;
import org.gardetec.bean.CheckIn;

import app.callback.CheckInResultHandler;
import app.callback.ErrorCallback;

import app.ui.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckInActivity extends BaseActivity {

    @BindView(R.id.all_check_in_count)
    public TextView mAllCheckInText;
    @BindView(R.id.show_check_in_count)
    public TextView mShowCheckInCountText;
    @BindView(R.id.check_in_button)
    public Button mCheckInButton;
    public int checkInCount;
    public boolean canCheckIn;

    /**
     * The annotation names no view id; CheckInActivity_ViewBinding wires the button to this method
     * through a debounced listener.
     */
    @OnClick
    public void clickCheckIn() {
        CheckIn checkIn = new CheckIn();
        checkIn.deviceId = DeviceUtils.getDeviceId();
        checkIn.token = settings.getToken();
        checkIn.user = settings.getAccount();
        dialog = LoadingDialog.showLoading(this);
        // The request runs on the io scheduler and is observed on the main thread, so both
        // handlers may touch views.
        ApiRequestFactory
                .instance
                .service
                .checkIn(ApiRequestFactory.createBody(JsonUtils.toJson(checkIn)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckInResultHandler(this), new ErrorCallback(this, 0));
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        canCheckIn = getIntent().getBooleanExtra("CanCheckInKey", false);
        checkInCount = getIntent().getIntExtra("CheckInCountKey", 0);

        String text = String.format(getResources().getString(R.string.addup_check_in_total), checkInCount + "");
        mAllCheckInText.setText(text);

        // Shows the count modulo 7, e.g. 10 check-ins display 3 and 14 display 0.
        String text1 = String.format(getResources().getString(R.string.check_in_result_1), "" + (checkInCount % 7));
        mShowCheckInCountText.setText(text1);

        if (canCheckIn) {
            mCheckInButton.setClickable(true);
        } else {
            mCheckInButton.setClickable(false);
            mCheckInButton.setText(R.string.be_check_in);
        }
    }

    @Override
    public final boolean shouldDrawStatusBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @OnClick
    public void close() {
        finish();
    }

}
