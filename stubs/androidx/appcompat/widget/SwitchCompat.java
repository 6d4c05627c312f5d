// Stand-in for androidx.appcompat's SwitchCompat (an AAR, not served): the framework's own switch,
// which draws its track and thumb.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchCompat extends Switch {
    /**
     * Extends the framework Switch here, unlike androidx, where SwitchCompat is a CompoundButton
     * that draws itself.
     */
    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
