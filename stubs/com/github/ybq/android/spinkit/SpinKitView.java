// Stand-in for com.github.ybq.android.spinkit.SpinKitView (an AAR, not served): a loading spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        // Reads no SpinKit style or colour attributes, which the library's view uses to pick and
        // tint its animation.
        super(context, attrs);
    }
}
