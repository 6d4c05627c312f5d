/*
 * Handles taps on the ukSites list of a NavigationActivity and shares state with the Sga, Tw and
 * Usa listeners through tagNavigations. In tag mode a tap adds or removes the site there, then
 * updateTagServerCount and ukAdapter refresh the screen; otherwise the link opens.
 */
package app.callback;

import java.util.List;

import app.adapter.BaseItemAdapter;
import app.util.LinkOpener;
import org.gardetec.activity.NavigationActivity;
import org.gardetec.bean.Navigation;

/**
 * Handles clicks on the ukSites list of the navigation screen.
 */
public final class UkSiteClickListener implements BaseItemAdapter.ItemClickListener {

    public final NavigationActivity activity;

    public UkSiteClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int index) {
        // Outside tag mode a click opens the site's link; in tag mode it toggles the site in
        // tagNavigations.
        if (!activity.isTag) {
            // index is a position in ukSites, not in tagNavigations or any other list.
            LinkOpener.open(activity.self, activity.ukSites.get(index).link);
        } else {
            final List<Navigation> list = activity.tagNavigations;

            // Membership uses contains, so toggling follows Navigation equality; isSelect is kept
            // in step with membership before the count is updated.
            if (list.contains(activity.ukSites.get(index))) {
                activity.tagNavigations.remove(activity.ukSites.get(index));
                activity.ukSites.get(index).isSelect = false;
            } else {
                activity.tagNavigations.add(activity.ukSites.get(index));
                activity.ukSites.get(index).isSelect = true;
            }
            NavigationActivity.updateTagServerCount(activity);
            // Only the tapped row is redrawn, since only its isSelect changed.
            activity.ukAdapter.notifyItemChanged(index);
        }
    }
}
