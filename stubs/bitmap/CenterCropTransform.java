// Stand-in for Glide's CenterCrop (not served as a jar): scales to fill and crops the overflow.
package bitmap;

import android.graphics.Bitmap;

public class CenterCropTransform extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        if (source.getWidth() == width && source.getHeight() == height) {
            return source;
        }
        float scale;
        float dx = 0;
        float dy = 0;
        if (source.getWidth() * height > width * source.getHeight()) {
            scale = (float) height / source.getHeight();
            dx = (width - source.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) width / source.getWidth();
            dy = (height - source.getHeight() * scale) * 0.5f;
        }
        // The source's hasAlpha is not copied to the result here, unlike Glide's centerCrop.
        return draw(source, width, height, scale, dx, dy);
    }
}
