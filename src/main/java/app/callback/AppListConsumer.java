/*
 * Shows the loaded app list: hands it to the activity's adapter, then reveals the list view and
 * hides the loading panel.
 */
package app.callback;

import android.view.View;

import java.util.List;

import org.gardetec.activity.ProxyAppActivity;

/** 应用列表消费者 */
public final class AppListConsumer implements io.reactivex.functions.Consumer<Object> {
    public final ProxyAppActivity activity;

    public AppListConsumer(ProxyAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The cast is unchecked, and a value that is not a List throws ClassCastException here.
        List appInfos = (List) o;
        activity.appAdapter.setItems(appInfos);
        activity.mRecyclerView.setVisibility(View.VISIBLE);
        activity.mLoadingPanel.setVisibility(View.GONE);
    }
}
