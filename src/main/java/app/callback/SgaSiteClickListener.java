/*
 * Handles taps on the sgaSites list of a NavigationActivity by reading and writing the activity's
 * public fields directly. isTag picks between opening the site's link and toggling the site in
 * tagNavigations, the selection that the Tw, Uk and Usa listeners also fill.
 */
package app.callback;

import app.adapter.BaseItemAdapter;
import app.util.LinkOpener;
import org.gardetec.activity.NavigationActivity;

/**
 * 新加坡站点点击监听器
 */
public final class SgaSiteClickListener implements BaseItemAdapter.ItemClickListener {
    public final NavigationActivity activity;

    public SgaSiteClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Outside tag mode, a click opens the link. In tag mode it toggles the site in
        // tagNavigations, and isSelect follows membership.
        if (!activity.isTag) {
            // position indexes sgaSites directly, so it must be the row position within that same
            // list.
            LinkOpener.open(activity.self, activity.sgaSites.get(position).link);
        } else {
            if (activity.tagNavigations.contains(activity.sgaSites.get(position))) {
                activity.tagNavigations.remove(activity.sgaSites.get(position));
                activity.sgaSites.get(position).isSelect = false;
            } else {
                activity.tagNavigations.add(activity.sgaSites.get(position));
                activity.sgaSites.get(position).isSelect = true;
            }

            // After each toggle, the count and the clicked row are refreshed.
            NavigationActivity.updateTagServerCount(activity);

            activity.sgaAdapter.notifyItemChanged(position);
        }
    }
}
