// Stand-in for ButterKnife's runtime (not served as a jar): a click listener that ignores further
// clicks until the main thread has handled the current one.
package butterknife.internal;

import android.view.View;

public abstract class DebouncingClickListener implements View.OnClickListener {
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
