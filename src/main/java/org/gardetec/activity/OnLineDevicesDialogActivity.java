/*
 * Shows the online devices passed in the launching intent under EXTRA_ONLINE_DEVICE, in a vertical
 * list without a drawn status bar. Item clicks go to a DeviceItemClickListener that holds this
 * activity. The list from the intent goes straight to the adapter, so when the extra is absent the
 * adapter receives null.
 */
package org.gardetec.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import org.redguest.R;
import org.gardetec.bean.OnLineDevice;

import app.adapter.DeviceAdapter;
import app.vpn.BaseActivity;
import app.callback.DeviceItemClickListener;

public class OnLineDevicesDialogActivity extends BaseActivity {
    @BindView(R.id.online_devices_list)
    public RecyclerView mRecyclerView;
    public DeviceAdapter deviceAdapter;
    public ArrayList<OnLineDevice> onlineDevices;
    @Override
    public final int getLayoutId() { return R.layout.activity_online_dialog; }
    @Override
    public final boolean shouldDrawStatusBar(){return false;}
    @Override
    public final void init(Bundle savedInstanceState) {
        onlineDevices = getIntent().getParcelableArrayListExtra("EXTRA_ONLINE_DEVICE");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        deviceAdapter = new DeviceAdapter(onlineDevices);
        mRecyclerView.setAdapter(deviceAdapter);
        deviceAdapter.clickListener = new DeviceItemClickListener(this);
    }
}
