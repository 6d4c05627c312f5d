// Stand-in for Glide's ImageViewTarget (not served as a jar): finds the size to load for once the
// view is laid out, and puts a loaded resource on its view.
package target;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.function.BiConsumer;

public abstract class ImageTarget<Z> {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }

    /** Calls ready with the width and height to load for, after a layout pass if need be. */
    public void getSize(BiConsumer<Integer, Integer> ready) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = dimen(view.getWidth(), params == null ? 0 : params.width, view.getPaddingLeft() + view.getPaddingRight());
        int height = dimen(view.getHeight(), params == null ? 0 : params.height, view.getPaddingTop() + view.getPaddingBottom());
        if (width > 0 && height > 0) {
            ready.accept(width, height);
            return;
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                getSize(ready);
                return true;
            }
        });
    }

    private int dimen(int viewSize, int paramSize, int padding) {
        if (paramSize - padding > 0) {
            return paramSize - padding;
        }
        if (view.isLayoutRequested()) {
            return 0;
        }
        if (viewSize - padding > 0) {
            return viewSize - padding;
        }
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            Point size = new Point();
            ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
            return Math.max(size.x, size.y);
        }
        return 0;
    }

    /**
     * Unlike Glide's ImageViewTarget, this takes no transition and never starts an Animatable
     * resource; it only sets the resource on the view.
     */
    public void onResourceReady(Z resource) {
        setResource(resource);
    }

    protected abstract void setResource(Z resource);
}
