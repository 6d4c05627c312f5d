/*
 * Fills NodeActivity.mRecyclerView from the node_list view inside the given source, and clears it
 * again in unbind. Binding throws when the view is missing or is not a RecyclerView. A second
 * unbind throws IllegalStateException.
 */
package org.gardetec.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class NodeActivity_ViewBinding implements Unbinder {
    public NodeActivity target;

    public NodeActivity_ViewBinding(NodeActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.node_list, "field 'mRecyclerView'"), R.id.node_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        NodeActivity target= this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target= null;

        target.mRecyclerView= null;
    }
}
