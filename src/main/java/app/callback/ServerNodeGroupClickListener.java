/*
 * Group click listener that always returns false, so the list view handles the click itself and
 * expands or collapses the group as usual.
 */
package app.callback;

import android.view.View;
import android.widget.ExpandableListView;

public final class ServerNodeGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public static final ServerNodeGroupClickListener INSTANCE = new ServerNodeGroupClickListener();

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
