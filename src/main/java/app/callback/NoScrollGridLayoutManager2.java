/*
 * Four-span vertical grid identical to NoScrollGridLayoutManager; canScrollVertically always
 * returns false, so the RecyclerView does not scroll by itself.
 */
package app.callback;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NoScrollGridLayoutManager2 extends GridLayoutManager {
    public NoScrollGridLayoutManager2(Context context) {
        super(context, 4);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
