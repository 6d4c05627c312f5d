/*
 * Main screen with two tabs, home and help. It calls the server to refresh the user's session at
 * start and whenever an update broadcast arrives, and it can show a rewarded ad when the user
 * comes back to the screen. firstResume makes the first resume after creation, or after a
 * finish_node_activity broadcast, skip the ad. Session, end time, check-in flag and check-in count
 * survive recreation through the saved instance state, under the same four keys in init and
 * onSaveInstanceState.
 */
package org.gardetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TabHost;

import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.redguest.R;
import org.gardetec.bean.Ad;
import org.gardetec.bean.UserSessions;
import org.gardetec.fragment.HelpFragment;
import org.gardetec.fragment.NewMainFragment;
import org.gardetec.view.Indicator;

import ads.AdContentCallback;
import ads.RewardAdManager;

import app.api.ApiRequestFactory;

import app.vpn.BaseActivity;

import device.DeviceUtils;

import app.callback.AccountInfoHandler;
import app.callback.TabSwitchListener;

import app.ui.LoadingDialog;

import util.ScreenUtils;

public class MainActivity extends BaseActivity {

    @BindView(android.R.id.tabhost)
    public FragmentTabHost tabHost;
    public Indicator homeIndicator;
    public Indicator helpIndicator;

    /**
     * Within this class these four fields are only restored in init and saved in
     * onSaveInstanceState.
     */
    public UserSessions userSessions;
    public long endTime;
    public boolean isCanCheck;
    public int checkInCount;
    public boolean firstResume;

    {
        // Starts true, so the first onResume after creation only clears the flag and shows no ad.
        firstResume = true;
    }

    @Override
    public final boolean shouldDrawStatusBar() {
        return false;
    }

    @Override
    public final void dispatchBroadcast(Intent intent) {
        super.dispatchBroadcast(intent);
        // Both checks call equals on the ACTION_KEY extra, so each intent reaching here needs that
        // extra set.
        if (intent.getStringExtra("ACTION_KEY").equals("UPDATE_USER_SESSION_ACTION")) {
            refreshUserSession();
        }

        if (intent.getStringExtra("ACTION_KEY").equals("finish_node_activity")) {
            // The next resume then skips the ad again.
            firstResume = true;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            userSessions = savedInstanceState.getParcelable("sessionExtraKey");
            endTime = savedInstanceState.getLong("endTimeExtraKey", 0);
            isCanCheck = savedInstanceState.getBoolean("isCanCheckExtraKey", false);
            checkInCount = savedInstanceState.getInt("CheckInCountExtraKey", 0);
        }
        // setup has to run before addTab. Tabs are added in order, main then help, and the home
        // indicator is marked selected to match the first tab.
        tabHost.setup(this, getSupportFragmentManager());
        tabHost.getTabWidget().setDividerDrawable(null);

        homeIndicator = new Indicator(R.string.main, R.mipmap.icon_main, R.mipmap
                .icon_main_selector, NewMainFragment.class);
        helpIndicator = new Indicator(R.string.help, R.mipmap.icon_help, R.mipmap
                .icon_help_selector, HelpFragment
                .class);

        TabHost.TabSpec mainTab = tabHost.newTabSpec("main");
        mainTab.setIndicator(homeIndicator.getView(this));
        tabHost.addTab(mainTab, homeIndicator.getFragmentClass(), null);
        TabHost.TabSpec helpTab = tabHost.newTabSpec("help");
        helpTab.setIndicator(helpIndicator.getView(this));
        tabHost.addTab(helpTab, helpIndicator.getFragmentClass(), null);
        homeIndicator.select(true);

        ScreenUtils.setup(this);

        // Only an Ad passed in by the launcher opens AdActivity; FirstActivity passes null, so
        // nothing opens from that path.
        Ad ad = getIntent().getParcelableExtra("ad");
        if (ad != null) {
            Intent intent = new Intent(this, AdActivity.class);
            intent.putExtra("ad", ad);
            startActivity(intent);
        }
        refreshUserSession();
    }

    public final void refreshUserSession() {
        dialog = LoadingDialog.showLoading(this);
        // Touching outside the loading dialog does not dismiss it while the session request runs;
        // success goes to AccountInfoHandler and errors to TabSwitchListener, both on the main
        // thread.
        dialog.setCanceledOnTouchOutside(false);
        ApiRequestFactory.instance.service.getUserSession(settings.getAccount(),
                DeviceUtils.getDeviceId(),
                settings.getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountInfoHandler(this), new TabSwitchListener(this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and the task is moved behind others instead of finishing; with
            // false, Android moves it only when this activity is the root of its task.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!firstResume) {
            RewardAdManager manager = RewardAdManager.instance;
            long currentTime = System.currentTimeMillis();
            // show the pending ad at most once every five minutes
            if (manager.lastTime == -1 || currentTime - manager.lastTime > 1000 * 60 * 5) {
                if (manager.ad != null) {
                    manager.ad.setCallback(new AdContentCallback(this));
                    manager.ad.show(this);
                    // Clearing the ad keeps the same one from showing twice, and loadAd starts
                    // fetching the next one.
                    manager.ad = null;
                    manager.loadAd();
                }
            }
        } else {
            firstResume = false;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable("sessionExtraKey", userSessions);
            outState.putLong("endTimeExtraKey", endTime);
            outState.putBoolean("isCanCheckExtraKey", isCanCheck);
            outState.putInt("CheckInCountExtraKey", checkInCount);
        }

        super.onSaveInstanceState(outState);
    }


}
