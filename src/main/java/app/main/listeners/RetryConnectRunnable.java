/*
 * Task that first dismisses the host's dialog, then has the fragment restart the VPN.
 */
package app.main.listeners;

import org.gardetec.fragment.NewMainFragment;

public final class RetryConnectRunnable implements Runnable {

	public final NewMainFragment fragment;

	public RetryConnectRunnable(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.host.dismissDialog();
		fragment.restartVpn();
	}
}
