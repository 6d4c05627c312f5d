// Stand-in for Glide's DownsampleStrategy (not served as a jar): how much a picture may be scaled
// down at decode time to fill (centerOutside) or fit (centerInside, fitCenter) the target size.
package bitmap;

public abstract class ScaleStrategy {
    public static final ScaleStrategy centerOutside = new ScaleStrategy() {
        @Override
        public float scale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    };
    public static final ScaleStrategy fitCenter = new ScaleStrategy() {
        @Override
        public float scale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    };
    public static final ScaleStrategy centerInside = new ScaleStrategy() {
        @Override
        public float scale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.min(1f, fitCenter.scale(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
    };

    public abstract float scale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
