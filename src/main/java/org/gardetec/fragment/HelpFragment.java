/*
 * Shows a help page in an embedded WebView. initViews sets the view up for zoom, images and
 * JavaScript, attaches a chrome client that gets this fragment and a plain page client, and then
 * loads the URL stored in preferences under HELP_URL. onAction does nothing here.
 */
package org.gardetec.fragment;

import app.main.listeners.BaseFragment;
import app.main.listeners.HelpChromeClient;
import app.main.listeners.HelpWebViewClient;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;

import org.redguest.R;

public class HelpFragment extends BaseFragment {

    @BindView(R.id.help_webview)
    public WebView mWebView;

    @BindView(R.id.help_webview_loading)
    public SpinKitView mSpinKitView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {

        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        // With both of these on, the page is laid out at its own declared width and starts zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);

        settings.setLoadsImagesAutomatically(true); //支持自动加载图片

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置 https 和 http 混合模式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // The chrome client gets this fragment, so it can reach the fragment's bound fields.
        mWebView.setWebChromeClient(new HelpChromeClient(this));
        mWebView.setWebViewClient(new HelpWebViewClient());
        // If HELP_URL was never stored, the default null is passed straight to loadUrl.
        String url = loadState.prefs.getString("HELP_URL", null);
        mWebView.loadUrl(url);
    }

    @Override
    public final void onAction() {

    }
}
