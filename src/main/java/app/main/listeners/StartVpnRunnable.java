/*
 * Builds the start parameters from the fragment's route config and passes them to SSSDK.startVpn:
 * the decoded server, port, key, a fixed cipher name, a region-based route flag, the smart-route
 * setting, the proxied apps, the first decoded DNS server and a UDP DNS flag.
 */
package app.main.listeners;

import com.github.shadowsocks.SSSDK;

import org.gardetec.fragment.NewMainFragment;

import region.ServerInfo;
import network.NetUtils;

public final class StartVpnRunnable implements Runnable {

	public final NewMainFragment fragment;

	public StartVpnRunnable(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		String server = NetUtils.decode(fragment.routeConfig.server);
		int port = fragment.routeConfig.ssPort;
		String key = fragment.routeConfig.ssKey;
		String method = "chacha20-ietf-poly1305";
		String realIp = NetUtils.decode(fragment.routeConfig.realIp);
		ServerInfo areaInfo = NetUtils.findRegion(fragment.host, realIp);
		boolean route;
		// True only for a region that names mainland China and excludes Hong Kong, Taiwan and
		// Macau; a null lookup gives false.
		route = areaInfo != null && !areaInfo.region.contains("香港") && !areaInfo.region.contains("台湾") && !areaInfo.region.contains("澳门") && areaInfo.region.contains("中国");
		String dnsIp = NetUtils.decode(fragment.routeConfig.dns[0]);
		// tcpDns equal to 0 turns on UDP DNS; any other value turns it off.
		boolean udpDns = fragment.routeConfig.tcpDns == 0;
		SSSDK.startVpn(fragment, server, port, key, method, route, fragment.loadState.isSmartRoute(), fragment.proxyApps, dnsIp, udpDns);
	}
}
