/*
 * A title bar view configured from XML attributes: it inflates the toolbar layout, binds the back
 * icon, title and right button, and applies title text, color, back icon and back visibility.
 * Tapping the back icon finishes the hosting Activity. The setters then change the title and the
 * right button's visibility and click handling.
 */
package org.gardetec.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.redguest.R;

public class Toolbar extends android.widget.FrameLayout {
    @BindView(R.id.toolbar_back)
    public ImageView mBackImage;
    @BindView(R.id.toolbar_title)
    public TextView mTitleText;
    @BindView(R.id.toolbar_right_button)
    public TextView mRightButton;

    /**
     * Only the attribute constructor inflates and binds; after this one the bound fields stay
     * null.
     */
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);
        int titleResource = typedArray.getResourceId(R.styleable.Toolbar_toolbarTitle, 0);
        // The default color is white and the default back icon is icon_back_white.
        int titleColorRes = typedArray.getResourceId(R.styleable.Toolbar_toolbarTitleColor, android.R.color.white);
        int backIconRes = typedArray.getResourceId(R.styleable.Toolbar_backIcon, R.mipmap.icon_back_white);
        boolean showBack = typedArray.getBoolean(R.styleable.Toolbar_showBack, true);

        View view = View.inflate(context, R.layout.toolbar, null);
        addView(view);
        ButterKnife.bind(this, view);

        // toolbarTitle is expected: when absent the id is 0, and setText(int) looks up resource 0.
        mTitleText.setText(titleResource);
        mTitleText.setTextColor(context.getResources().getColor(titleColorRes));
        mBackImage.setVisibility(showBack ? VISIBLE : GONE);
        mBackImage.setImageResource(backIconRes);
        // The context must be an Activity, because the click handler casts it in order to finish
        // it.
        mBackImage.setOnClickListener(v -> {
            ((Activity) context).finish();
        });

        typedArray.recycle();
    }

    public ImageView getBackImage() {
        return mBackImage;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, not a boolean.
     */
    public void setRightButton(int visible) {
        mRightButton.setVisibility(visible);
    }

    public void setRightButtonOnClickListener(OnClickListener onClickListener) {
        mRightButton.setOnClickListener(onClickListener);
    }

    public void setTitle(int title) {
        mTitleText.setText(title);
    }
}
