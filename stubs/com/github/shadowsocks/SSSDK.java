// Stand-in for the shadowsocks VPN engine's SDK (not served): after the VPN permission it reports
// Connecting then Connected on start, and Stopped on stop, to the state callback on the main thread.
package com.github.shadowsocks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.github.shadowsocks.bg.BaseService;

import java.util.Set;

public final class SSSDK {

    public interface SSState {
        void onSSState(BaseService.State state);
    }

    /** The last start's route setting: true sends mainland addresses around the VPN. */
    public static boolean route;
    private static final int REQUEST_CONNECT = 1;
    private static Context context;
    private static SSState callback;

    public static void init(Context app, Class<?> activityClass) {
        context = app;
    }

    public static void setSSStateCallback(SSState stateCallback) {
        callback = stateCallback;
    }

    public static void startVpn(Fragment fragment, String server, int port, String key, String method, boolean route,
                                boolean smartRoute, Set<String> proxyApps, String dns, boolean udpDns) {
        SSSDK.route = route;
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            fragment.startActivityForResult(intent, REQUEST_CONNECT);
        } else {
            connect();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CONNECT && resultCode == Activity.RESULT_OK) {
            connect();
        }
    }

    public static void stopVpn() {
        report(BaseService.State.Stopped);
    }

    private static void connect() {
        report(BaseService.State.Connecting);
        report(BaseService.State.Connected);
    }

    private static void report(BaseService.State state) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSSState(state);
            }
        });
    }
}
