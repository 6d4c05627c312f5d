/*
 * Binds HelpFragment's two views from an inflated layout and releases them. The constructor finds
 * each required view by id and casts it into the matching field, and unbind sets those fields back
 * to null.
 */
package org.gardetec.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import org.redguest.R;

import butterknife.internal.Utils;

public class HelpFragment_ViewBinding implements Unbinder {

    public HelpFragment target;

    public HelpFragment_ViewBinding(HelpFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.help_webview, "field 'mWebView'"), R.id.help_webview, "field 'mWebView'", WebView.class);
        target.mSpinKitView = Utils.castView(Utils.findRequiredView(source, R.id.help_webview_loading, "field 'mSpinKitView'"), R.id.help_webview_loading, "field 'mSpinKitView'", SpinKitView.class);
    }

    @Override
    public final void unbind() {
        HelpFragment target = this.target;
        // A second unbind fails here because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mWebView = null;
        target.mSpinKitView = null;
    }
}
