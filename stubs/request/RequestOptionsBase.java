// Stand-in for Glide's BaseRequestOptions (not served as a jar): the scale strategy and the
// transformation a request is decoded with.
package request;

import bitmap.BitmapTransformation;
import bitmap.ScaleStrategy;

public class RequestOptionsBase implements Cloneable {
    public static final int TRANSFORMATION = 1 << 11;

    public int fields;
    public boolean transformationAllowed = true;
    public boolean scaleOnlyOrNoTransform;
    public ScaleStrategy strategy;
    public BitmapTransformation transformation;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    @Override
    public RequestOptionsBase clone() {
        try {
            return (RequestOptionsBase) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public RequestOptionsBase optionalTransform(ScaleStrategy strategy, BitmapTransformation transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        // Sets only this flag and the two fields; Glide's transform also marks transformation as
        // allowed and clears isScaleOnlyOrNoTransform.
        fields |= TRANSFORMATION;
        return this;
    }
}
