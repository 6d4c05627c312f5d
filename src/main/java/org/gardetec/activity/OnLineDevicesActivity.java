/*
 * Requests the online-device list for the account in settings and shows it in a vertical list
 * whose item clicks go to a DeviceLogoutClickListener. init starts queryOnlines with the account,
 * this device's id and the token. The request runs on an I/O thread, and its result is delivered
 * on the main thread to OnLineDevicesLoadHandler, or to OnLineDevicesLogErrorHandler on failure.
 * The list's adapter starts with null items. onDestroy broadcasts a session update and cancels the
 * request.
 */
package org.gardetec.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import org.redguest.R;

import app.adapter.DeviceAdapter;
import app.api.ApiRequestFactory;
import device.DeviceUtils;
import app.vpn.AppSettings;
import app.vpn.BaseActivity;
import app.callback.DeviceLogoutClickListener;
import app.callback.OnLineDevicesLoadHandler;
import app.callback.OnLineDevicesLogErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OnLineDevicesActivity extends BaseActivity {
    @BindView(R.id.online_devices_count)
    public TextView mDevicesCountText;
    @BindView(R.id.online_devices_list)
    public RecyclerView mRecyclerView;
    public DeviceAdapter deviceAdapter;
    public AppSettings appSettings;
    public ArrayList onlineDevices;
    public Disposable onlinesRequest;
    @Override
    public final int getLayoutId() { return R.layout.activity_online_devices; }

    @Override
    public final void init(Bundle savedInstanceState) {
        appSettings = AppSettings.instance;

            // Subscribing starts the request at once. Its Disposable is kept in onlinesRequest so
            // that onDestroy can dispose of it.
            onlinesRequest = ApiRequestFactory.instance.service
                .queryOnlines(appSettings.getAccount(), DeviceUtils.getDeviceId(), appSettings.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnLineDevicesLoadHandler(this), OnLineDevicesLogErrorHandler.INSTANCE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created with null rather than with an empty list.
        deviceAdapter = new DeviceAdapter(null);
        mRecyclerView.setAdapter(deviceAdapter);
        deviceAdapter.clickListener = new DeviceLogoutClickListener(this);
    }

    @Override
    public final void onDestroy() {
        // Let other screens refresh the user session after devices were logged out
        deliverBroadcast(actionIntent("UPDATE_USER_SESSION_ACTION"));
        // A list that has not arrived yet no longer reaches this screen.
        onlinesRequest.dispose();
        super.onDestroy();
    }
}
