/*
 * Attaches OnLineDevicesActivity's count text and device list to the views with ids
 * online_devices_count and online_devices_list inside the source view, and detaches them in
 * unbind. Each lookup throws if its view is missing or of the wrong type, and binding stops at the
 * first failure. unbind clears target first, so a second call throws IllegalStateException.
 */
package org.gardetec.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class OnLineDevicesActivity_ViewBinding implements Unbinder {
    public OnLineDevicesActivity target;

    public OnLineDevicesActivity_ViewBinding(OnLineDevicesActivity target, View source) {
        this.target = target;

        target.mDevicesCountText = Utils.castView(Utils.findRequiredView(source, R.id.online_devices_count, "field 'mDevicesCountText'"), R.id.online_devices_count, "field 'mDevicesCountText'", TextView.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.online_devices_list, "field 'mRecyclerView'"), R.id.online_devices_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        OnLineDevicesActivity target= this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target= null;

        target.mDevicesCountText= null;
        target.mRecyclerView= null;
    }
}
