/*
 * Chrome client for the help page's WebView. It hides the fragment's loading spinner only when
 * progress reaches exactly 100; lower values leave it visible.
 */
package app.main.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.gardetec.fragment.HelpFragment;

public final class HelpChromeClient extends WebChromeClient {

	public final HelpFragment helpFragment;

	public HelpChromeClient(HelpFragment fragment) {
		helpFragment = fragment;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
			helpFragment.mSpinKitView.setVisibility(View.GONE);
		}
	}
}
