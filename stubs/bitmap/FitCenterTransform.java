// Stand-in for Glide's FitCenter (not served as a jar): scales to fit inside, keeping the ratio.
package bitmap;

import android.graphics.Bitmap;

public class FitCenterTransform extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        float scale = Math.min((float) width / source.getWidth(), (float) height / source.getHeight());
        int targetWidth = Math.round(source.getWidth() * scale);
        int targetHeight = Math.round(source.getHeight() * scale);
        if (source.getWidth() == targetWidth && source.getHeight() == targetHeight) {
            return source;
        }
        return draw(source, targetWidth, targetHeight, scale, 0, 0);
    }
}
