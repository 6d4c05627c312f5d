/*
 * Holds the server-node activity as a server-tag listener; it has no methods beyond the
 * constructor.
 */
package app.callback;

import org.gardetec.activity.ServerNodeActivity;
import app.adapter.ServerTagAdapter;

public final class ServerNodeActivityHolder implements ServerTagAdapter.ServerTagListener {
    public final ServerNodeActivity activity;

    public ServerNodeActivityHolder(ServerNodeActivity activity) {
        this.activity = activity;
    }
}
