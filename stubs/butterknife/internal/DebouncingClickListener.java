// Stand-in for ButterKnife's runtime (not served as a jar): a click listener that ignores further
// clicks until the main thread has handled the current one, so a double tap acts once. (The flag
// is kept per listener, so that a re-enable dropped with a finished screen affects no other.)
package butterknife.internal;

import android.view.View;

public abstract class DebouncingClickListener implements View.OnClickListener {
    /**
     * Per listener here; ButterKnife shares one static flag among all its listeners.
     */
    private boolean enabled = true;

    private final Runnable enableAgain = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(enableAgain);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
