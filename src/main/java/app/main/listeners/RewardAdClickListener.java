/*
 * Dialog button handler that places an interstitial ad before a connect. It connects at once if
 * the last recorded show time is recent or no ad is loaded. Otherwise it shows the loaded ad, with
 * a callback that holds the connect task.
 */
package app.main.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import org.gardetec.fragment.NewMainFragment;

import advert.AdLoader;
import ads.AdShowCallback;
import ads.AdState;

public final class RewardAdClickListener implements DialogInterface.OnClickListener {

	public final NewMainFragment fragment;

	public RewardAdClickListener(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AdState adState = fragment.interstitialAd;
		ConnectRunnable connectRunnable = new ConnectRunnable(fragment);
		FragmentActivity activity = fragment.getActivity();
		long currentTimeMillis = System.currentTimeMillis();
		// -1 means no show time has been recorded, so that case falls through to the ad branch.
		long lastShowTime = adState.lastShowTime;
		// Connect right away while the stored timestamp is under five minutes old
		if (lastShowTime != -1L && currentTimeMillis - lastShowTime <= 300000L) {
			connectRunnable.run();
		} else {
			// With no loaded ad, it connects without one.
			AdLoader ad = adState.ad;
			if (ad != null) {
				ad.show(activity, new AdShowCallback(adState, connectRunnable));
				// Cleared so the same ad object is not shown twice, and a new load starts at once.
				adState.ad = null;
				adState.loadAd();
			} else {
				connectRunnable.run();
			}
		}
	}
}
