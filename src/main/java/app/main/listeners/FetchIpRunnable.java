/*
 * Background task that fetches a web page over HTTPS and pulls the first dotted IPv4 address out
 * of its body. It looks up that address's region and stores the fields in the fragment's
 * routeOptions. It then posts a ShowIpRunnable to the UI thread to display the result. Network
 * errors are printed and leave the address empty.
 */
package app.main.listeners;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.gardetec.fragment.NewMainFragment;

import network.NetUtils;
import region.ServerInfo;

public final class FetchIpRunnable implements Runnable {

	public final NewMainFragment fragment;

	public FetchIpRunnable(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		InputStream is = null;
		HttpURLConnection conn = null;
		URL httpUrl;
		int code;
		// Stays empty on any error, on a non-200 response or when nothing matches; then split
		// gives a one-element array and ShowIpRunnable shows nothing.
		String ip = "";
		try {
			httpUrl = new URL("https://pv.sohu.com/cityjson?ie=utf-8");
			conn = (HttpURLConnection) httpUrl.openConnection();
			code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				is = conn.getInputStream();
				InputStreamReader isReader = new InputStreamReader(is, "utf-8");
				BufferedReader bufReader = new BufferedReader(isReader);
				StringBuilder builder = new StringBuilder();
				String line;
				while ((line = bufReader.readLine()) != null) {
					builder.append(line + "\n");
				}
				// Each octet alternative matches a value from 0 to 255, and find takes the first
				// such address anywhere in the body.
				Matcher ipMatcher = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))").matcher(builder.toString());
				if (ipMatcher.find()) ip = ipMatcher.group();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) is.close();
				// conn is still null if building the URL or opening the connection failed; the
				// NullPointerException that follows is caught by the general handler.
				conn.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Log.e("getNetIp", ip);
		final String[] ips = ip.split("\\.");
		try {
			ServerInfo areaInfo = NetUtils.findRegion(fragment.host, ip);
			// Lookup errors, including a null result, are printed and leave the previous
			// routeOptions in place.
			fragment.routeOptions = areaInfo.toString().split("\\|");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// View updates must run on the main thread, so the display step is posted to the host.
		fragment.host.runOnUiThread(new ShowIpRunnable(fragment, ips));
	}
}
