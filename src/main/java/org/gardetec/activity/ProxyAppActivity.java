/*
 * Shows a list of apps, loaded on an I/O thread by AppListLoader and handed to AppListConsumer on
 * the main thread. The adapter shares the selectedPackages set read from settings, so changes to
 * that set are visible here. Leaving through the toolbar's back image or the Back key puts the set
 * in the result as the ProxyAppData extra with RESULT_OK. The same step writes the set to settings
 * under VPN_OVER_APPS before finishing. AppInfoComparator orders AppInfo entries by name using
 * Chinese-locale collation.
 */
package org.gardetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;

import io.reactivex.Observable;

import org.redguest.R;
import org.gardetec.bean.AppInfo;
import org.gardetec.view.Toolbar;

import app.adapter.AppItemAdapter;
import app.vpn.BaseActivity;
import app.callback.AppListConsumer;
import app.callback.AppListLoader;
import app.callback.ProxyAppCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProxyAppActivity extends BaseActivity {
    @BindView(R.id.proxy_app_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.proxy_app_loading)
    public FrameLayout mLoadingPanel;
    @BindView(R.id.proxy_app_toolbar)
    public Toolbar mToolbar;

    public AppItemAdapter appAdapter;
    /**
     * init replaces this with the set from settings. The adapter then gets that same object, and
     * both exit paths read it.
     */
    public HashSet<String> selectedPackages = new HashSet<>();

    @Override
    public final void init(Bundle savedInstanceState) {
        selectedPackages = settings.getVpnOverApps();
        mToolbar.getBackImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            // Return the selection to the caller and persist it before closing
            Intent intent=new Intent();
            intent.putExtra("ProxyAppData",selectedPackages);
            setResult(RESULT_OK,intent);
            settings.editor.putStringSet("VPN_OVER_APPS", selectedPackages);
            settings.editor.apply();
            finish();
            }
        });
        appAdapter = new AppItemAdapter();
        appAdapter.selectedPackages=selectedPackages;
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(appAdapter);
        appAdapter.listener = new ProxyAppCallback(this);

        // Loading runs on an I/O thread, and AppListConsumer is called on the main thread, where
        // it can touch views.
        Observable.create(new AppListLoader(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppListConsumer(this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // These are the same steps as the toolbar back click. Returning true consumes the
            // event, so the default Back handling is skipped.
            Intent intent=new Intent();
            intent.putExtra("ProxyAppData",selectedPackages);
            setResult(RESULT_OK,intent);
            settings.editor.putStringSet("VPN_OVER_APPS", selectedPackages);
            settings.editor.apply();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int getLayoutId() { return R.layout.activity_proxy_app; }

    // Orders apps by name using Chinese collation
    public final class AppInfoComparator implements Comparator {

        @Override
        public final int compare(Object first, Object second) {
            AppInfo firstInfo = (AppInfo) first;
            AppInfo secondInfo = (AppInfo) second;

            // Only -1, 0 or 1 is returned, whatever size the Collator's result has. Example: equal
            // names make both compares 0, giving 0, and a name that sorts first gives -1.
            Collator c = Collator.getInstance(Locale.CHINA);

            if (c.compare(firstInfo.mName, secondInfo.mName) < 0) {
                return -1;
            } else {
                return c.compare(firstInfo.mName, secondInfo.mName) > 0 ? 1 : 0;
            }
        }
    }
}
