/*
 * Reads isTag, chinaSites and tagNavigations from the activity at every click, so a mode switch on
 * the activity applies to the next click without a new listener.
 */
package app.callback;

import app.adapter.BaseItemAdapter;
import app.util.LinkOpener;
import org.gardetec.activity.NavigationActivity;

/**
 * In normal mode a click opens the site's link. In tag mode it toggles the site in tagNavigations
 * and keeps isSelect in step with that membership.
 */
public final class ChinaSiteClickListener implements BaseItemAdapter.ItemClickListener {
    public final NavigationActivity activity;

    @Override
    public final void onItemClick(int position) {
        if (!activity.isTag) {
            LinkOpener.open(activity.self, activity.chinaSites.get(position).link);
        } else {
            // 标记模式下切换该站点的选中状态
            if (activity.tagNavigations.contains(activity.chinaSites.get(position))) {
                // remove is given the site object, so it drops the first entry equal to it rather
                // than an entry by index.
                activity.tagNavigations.remove(activity.chinaSites.get(position));
                activity.chinaSites.get(position).isSelect = false;
            } else {
                activity.tagNavigations.add(activity.chinaSites.get(position));
                activity.chinaSites.get(position).isSelect = true;
            }
            // Refresh the tagged-site count after every toggle, before the clicked row is passed to
            // notifyItemChanged.
            NavigationActivity.updateTagServerCount(activity);
            // Only the clicked row is redrawn because only its isSelect changed.
            activity.chinaAdapter.notifyItemChanged(position);
        }
    }

    public ChinaSiteClickListener(NavigationActivity navigationActivity) {
        activity = navigationActivity;
    }
}
