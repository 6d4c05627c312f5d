package org.gardetec.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.redguest.R;
import org.gardetec.view.Toolbar;

import r1.c_2;

public class ProxyAppActivity_ViewBinding implements Unbinder {
    public ProxyAppActivity target;

    public ProxyAppActivity_ViewBinding(ProxyAppActivity target, View source) {
        this.target = target;

        target.mRecyclerView = c_2.a(c_2.b(source, R.id.proxy_app_list, "field 'mRecyclerView'"), R.id.proxy_app_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingPanel = c_2.a(c_2.b(source, R.id.proxy_app_loading, "field 'mLoadingPanel'"), R.id.proxy_app_loading, "field 'mLoadingPanel'", FrameLayout.class);
        target.mToolbar = c_2.a(c_2.b(source, R.id.proxy_app_toolbar, "field 'mToolbar'"), R.id.proxy_app_toolbar, "field 'mToolbar'", Toolbar.class);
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
