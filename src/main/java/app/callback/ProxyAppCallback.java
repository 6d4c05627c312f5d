/*
 * Holds the proxy app activity for the app item listener role and adds no behaviour of its own.
 */
package app.callback;

import app.adapter.AppItemAdapter;
import org.gardetec.activity.ProxyAppActivity;

/** 代理应用回调 */
public final class ProxyAppCallback implements AppItemAdapter.AppItemListener {
    public final ProxyAppActivity activity;

    public ProxyAppCallback(ProxyAppActivity activity) {
        this.activity = activity;
    }
}
