/*
 * Starts the application process: the bootstrap SDK starts first, with any failure printed and
 * ignored, then AppSettings and the static instance are set up, then mobile ads initialization
 * runs, then the ad state, reward ad manager and SSSDK are created. The ads block reads and
 * changes shared flags and listeners on MobileAdsInitializer. Those changes happen under its lock,
 * so only one caller claims initialization, and later callers only queue or notify listeners.
 * SSSDK.init receives the static instance, so that field must be assigned before the last line.
 */
package org.gardetec;

import android.app.Application;
import android.os.RemoteException;

import ads.AdState;
import ads.RewardAdManager;

import core.SdkBootstrap;

import com.github.shadowsocks.SSSDK;

import adsclient.BackgroundInitRunnable;
import adsclient.FlaggedBackgroundInitRunnable;
import adsclient.FlagRegistry;
import adsclient.MobileAdsInitializer;
import adsclient.SettingsCallback;

import adsinternal.AdConfig;
import adsinternal.AdFlags;
import adsinternal.AdLog;
import adsinternal.ConfigListener;
import adsinternal.Threads;

import org.gardetec.activity.MainActivity;

import app.vpn.AppSettings;

public class App extends Application {

    /**
     * Holds the running Application; it stays null until onCreate has run.
     */
    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            // Failures are caught and printed so that the rest of start-up still runs.
            SdkBootstrap.instance.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppSettings.instance = new AppSettings(this);
        instance = this;
        NoopInitListener listener = new NoopInitListener();
        final MobileAdsInitializer mgr = MobileAdsInitializer.get();

        // Mobile ads initialization; skipped when it is already running or done
        initAds:
        {
            // The lock guards the initializing and initialized flags and the listener list, so
            // exactly one caller can pass the checks below and claim initialization.
            synchronized (mgr.lock) {
                // Another caller has already claimed initialization, so the listener is queued to
                // be told when it ends and this block exits.
                if (mgr.initializing) {
                    mgr.listeners.add(listener);
                    break initAds;
                }

                // Initialization has already finished, so any queued listeners are notified and
                // nothing runs again.
                if (mgr.initialized) {
                    mgr.notifyPendingListeners();
                    break initAds;
                }

                // The claim is set while the lock is still held, so a concurrent caller takes the
                // first branch instead of starting a second run.
                mgr.initializing = true;
                mgr.listeners.add(listener);
            }

            // configLock serializes configuration and the choice of where initialization runs.
            synchronized (mgr.configLock) {
                try {
                    mgr.configure(this);
                    mgr.service.setSettingsListener(new SettingsCallback(mgr));
                    mgr.service.setOnCompleteListener(new ConfigListener());
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }

                AdConfig.initialize(this);

                // Both branches that leave the calling thread also need the registry value for
                // AdConfig.initFlagKey to be true. If either check fails, initialization runs
                // synchronously in the else branch.
                if (AdFlags.backgroundInit.get() && FlagRegistry.instance.values.getValue(AdConfig.initFlagKey)) {
                    AdLog.info("Initializing on bg thread");
                    Threads.bgExecutor.execute(new BackgroundInitRunnable(mgr, this, listener));
                } else if (AdFlags.callingInit.get() && FlagRegistry.instance.values.getValue(AdConfig.initFlagKey)) {
                    Threads.executor.execute(new FlaggedBackgroundInitRunnable(mgr, this, listener));
                } else {
                    AdLog.info("Initializing on calling thread");
                    mgr.initialize(this);
                }
            }
        }
        // These are built after the ads block whichever path it took, including when it exited
        // early.
        new AdState(this);
        new RewardAdManager(this);
        SSSDK.init(instance, MainActivity.class);
    }
}
