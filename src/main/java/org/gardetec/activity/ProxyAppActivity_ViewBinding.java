/*
 * Binds ProxyAppActivity's app list, loading panel and toolbar to the views proxy_app_list,
 * proxy_app_loading and proxy_app_toolbar inside the source view, and clears them in unbind. The
 * toolbar is cast to org.gardetec.view.Toolbar, so a view of another class with that id fails the
 * cast. A missing or mistyped view throws during binding, and unbinding twice throws
 * IllegalStateException.
 */
package org.gardetec.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.redguest.R;
import org.gardetec.view.Toolbar;

import butterknife.internal.Utils;

public class ProxyAppActivity_ViewBinding implements Unbinder {
    public ProxyAppActivity target;

    public ProxyAppActivity_ViewBinding(ProxyAppActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.proxy_app_list, "field 'mRecyclerView'"), R.id.proxy_app_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingPanel = Utils.castView(Utils.findRequiredView(source, R.id.proxy_app_loading, "field 'mLoadingPanel'"), R.id.proxy_app_loading, "field 'mLoadingPanel'", FrameLayout.class);
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.proxy_app_toolbar, "field 'mToolbar'"), R.id.proxy_app_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        ProxyAppActivity target= this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target= null;

        target.mRecyclerView= null;
        target.mLoadingPanel= null;
        target.mToolbar= null;
    }
}
