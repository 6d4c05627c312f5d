/*
 * Generic RecyclerView adapter base: subclasses supply a layout resource and a bindItem method,
 * and this class inflates rows and passes each row's item to bindItem. Row clicks are routed to an
 * ItemClickListener, which onCreateViewHolder copies into each holder when it is created, so the
 * listener must be set before rows exist. onAttachedToRecyclerView records the RecyclerView that
 * ItemViewClickListener later uses to find a clicked row's position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.redguest.R;

public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Copied into each holder only at creation, so changing it later does not reach holders that
     * already exist.
     */
    public ItemClickListener clickListener;
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    public List<T> items;
    public int layoutRes;
    /**
     * Left for subclasses to read; RouteAdapter uses 0 and 1 to pick an indicator style, and the
     * default is 0.
     */
    public int mode;
    public RecyclerView recyclerView;

    public interface ItemClickListener {
        void onItemClick(int i);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, reachable from the click listener
        public final BaseItemAdapter<T> adapter;
        public ItemClickListener clickListener;

        public ItemViewHolder(View view) {
            super(view);
            this.adapter = BaseItemAdapter.this;
            view.setTag(this);
            view.setOnClickListener(new ItemViewClickListener(this));
        }

        public final View findView(int i) {
            return this.itemView.findViewById(i);
        }

        public final void setIconRes(int i) {
            // Always targets the device_item_icon view, so only layouts containing that id can
            // call this.
            ImageView iconView = (ImageView) findView(R.id.device_item_icon);
            iconView.setImageResource(i);
        }

        public final void setText(int i, String str) {
            TextView textView = (TextView) findView(i);
            textView.setText(str);
        }
    }

    public abstract void bindItem(ItemViewHolder itemViewHolder, T t);

    public BaseItemAdapter(int i, List<T> list) {
        this.items = list;
        this.layoutRes = i;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // Assumes items is non-null, which holds whenever getItemCount reported a positive count.
        bindItem(itemViewHolder, items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        itemViewHolder.clickListener = this.clickListener;
        return itemViewHolder;
    }

    public final void setItems(List<T> list) {
        this.items = list;
        // Rebinds every row, because no finer-grained change notification is sent.
        notifyDataSetChanged();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
