// Stand-in for androidx.recyclerview's GridLayoutManager (an AAR, not served): rows spanCount a line.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A spanCount below 1 is not checked here, unlike androidx, which throws
        // IllegalArgumentException.
        mSpanCount = spanCount;
    }
}
