/*
 * Forwards a row click to the holder's ItemClickListener, passing the row's current adapter
 * position.
 */
package app.adapter;

import android.view.View;

public final class ItemViewClickListener implements View.OnClickListener {
    public final BaseItemAdapter<?>.ItemViewHolder vh;

    @Override
    public final void onClick(View view) {
        // Relies on onAttachedToRecyclerView having run first. The position is looked up at click
        // time, so it stays correct after items move, and it is RecyclerView.NO_POSITION if the
        // view is no longer bound.
        int adapterPosition = this.vh.adapter.recyclerView.getChildAdapterPosition(view);
        BaseItemAdapter.ItemClickListener lis = this.vh.clickListener;
        if (lis != null) {
            lis.onItemClick(adapterPosition);
        }
    }

    public ItemViewClickListener(BaseItemAdapter<?>.ItemViewHolder itemViewHolder) {
        this.vh = itemViewHolder;
    }
}
