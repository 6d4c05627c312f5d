/*
 * Shows a connect-success toast and fills the address text with the decoded server IP, masked,
 * followed by the selected route area.
 */
package app.main.listeners;

import android.widget.Toast;

import org.redguest.R;
import org.gardetec.fragment.NewMainFragment;

import network.NetUtils;

public final class ConnectSuccessRunnable implements Runnable {

	public final NewMainFragment fragment;

	public ConnectSuccessRunnable(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		Toast.makeText(fragment.host, R.string.connect_success, Toast.LENGTH_SHORT).show();
		String[] ipSegments = NetUtils.decode(fragment.routeConfig.realIp).split("\\.");
		ipSegments[3] = "***";
		fragment.mAddressIpText.setText(ipSegments[0] + "." + ipSegments[1] + ".***.***  " + fragment.selectedRouteArea);
	}
}
