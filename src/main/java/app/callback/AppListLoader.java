/*
 * Builds the list of installed apps for the proxy app screen and emits it once to the subscriber.
 * Each package other than this app becomes an unselected AppInfo with its package name, label and
 * icon. The list is sorted with the activity's comparator before it is emitted. It reads the
 * package manager through the activity's context, so the activity must still hold a usable context
 * when subscribe runs.
 */
package app.callback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.gardetec.activity.ProxyAppActivity;
import org.gardetec.bean.AppInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** 已安装应用列表加载器 */
public final class AppListLoader implements ObservableOnSubscribe<List<AppInfo>> {
    public final ProxyAppActivity activity;

    public AppListLoader(ProxyAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<List<AppInfo>> emitter) {
        Context context = activity.self;
        List<AppInfo> list = new ArrayList<>();
        // Flags 0 asks for basic package info only, which is enough because label and icon are
        // looked up by package name below.
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            // 跳过本应用自身
            if (!packageInfo.packageName.equals(context.getPackageName())) {
                AppInfo appInfo = new AppInfo();
                appInfo.isSelect = false;
                appInfo.mPackage = packageInfo.packageName;
                // If the package can't be found, the stack trace is printed and the entry is still
                // added, with its name and icon left unset.
                try {
                    appInfo.mName = context.getPackageManager()
                            .getApplicationLabel(context.getPackageManager().getApplicationInfo(packageInfo.packageName, 0))
                            .toString();
                    appInfo.mIcon = context.getPackageManager().getApplicationIcon(packageInfo.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                list.add(appInfo);
            }
        }
        // The comparator is an inner class of the activity, so it is created bound to that
        // activity instance.
        Collections.sort(list, activity.new AppInfoComparator());
        // 返回应用列表
        // Only onNext is emitted, with no completion. A disposed subscription receives nothing.
        if (!emitter.isDisposed()) {
            emitter.onNext(list);
        }
    }
}
