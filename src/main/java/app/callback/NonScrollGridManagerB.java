package app.callback;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollGridManagerB extends GridLayoutManager {
    public NonScrollGridManagerB(Context context) {
        super(context, 4);
    }

    /**
     * canScrollVertically() returns false for every instance, with no state to change it.
     */
    @Override
    public boolean canScrollVertically() {
        // 禁用滚动
        return false;
    }
}
