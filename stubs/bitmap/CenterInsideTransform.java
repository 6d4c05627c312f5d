// Stand-in for Glide's CenterInside (not served as a jar): fits a picture larger than the target,
// leaves a smaller one as it is.
package bitmap;

import android.graphics.Bitmap;

public class CenterInsideTransform extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        if (source.getWidth() <= width && source.getHeight() <= height) {
            return source;
        }
        return new FitCenterTransform().transform(source, width, height);
    }
}
