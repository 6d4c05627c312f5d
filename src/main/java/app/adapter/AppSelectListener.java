/*
 * Reacts to a toggle of an app row's switch by storing the new state on the bound AppInfo. When
 * the adapter has a listener, it also adds or removes the package name in the selectedPackages set
 * of that listener's activity.
 */
package app.adapter;

import android.widget.CompoundButton;

import java.util.Objects;

import org.gardetec.bean.AppInfo;

import app.callback.ProxyAppCallback;

public final class AppSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final AppItemAdapter adapter;
    public final AppInfo appInfo;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Fails fast with NullPointerException if the listener was built without an adapter.
        Objects.requireNonNull(this.adapter);
        this.appInfo.isSelect = isChecked;
        AppItemAdapter.AppItemListener appItemListener = this.adapter.listener;
        if (appItemListener != null) {
            String packageName = this.appInfo.mPackage;
            // The listener is treated as a ProxyAppCallback, so any other AppItemListener
            // implementation throws ClassCastException here.
            ProxyAppCallback callback = (ProxyAppCallback) appItemListener;
            if (isChecked) {
                callback.activity.selectedPackages.add(packageName);
            } else {
                callback.activity.selectedPackages.remove(packageName);
            }
        }
    }

    public AppSelectListener(AppItemAdapter appItemAdapter, AppInfo info) {
        this.adapter = appItemAdapter;
        this.appInfo = info;
    }
}
