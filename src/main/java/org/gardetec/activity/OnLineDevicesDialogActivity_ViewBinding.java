/*
 * Binds and unbinds this dialog activity's single RecyclerView, found under online_devices_list in
 * the source view. Binding throws if that view is missing or is not a RecyclerView. unbind nulls
 * the field, and it throws IllegalStateException when called after an earlier unbind.
 */
package org.gardetec.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class OnLineDevicesDialogActivity_ViewBinding implements Unbinder {
    public OnLineDevicesDialogActivity target;

    public OnLineDevicesDialogActivity_ViewBinding(OnLineDevicesDialogActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.online_devices_list, "field 'mRecyclerView'"), R.id.online_devices_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        OnLineDevicesDialogActivity target= this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target= null;

        target.mRecyclerView= null;
    }
}
