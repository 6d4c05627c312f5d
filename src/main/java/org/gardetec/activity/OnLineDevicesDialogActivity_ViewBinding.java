package org.gardetec.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.redguest.R;

import r1.c_2;

public class OnLineDevicesDialogActivity_ViewBinding implements Unbinder {
    public OnLineDevicesDialogActivity target;

    public OnLineDevicesDialogActivity_ViewBinding(OnLineDevicesDialogActivity target, View source) {
        this.target = target;

        target.mRecyclerView = c_2.a(c_2.b(source, R.id.online_devices_list, "field 'mRecyclerView'"), R.id.online_devices_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        OnLineDevicesDialogActivity target= this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target= null;

        target.mRecyclerView= null;
    }
}
