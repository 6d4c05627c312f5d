/*
 * Handles clicks on the jpSites list; tags land in tagNavigations, the list shared with the other
 * site listeners.
 */
package app.callback;

import app.adapter.BaseItemAdapter;
import app.util.LinkOpener;
import org.gardetec.activity.NavigationActivity;

/** 日本站点点击监听器 */
public final class JpSiteClickListener implements BaseItemAdapter.ItemClickListener {
    public final NavigationActivity activity;

    public JpSiteClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Outside tag mode, a click opens the link. In tag mode it toggles the site in
        // tagNavigations, and isSelect follows membership.
        if (!activity.isTag) {
            LinkOpener.open(activity.self, activity.jpSites.get(position).link);
        } else {
            if (activity.tagNavigations.contains(activity.jpSites.get(position))) {
                // remove is given the site object, so it drops the first equal entry; the contains
                // test keeps add from inserting a site already present.
                activity.tagNavigations.remove(activity.jpSites.get(position));
                activity.jpSites.get(position).isSelect = false;
            }
            else {
                activity.tagNavigations.add(activity.jpSites.get(position));
                activity.jpSites.get(position).isSelect = true;
            }

            // After each toggle, the count and the clicked row are refreshed.
            NavigationActivity.updateTagServerCount(activity);
            activity.jpAdapter.notifyItemChanged(position);
        }
    }
}
