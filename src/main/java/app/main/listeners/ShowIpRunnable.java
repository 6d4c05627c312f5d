/*
 * UI-thread step that writes the first two octets of the fetched IP, masked, plus route option
 * fields 1 and 3 into the address text.
 */
package app.main.listeners;

import org.gardetec.fragment.NewMainFragment;

public final class ShowIpRunnable implements Runnable {

	public final NewMainFragment fragment;

	public final String[] ips;

	public ShowIpRunnable(NewMainFragment fragment, String[] ips) {
		this.fragment = fragment;
		this.ips = ips;
	}

	@Override
	public final void run() {
		// Skipped when the IP lookup failed, and also when routeOptions has fewer than four
		// entries.
		if (ips.length > 1) {
			if (fragment.routeOptions.length > 3) {
				fragment.mAddressIpText.setText(ips[0] + "." + ips[1] + ".***.***  " + fragment.routeOptions[1] + "  " + fragment.routeOptions[3]);
			}
		}
	}
}
