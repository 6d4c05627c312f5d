/*
 * Loads every link in the same WebView and returns true to mark it handled.
 */
package app.main.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class HelpWebViewClient extends WebViewClient {

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
