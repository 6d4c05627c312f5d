/*
 * Drives the main VPN screen. A switch starts or stops a Shadowsocks connection, a route row opens
 * a server picker, and the SSSDK state callback updates the timers, notification and UI.
 * startVpnConnection picks one of three paths. A route picked in the picker goes through
 * connectWithRetry and its ad gate. A carrier route in a Chinese locale, or a random row from a
 * cached database, goes through requestConnectionInfo. vpnConnected is set only by onSSState and
 * is read by the switch listener, restartVpn, onDestroy and the saved state.
 */
package org.gardetec.fragment;

import device.DeviceUtils;
import app.main.listeners.BaseFragment;
import app.main.listeners.ConnectErrorHandler;
import app.main.listeners.ConnectSuccessRunnable;
import app.main.listeners.DisconnectSuccessRunnable;
import app.main.listeners.FetchIpRunnable;
import app.main.listeners.NoOpClickListener;
import app.main.listeners.OpenProxyAppClickListener;
import app.main.listeners.ConnectWithRetryRunnable;
import app.main.listeners.RetryConnectRunnable;
import app.main.listeners.ResumeConnectRunnable;
import app.main.listeners.RewardAdClickListener;
import app.main.listeners.StartVpnRunnable;
import app.main.listeners.TimerTickListener;
import app.api.ApiRequestFactory;
import app.srvs.ServiceDbHelper;
import app.callback.ActivityResultHandler;
import app.ui.LoadingDialog;
import vpn.VpnTimerController;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.github.shadowsocks.SSSDK;
import com.github.shadowsocks.bg.BaseService;
import com.google.gson.Gson;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.suke.widget.SwitchButton;

import timer.CountdownTimer;

import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.redguest.R;
import org.gardetec.activity.ServerNodeActivity;
import org.gardetec.bean.AdNote;
import org.gardetec.bean.NoteConfig;
import org.gardetec.sql.table.StaticTbl;
import org.gardetec.view.NotificationHelper;
import org.gardetec.view.SimpleItem;

import ads.AdState;
import ads.RewardAdManager;

public class NewMainFragment extends BaseFragment implements SSSDK.SSState {

    @BindView(R.id.connect_button)
    public SwitchButton mConnectButton;

    @BindView(R.id.route_select)
    public SimpleItem mRouteSelect;

    @BindView(R.id.ip_address_text)
    public TextView mAddressIpText;

    @BindView(R.id.time_text)
    public TextView mTimeText;

    @BindView(R.id.app_select)
    public SimpleItem mAppProxySelect;

    @BindView(R.id.global_model_button)
    public SwitchButton mGlobalRouteButton;

    @BindView(R.id.china_route_layout)
    public LinearLayout mChinaRouteLayout;

    @BindView(R.id.route_line)
    public View mChinaLine;

    /**
     * Set only from the picker's result. Once it is non-null, every later start takes the
     * connectWithRetry path instead of a node request.
     */
    public NoteConfig routeConfig;

    /**
     * Label of the current route. It is filled from the picker, from a carrier name, or from the
     * descCommon of a database row.
     */
    public String selectedRouteArea;

    @BindView(R.id.main_water)
    public AdView mAdView;

    /**
     * Used only through isLoaded, to choose the branch in connectWithRetry.
     */
    public AdState interstitialAd;
    public RewardAdManager rewardAd;

    /**
     * Counts the 500 ms retries in the no-ad branch of connectWithRetry. It goes back to 0 when it
     * reaches 5.
     */
    public int retryCount = 0;
    public CountdownTimer countdownTimer;
    public static final int NO_ROUTE_INDEX = 0;
    public String[] routeOptions;
    /**
     * startVpnConnection maps these three names to the target codes ctmr, cmmr and cumr, in the
     * order of its switch cases.
     */
    public String[] carrierRouteNames = {
            "电信高速",
            "移动高速",
            "联通高速",
    };

    /**
     * A session timer. initViews gives it an onTimeout action that stops the VPN. onSSState starts
     * it on Connected and stops it on Stopped, and onDestroy also stops it.
     */
    public VpnTimerController vpnTimer;
    public boolean vpnConnected = false;

    /**
     * Per-app proxy set, loaded from loadState at view setup and reloaded when the app picker
     * returns with request code 2166.
     */
    public HashSet<String> proxyApps = new HashSet<>();

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Restores the connection flag after the fragment is recreated, so the switch below starts
        // in the matching position.
        if (savedInstanceState != null) {
            vpnConnected = savedInstanceState.getBoolean("vpnIsConnectedExtraKey", false);
        }

        proxyApps = loadState.getVpnOverApps();

        countdownTimer = new CountdownTimer();
        // The IP fetch runs on a new plain thread, not on the main thread.
        new Thread(new FetchIpRunnable(this)).start();
        // Registers this fragment for connection state changes, which arrive in onSSState.
        SSSDK.setSSStateCallback(this);

        //修改默认的线路名称
        mRouteSelect.setContentTitle(TextUtils.isEmpty(loadState.getRouteName()) ?getResources().getString(R.string.no_select_node) : loadState.getRouteName());
        // Runs only when no route is saved and the display country matches China. One carrier
        // route is then picked at random and saved, so the first start takes the carrier path.
        // Example: nextInt gives 7, and 7 % 3 = 1 picks the second name.
        if (TextUtils.isEmpty(loadState.getRouteName()) && getResources().getConfiguration().locale.getDisplayCountry().equals(Locale.CHINA.getDisplayCountry())) {
            Random ran = new Random();
            int index  = ran.nextInt(Integer.MAX_VALUE);
            int routeIndex = index % carrierRouteNames.length;
            if (routeIndex >= carrierRouteNames.length) {
                mRouteSelect.setContentTitle(carrierRouteNames[NO_ROUTE_INDEX]);
                loadState.setRouteName(carrierRouteNames[NO_ROUTE_INDEX]);
                selectedRouteArea = carrierRouteNames[NO_ROUTE_INDEX];
            } else {
                mRouteSelect.setContentTitle(carrierRouteNames[routeIndex]);
                loadState.setRouteName(carrierRouteNames[routeIndex]);
                selectedRouteArea = carrierRouteNames[routeIndex];
            }
        }

        // setChecked runs before the listener is attached, so restoring the state does not start
        // or stop anything.
        mConnectButton.setChecked(vpnConnected);
        mConnectButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning the switch on always starts a connection. Turning it off stops the VPN
                // only while connected, and it then reports Stopped to onSSState directly, so the
                // timers and UI reset at once.
                if (isChecked) {
                    startVpnConnection();
                } else if (vpnConnected) {
                    SSSDK.stopVpn();
                    NewMainFragment.this.onSSState(BaseService.State.Stopped);
                }
            }
        });

        interstitialAd = AdState.instance;
        rewardAd = RewardAdManager.instance;
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdViewListener());

        //选择app
        mAppProxySelect.setOnClickListener(new OpenProxyAppClickListener(this));
        // The global-route switch is shown and saved only when the display country matches China.
        // Everywhere else its row and divider are hidden.
        if (getResources().getConfiguration().locale.getDisplayCountry().equals(Locale.CHINA.getDisplayCountry())) {
            mGlobalRouteButton.setChecked(loadState.isGlobalRoute());
            mGlobalRouteButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    NewMainFragment.this.loadState.setGlobalRoute(isChecked);
                }
            });
        } else {
            mChinaRouteLayout.setVisibility(View.GONE);
            mChinaLine.setVisibility(View.GONE);
        }

        vpnTimer = new VpnTimerController();
        // On timeout the VPN is stopped and the clock is reset. Unchecking the switch then reaches
        // the listener, which also reports Stopped if vpnConnected is still true.
        vpnTimer.onTimeout = new Runnable() {
            @Override
            public final void run() {
                SSSDK.stopVpn();
                mTimeText.setText("00:00:00");
                countdownTimer.stop();
                mConnectButton.setChecked(false);
            }
        };
    }

    /**
     * Request code 35184 is matched in onActivityResult to read back the route that was picked.
     */
    @OnClick(R.id.route_select)
    public void startRouteSelect() {
        Intent intent = new Intent(getActivity(), ServerNodeActivity.class);
        startActivityForResult(intent, 35184);
    }

    /**
     * Stops the session clock and shows zero before choosing a connect path, so each attempt
     * starts from 00:00:00.
     */
    public final void startVpnConnection() {
        Log.e("loacal", "1");
        countdownTimer.stop();
        mTimeText.setText("00:00:00");
        if (this.routeConfig != null) {
            Log.e("loacal", "3");
            connectWithRetry();
        } else if ((this.loadState.getRouteName().equals("电信高速") || this.loadState.getRouteName().equals("联通高速") || this.loadState.getRouteName().equals("移动高速")) && getResources().getConfiguration().locale.getDisplayCountry().equals(Locale.CHINA.getDisplayCountry())){
            selectedRouteArea = this.loadState.getRouteName();
            // Each carrier name sends a fixed target code as the idHash of the node request.
            switch (this.loadState.getRouteName()){
                case "电信高速":
                    requestConnectionInfo("ctmr");
                    break;
                case "移动高速":
                    requestConnectionInfo("cmmr");
                    break;
                case "联通高速":
                    requestConnectionInfo("cumr");
                    break;
            }
            Log.e("loacal", "4");
        }else {
            // The node database is opened from a file named temp_db in the app cache directory.
            ServiceDbHelper serviceDbHelper = ServiceDbHelper
                    .getInstance(host, host.getCacheDir().getAbsolutePath() + "/temp_db");
            try {
                Log.e("loacal", "5");
                serviceDbHelper.openDatabase();
                StaticTbl staticTbl;
                // With no route name, any row may be picked. Otherwise a random row is taken for
                // the saved route name.
                if (TextUtils.isEmpty(this.loadState.getRouteName())) {
                    staticTbl = serviceDbHelper.getRandomStaticTbl();
                } else {
                    staticTbl = serviceDbHelper.getRandomStaticTblByProvince(this.loadState.getRouteName());
                }
                selectedRouteArea = staticTbl.descCommon;
                requestConnectionInfo(staticTbl.idHash);

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception on this path shows a toast and unchecks the switch, which runs
                // through the switch listener above.
                Toast.makeText(getContext(), R.string.connect_error, Toast.LENGTH_SHORT).show();
                mConnectButton.setChecked(false);
            }
        }
    }

    /**
     * Shows a loading dialog kept on host, then posts user, pass and target as JSON to the node
     * API. The request runs on the io scheduler and the reply is handled on the main thread.
     * Success goes to ActivityResultHandler with code 1, and errors go to ConnectErrorHandler.
     */
    public final void requestConnectionInfo(String idHash) {
        host.dialog = LoadingDialog.showLoading(getContext());
        // user is the MD5 of the account and pass is the MD5 of that hash, so both come from the
        // account alone.
        String hashedUserId = DeviceUtils.md5(loadState.getAccount());
        String pass = DeviceUtils.md5(hashedUserId);

        AdNote body = new AdNote();
        body.user = hashedUserId;
        body.pass = pass;

        body.target = idHash;
        ApiRequestFactory.instance.service.requestNode(ApiRequestFactory.createBody(new Gson().toJson(body)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityResultHandler(this, 1), new ConnectErrorHandler(this));

    }


    /**
     * Chooses the next step from which ads are loaded. Index 0 means neither is loaded, 1 means
     * only the interstitial is, and 2 means the reward ad is. When both are loaded, the parity of
     * the current second decides: even gives 1 and odd gives 2. Example: at second 1001, 1001 % 2
     * = 1, so index is 2.
     */
    public final void connectWithRetry() {
        long tsLong = System.currentTimeMillis() / 1000;
        Log.e("time", "time:" + tsLong);
        int index = 0;
        if (rewardAd.isLoaded() && interstitialAd.isLoaded()) {
            if (tsLong % 2 == 0) {
                index = 1;
            } else {
                index = 2;
            }
        } else {
            if (!rewardAd.isLoaded()) {
                if (interstitialAd.isLoaded()) {
                    index = 1;
                } else{
                    index = 0;
                }
            } else {
                index = 2;
            }
        }


        switch (index)
        {
            case 0:
                // No ad could be shown: retry every 500 ms, restart the VPN after five attempts
                if(!rewardAd.showAd(new ResumeConnectRunnable(this), getActivity())){
                    // The retry count matters only when showAd returns false. The loading dialog
                    // opens on the first retry only. Counts 0 to 4 each post another try, and the
                    // sixth call sees 5, resets it, dismisses the dialog and restarts. That is
                    // five 500 ms waits, about 2.5 s.
                    if (retryCount == 5) {
                        retryCount = 0;
                        host.dismissDialog();
                        restartVpn();
                    } else {
                        if (retryCount == 0) {
                            host.dialog = LoadingDialog.showLoading(getContext());
                        }
                        mConnectButton.postDelayed(new ConnectWithRetryRunnable(this), 500);
                        retryCount++;
                    }
                }
                break;
            case 1:
                //showDialog
                AlertDialog.Builder builder =new AlertDialog.Builder(this.getContext());
                builder.setTitle(R.string.hint);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setMessage(R.string.see_ad);

                // Yes goes to RewardAdClickListener. Cancel uses a listener that does nothing, so
                // nothing in this method continues on that path.
                builder.setPositiveButton(android.R.string.yes, new RewardAdClickListener(this));
                builder.setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            case 2:
                // Here the return value of showAd is not checked. RetryConnectRunnable is passed
                // along with the activity.
                rewardAd.showAd(new RetryConnectRunnable(this), getActivity());
                break;
        }
    }

    /**
     * Goes through the same ad gate as a route picked in the picker.
     */
    public final void onRouteConfigLoaded() {
        connectWithRetry();
    }

    /**
     * Stops a live connection first, shows the loading dialog, then posts StartVpnRunnable 100 ms
     * later on the switch's handler.
     */
    public final void restartVpn() {
        if (vpnConnected) {
            SSSDK.stopVpn();
        }
        host.dialog = LoadingDialog.showLoading(getContext());
        mConnectButton.postDelayed(new StartVpnRunnable(this), 100);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change state here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 35184) {
                this.selectedRouteArea = data.getStringExtra("ROUTE_AREA");

                this.routeConfig = data.getParcelableExtra("ROUTE_CFG");
                mRouteSelect.setContentTitle(selectedRouteArea);
                // When not connected, toggling the switch fires its listener and so calls
                // startVpnConnection. When connected, the switch is already on, so the start is
                // called directly.
                if (!vpnConnected) {
                    mConnectButton.toggle();
                } else {
                    startVpnConnection();
                }
            } else if (requestCode == 2166) {
                Log.e("aaaa", "ddd");
                proxyApps = loadState.getVpnOverApps();
            }
        }
        // SSSDK receives every result, whatever the request code or outcome.
        SSSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        // Stops the clock, any live VPN, the notification and the session timer before the base
        // teardown.
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
        if (vpnConnected) {
            SSSDK.stopVpn();
        }
        NotificationHelper.cancel(host);
        vpnTimer.stop();
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_new;
    }

    @Override
    public final void onSSState(BaseService.State state) {
        if (state == BaseService.State.Connected) {
            // Start the timer unless it is already running
            boolean disposed = this.countdownTimer.disposable != null ? this.countdownTimer.disposable.isDisposed() : true;
            if (disposed) {
                this.countdownTimer.setTimeUnit(TimeUnit.SECONDS);
                //时间监听
                this.countdownTimer.tickListener = new TimerTickListener(this);
                this.countdownTimer.start();
            }

            // UI work goes through runOnUiThread, so it runs on the main thread whichever thread
            // delivers the state.
            host.runOnUiThread(new ConnectSuccessRunnable(this));
            vpnConnected = true;

            host.dismissDialog();

            // The session timer gets its unit set to seconds and is started on every Connected
            // state.
            vpnTimer.timer.setTimeUnit(TimeUnit.SECONDS);
            vpnTimer.timer.start();
        } else if (state == BaseService.State.Stopped) {
            this.countdownTimer.stop();
            host.runOnUiThread(new DisconnectSuccessRunnable(this));
            vpnConnected = false;
            NotificationHelper.cancel(host);
            vpnTimer.stop();
        }
    }

    @Override
    public final void onAction() {

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores vpnConnected under the same key that initViews reads back.
        if (outState != null) {
            outState.putBoolean("vpnIsConnectedExtraKey", vpnConnected);
        }
        super.onSaveInstanceState(outState);
    }
}
