// Stand-in for androidx.recyclerview's RecyclerView (an AAR, not served): creates and binds a row
// for every item of its adapter and shows the rows as child views, one a line or, with a
// GridLayoutManager, spanCount a line; notifyDataSetChanged builds them again.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A LinearLayout that never scrolls by itself, unlike the androidx RecyclerView, a ViewGroup that
 * scrolls its rows.
 */
public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        populate();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerView = this;
            adapter.onAttachedToRecyclerView(this);
        }
        populate();
    }

    // Like the real one, rows are (re)made when the view is laid out in its window, after the
    // activity's onCreate has set the adapter's listeners.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        populate();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return NO_POSITION;
    }

    public void scrollToPosition(int position) {
        if (position >= 0 && position < mHolders.size()) {
            View row = mHolders.get(position).itemView;
            requestChildRectangleOnScreen(row, new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        }
    }

    @SuppressWarnings("unchecked")
    void populate() {
        removeAllViews();
        mHolders.clear();
        if (mAdapter == null || mLayout == null) {
            return;
        }
        int span = mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).mSpanCount : 1;
        LinearLayout line = null;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            // Every item gets a new holder with view type 0, unlike androidx, which creates
            // holders only for visible rows, recycles them and asks getItemViewType.
            ViewHolder holder = mAdapter.onCreateViewHolder(this, 0);
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
            mHolders.add(holder);
            if (span == 1) {
                addView(holder.itemView);
            } else {
                if (i % span == 0) {
                    line = new LinearLayout(getContext());
                    addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                line.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                // Rebuilds every row at once here; androidx only requests a new layout.
                mRecyclerView.populate();
            }
        }

        @SuppressWarnings("unchecked")
        public final void notifyItemChanged(int position) {
            if (mRecyclerView != null && position >= 0 && position < mRecyclerView.mHolders.size()) {
                onBindViewHolder((VH) mRecyclerView.mHolders.get(position), position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        public boolean canScrollVertically() {
            return false;
        }
    }
}
