/*
 * Shows the active filter tags as titled chips, each with a clear button that removes it through a
 * TagRemoveListener.
 */
package app.adapter;

import java.util.List;

import org.redguest.R;
import org.gardetec.bean.Navigation;

public final class ServerTagAdapter extends BaseItemAdapter<Navigation> {
    /**
     * TagRemoveListener casts this to ServerNodeActivityHolder; when it is null, removing a tag
     * only updates the list.
     */
    public ServerTagListener listener;

    public ServerTagAdapter(List<Navigation> list) {
        super(R.layout.server_tag_item, list);
    }

    @Override
    public final void bindItem(BaseItemAdapter<Navigation>.ItemViewHolder itemViewHolder, Navigation navigation) {
        itemViewHolder.setText(R.id.node_server_tag_get, navigation.title);
        itemViewHolder.findView(R.id.clear_tag).setOnClickListener(new TagRemoveListener(this, navigation));
    }

    public interface ServerTagListener {
    }
}
