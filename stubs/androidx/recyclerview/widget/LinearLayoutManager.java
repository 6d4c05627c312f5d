// Stand-in for androidx.recyclerview's LinearLayoutManager (an AAR, not served): rows one a line.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    int mOrientation = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // Any value is kept here; androidx throws IllegalArgumentException for one that is not
        // HORIZONTAL or VERTICAL.
        mOrientation = orientation;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }
}
