/*
 * Handles taps on the twSites list of a NavigationActivity the same way the Sga, Uk and Usa
 * listeners handle theirs. isTag picks between opening the link and toggling the site in the
 * shared tagNavigations, and twAdapter redraws only the tapped row.
 */
package app.callback;

import app.adapter.BaseItemAdapter;
import app.util.LinkOpener;
import org.gardetec.activity.NavigationActivity;

/** 导航项点击监听器 */
public final class TwSiteClickListener implements BaseItemAdapter.ItemClickListener {
    public final NavigationActivity activity;

    public TwSiteClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Outside tag mode, a click opens the link. In tag mode it toggles the site in
        // tagNavigations, and isSelect follows membership.
        if (!activity.isTag) {
            // position indexes twSites directly, and List.get throws for a position outside that
            // list.
            LinkOpener.open(
                    activity.self, activity.twSites.get(position).link);
        } else {
            if (activity.tagNavigations.contains(activity.twSites.get(position))) {
                activity.tagNavigations.remove(activity.twSites.get(position));
                activity.twSites.get(position).isSelect = false;
            } else {
                activity.tagNavigations.add(activity.twSites.get(position));
                activity.twSites.get(position).isSelect = true;
            }

            // After each toggle, the count and the clicked row are refreshed.
            NavigationActivity.updateTagServerCount(activity);

            activity.twAdapter.notifyItemChanged(position);
        }
    }
}
