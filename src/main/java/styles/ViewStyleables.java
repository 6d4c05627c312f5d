package styles;

import java.util.Arrays;

import org.redguest.R;

public final class ViewStyleables {
    public static final int[] SIMPLE_ITEM = R.styleable.SimpleItem;

    // Toolbar reads its own attributes at 30 to 33, after 30 framework view attributes.
    public static final int[] TOOLBAR = {
            android.R.attr.id, android.R.attr.tag, android.R.attr.background, android.R.attr.padding,
            android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight,
            android.R.attr.paddingBottom, android.R.attr.focusable, android.R.attr.focusableInTouchMode,
            android.R.attr.visibility, android.R.attr.fitsSystemWindows, android.R.attr.clickable,
            android.R.attr.longClickable, android.R.attr.saveEnabled, android.R.attr.minHeight,
            android.R.attr.minWidth, android.R.attr.alpha, android.R.attr.elevation,
            android.R.attr.foreground, android.R.attr.foregroundGravity, android.R.attr.measureAllChildren,
            android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.layout_margin,
            android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom,
            android.R.attr.contentDescription,
            R.attr.backIcon, R.attr.showBack, R.attr.toolbarTitle, R.attr.toolbarTitleColor};

    static {
        // obtainStyledAttributes needs the ids in ascending order; the app's own ids sort last.
        Arrays.sort(TOOLBAR);
    }
}
