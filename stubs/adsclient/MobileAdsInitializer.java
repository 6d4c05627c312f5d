// Stand-in for the Google Mobile Ads SDK's initialisation manager (not served as a jar): initialising
// marks it initialised and tells every waiting listener; no ad is ever served.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import adsinternal.ConfigListener;
import mobileads.InitCompleteListener;

public final class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();

    public final Object lock = new Object();
    public final Object configLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitCompleteListener> listeners = new ArrayList<>();
    public Service service;

    public static MobileAdsInitializer get() {
        return INSTANCE;
    }

    public void configure(Context context) throws RemoteException {
        service = new Service();
    }

    public void initialize(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        notifyPendingListeners();
    }

    public void notifyPendingListeners() {
        ArrayList<InitCompleteListener> pending;
        synchronized (lock) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitCompleteListener listener : pending) {
            listener.onInitComplete();
        }
    }

    public static final class Service {
        public SettingsCallback settingsListener;
        public ConfigListener completeListener;

        public void setSettingsListener(SettingsCallback listener) throws RemoteException {
            settingsListener = listener;
        }

        public void setOnCompleteListener(ConfigListener listener) throws RemoteException {
            completeListener = listener;
        }
    }
}
