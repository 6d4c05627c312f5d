/*
 * A Runnable for the server-node screen that writes the size of staticTbls into
 * mShowNodeCountText, then redraws nodeAdapter when it exists. It touches views, so it has to run
 * on the main thread.
 */
package app.callback;

import android.widget.BaseExpandableListAdapter;

import org.redguest.R;
import org.gardetec.activity.ServerNodeActivity;

/**
 * Refreshes the node-count label and the node list.
 */
public final class NodeCountUpdater implements Runnable {
    public final ServerNodeActivity activity;

    public NodeCountUpdater(ServerNodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The same size fills both placeholders. For example, 12 nodes gives 12 in both places.
        String nodeCount = String.format(activity.getResources().getString(R.string.tag_get_it), activity.staticTbls.size(), activity.staticTbls.size());
        activity.mShowNodeCountText.setText(nodeCount);
        BaseExpandableListAdapter nodeAdapter = activity.nodeAdapter;
        // The adapter may not exist yet when this runs, so the refresh is skipped then.
        if (nodeAdapter != null) {
            nodeAdapter.notifyDataSetChanged();
        }
    }
}
