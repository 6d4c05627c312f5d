/*
 * Base screen that prepares each subclass before its own init runs. onCreate inflates the layout,
 * pads the content above a navigation bar, adds a colored status-bar strip, binds views and
 * registers a receiver with the local broadcast manager. Registration and unregistration write the
 * manager's receiver and action maps directly, under the mReceivers lock. deliverBroadcast queues
 * matching intents for later delivery to ActionReceiver, which notifies the listeners and may
 * finish the activity. onDestroy removes the receiver and dismisses any dialog.
 */
package app.vpn;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import base.ActivityBase;

import screen.NavBarState;

import broadcast.LocalBroadcastManager;
import broadcast.LocalBroadcastManager.ReceiverRecord;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Set;

import org.redguest.R;
import org.gardetec.App;
import org.gardetec.activity.AdActivity;

public abstract class BaseActivity extends ActivityBase {


    public BaseActivity self;

    /**
     * Copied from AppSettings.instance in onCreate, so it is null if that static was never set.
     */
    public AppSettings settings;
    public LocalBroadcastManager localBroadcast;

    public ActionReceiver receiver;
    /**
     * Each entry is notified on every intent the receiver gets. The list is created in onCreate
     * just before init.
     */
    public LinkedList<ActionListener> listeners;
    public Dialog dialog;

    /**
     * Layout resource that onCreate inflates first.
     */
    public abstract int getLayoutId();

    /**
     * Called last in onCreate, after settings, broadcast registration and listeners are ready, so
     * subclasses may use all of them here.
     */
    public abstract void init(Bundle savedInstanceState);

    /**
     * Ad screens get no status-bar strip; every other subclass gets one unless it overrides this.
     */
    public boolean shouldDrawStatusBar() {
        if (this instanceof AdActivity) {
            return false;
        } else {
            return true;
        }
    }


    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.self = this;
        this.settings = AppSettings.instance;
        setContentView(getLayoutId());
        // Passing 0 clears all system UI visibility flags on the window.
        getWindow().getDecorView().setSystemUiVisibility(0);
        // Whether the screen is longer than 2:1 is computed once and cached
        boolean tallScreen;
        // NavBarState fields are static, so the display is measured only once in the process and
        // the result is reused by later activities.
        if (NavBarState.checked) {
            tallScreen = NavBarState.tallScreen;
        } else {
            NavBarState.checked = true;
            NavBarState.tallScreen = false;
            WindowManager screenManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (screenManager != null) {
                Display screenDisplay = screenManager.getDefaultDisplay();
                Point size = new Point();
                // getRealSize includes the system bars, so it gives the full panel size.
                screenDisplay.getRealSize(size);
                float shortSide;
                float longSide;
                if (size.x < size.y) {
                    shortSide = size.x;
                    longSide = size.y;
                } else {
                    longSide = size.x;
                    shortSide = size.y;
                }
                // Example: 1080x2340 gives 2340/1080 ≈ 2.17, which counts as tall. 1080x1920 gives
                // ≈ 1.78, which does not.
                if (longSide / shortSide > 2.0F) {
                    NavBarState.tallScreen = true;
                }
            }
            tallScreen = NavBarState.tallScreen;
        }
        // Only screens at or below a 2:1 ratio get bottom padding for a navigation bar.
        if (!tallScreen) {
            View rootView = findViewById(android.R.id.content);
            Context context = App.instance;
            Resources resources = context.getResources();
            // Reads the framework flag config_showNavigationBar. If that resource is missing, no
            // bar is assumed.
            int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            boolean hasNavigationBar = resourceId > 0 ? resources.getBoolean(resourceId) : false;
            try {
                // qemu.hw.mainkeys and navigationbar_is_min override the framework setting
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                String navBarOverride = (String) systemProperties.getMethod("get", String.class)
                        .invoke(systemProperties, "qemu.hw.mainkeys");
                int navigationBarIsMin = Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
                // qemu.hw.mainkeys "1" or navigationbar_is_min 1 means no bar, and "0" forces a
                // bar. Any other value keeps the framework flag, and so does a failure of the
                // reflective call.
                if ("1".equals(navBarOverride) || 1 == navigationBarIsMin) {
                    hasNavigationBar = false;
                } else if ("0".equals(navBarOverride)) {
                    hasNavigationBar = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int navigationheight = 0;
            if (hasNavigationBar) {  //有虚拟按键
                Display dm = ((WindowManager) App.instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                dm.getRealMetrics(metrics);
                int heightPixels = metrics.heightPixels;
                // 获取应用区域的高度
                WindowManager windowManager = (WindowManager) App.instance.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                int usableHeight = displayMetrics.heightPixels;
                // Full height minus the usable app height is taken as the bar height, e.g. 2160 -
                // 2016 = 144 pixels.
                navigationheight = heightPixels - usableHeight;
            }

            // Without a navigation bar the padding is 0, which clears any bottom padding.
            rootView.setPadding(0, 0, 0, navigationheight);
        }
        if (shouldDrawStatusBar()) {
            // The strip is added to the decor view on top of the content and is as tall as the
            // system status_bar_height dimension.
            ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
            View topbar = new View(this);
            topbar.setBackgroundResource(R.color.coloe_667eea);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT
                    , App.instance.getResources().getDimensionPixelSize(
                    App.instance.getResources().getIdentifier("status_bar_height", "dimen", "android"))
                    , Gravity.TOP
            );
            topbar.setLayoutParams(lp);
            rootView.addView(topbar);
        }
        ButterKnife.bind(this, getWindow().getDecorView());

        LocalBroadcastManager broadcastManager;
        // Creates the shared manager once, under its lock, using the application context rather
        // than this activity.
        synchronized (LocalBroadcastManager.mLock) {
            if (LocalBroadcastManager.mInstance == null) {
                LocalBroadcastManager.mInstance = new LocalBroadcastManager(getApplicationContext());
            }
            broadcastManager = LocalBroadcastManager.mInstance;
        }
        localBroadcast = broadcastManager;
        receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        // The only action is the package name, which is also the action actionIntent uses. This
        // receiver therefore matches every intent built by actionIntent.
        filter.addAction(getPackageName());


        LocalBroadcastManager localBroadcastManager = localBroadcast;
        BroadcastReceiver receiver = this.receiver;
        // Records the filter both under the receiver and under each action. onDestroy and
        // deliverBroadcast read these same maps under the same lock.
        synchronized (localBroadcastManager.mReceivers) {
            ReceiverRecord entry = new ReceiverRecord(filter, receiver);
            ArrayList<ReceiverRecord> filters = localBroadcastManager.mReceivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<ReceiverRecord>(1);
                localBroadcastManager.mReceivers.put(receiver, filters);
            }
            filters.add(entry);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                filters = localBroadcastManager.mActions.get(action);
                if (filters == null) {
                    filters = new ArrayList<ReceiverRecord>(1);
                    localBroadcastManager.mActions.put(action, filters);
                }
                filters.add(entry);
            }
        }
        // Listeners are created after registration and before init, so subclasses add theirs in
        // init.
        listeners = new LinkedList<>();
        init(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager localBroadcastManager = localBroadcast;
        BroadcastReceiver receiver = this.receiver;
        synchronized (localBroadcastManager.mReceivers) {
            // The receiver's records are removed first, so a repeated call finds none and changes
            // nothing.
            final ArrayList<ReceiverRecord> filters = localBroadcastManager.mReceivers.remove(receiver);
            if (filters != null) {
                for (int i = filters.size() - 1; i >= 0; i--) {
                    final ReceiverRecord filter = filters.get(i);
                    filter.dead = true;
                    for (int j = 0; j < filter.filter.countActions(); j++) {
                        final String action = filter.filter.getAction(j);
                        final ArrayList<ReceiverRecord> entries =
                                localBroadcastManager.mActions.get(action);

                        if (entries != null) {
                            // Walking backwards lets entries be removed by index without skipping
                            // any.
                            for (int k = entries.size() - 1; k >= 0; k--) {
                                final ReceiverRecord entry = entries.get(k);
                                if (entry.receiver == receiver) {
                                    entry.dead = true;
                                    entries.remove(k);
                                }
                            }

                            // Empty action lists are dropped, so a later lookup for that action
                            // returns null.
                            if (entries.size() <= 0) {
                                localBroadcastManager.mActions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        // The dialog is dismissed before the superclass teardown.
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Builds an intent whose action matches the filter registered in onCreate. It carries the key
     * that ActionReceiver checks.
     */
    public final Intent actionIntent(String key) {
        Intent intent = new Intent(getPackageName());
        intent.putExtra("ACTION_KEY", key);
        return intent;
    }

    /**
     * Matches the intent the same way LocalBroadcastManager.sendBroadcast does. Delivery happens
     * later through the manager's handler, not during this call.
     */
    public final void deliverBroadcast(Intent intent) {
        LocalBroadcastManager localBroadcastManager = localBroadcast;
        synchronized (localBroadcastManager.mReceivers) {
            final String action = intent.getAction();
            final String type = intent.resolveTypeIfNeeded(
                    localBroadcastManager.mAppContext.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();

            final boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) Log.v(
                    "LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme
                            + " of intent " + intent);

            // Only records registered for this exact action are considered. With none, nothing is
            // queued.
            ArrayList<ReceiverRecord> entries = localBroadcastManager.mActions.get(intent.getAction());
            if (entries != null) {
                if (debug) Log.v("LocalBroadcastManager", "Action list: " + entries);

                ArrayList<ReceiverRecord> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    ReceiverRecord receiver = entries.get(i);
                    if (debug) Log.v("LocalBroadcastManager", "Matching against filter "
                            + receiver.filter);

                    // broadcasting marks a record already chosen in this pass, so it is not added
                    // twice.
                    if (receiver.broadcasting) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                        continue;
                    }

                    int match = receiver.filter.match(action, type, scheme, data,
                            categories, "LocalBroadcastManager");
                    // A negative result is one of IntentFilter's NO_MATCH codes.
                    if (match >= 0) {
                        if (debug) Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" +
                                Integer.toHexString(match));
                        if (receivers == null) {
                            receivers = new ArrayList<ReceiverRecord>();
                        }
                        receivers.add(receiver);
                        receiver.broadcasting = true;
                    } else {
                        if (debug) {
                            String reason = "unknown reason";
                            switch (match) {
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = "action";
                                    break;
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = "category";
                                    break;
                                case IntentFilter.NO_MATCH_DATA:
                                    reason = "data";
                                    break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = "type";
                                    break;
                            }
                            Log.v("LocalBroadcastManager",
                                    "  Filter did not match: " + reason);
                        }
                    }
                }

                if (receivers != null) {
                    for (int receiverIndex = 0; receiverIndex < receivers.size();
                         receiverIndex++) {
                        // Flags are cleared once the pass ends, so a later send can choose the
                        // same records again.
                        receivers.get(receiverIndex).broadcasting = false;
                    }
                    localBroadcastManager.mPendingBroadcasts.add(
                            new LocalBroadcastManager.BroadcastRecord(intent, receivers));
                    // A message with what 1 is posted only when none is already waiting. Several
                    // sends before it runs therefore share one handler message.
                    if (!localBroadcastManager.mHandler.hasMessages(1)) {
                        localBroadcastManager.mHandler.sendEmptyMessage(1);
                    }
                }
            }

        }
    }


    public void dispatchBroadcast(Intent intent) {
        // Every listener is called for every received intent; the intent itself is not passed on.
        for (ActionListener listener : listeners) {
            listener.onAction();
        }
    }

    public final class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("error", "收到广播");
            dispatchBroadcast(intent);
            // Listeners run first. The activity finishes only when ACTION_KEY equals
            // FINISH_ACTIVITY_ACTION.
            if (intent.getStringExtra("ACTION_KEY").equals("FINISH_ACTIVITY_ACTION")) {
                finish();
            }
        }
    }


    /**
     * Added to listeners to be told of each intent this activity's receiver gets.
     */
    public interface ActionListener {
        void onAction();
    }
}
