/*
 * A list-row view configured from XML attributes. The constructor reads the styled attributes,
 * inflates simple_item as its only child, binds the child views, and applies the icon, title,
 * colors, margin, arrow image and divider. mShowArrow is fixed at construction and decides which
 * of two content views is visible. setContentTitle writes into that same view, so text always
 * lands in the shown view.
 */
package org.gardetec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.redguest.R;

public class SimpleItem extends FrameLayout {
    @BindView(R.id.item_icon)
    public ImageView mItemIcon;
    @BindView(R.id.item_title)
    public TextView mTitleText;
    @BindView(R.id.item_content)
    public TextView mContentText;
    @BindView(R.id.item_arrow)
    public ImageView mArrowImage;
    @BindView(R.id.item_arrow_content)
    public TextView mArrowContentText;
    @BindView(R.id.item_line)
    public View mLine;

    /**
     * Has no setter, so the arrow layout chosen in XML holds for the view's life.
     */
    private boolean mShowArrow;

    public SimpleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleItem);
        mShowArrow = typedArray.getBoolean(R.styleable.SimpleItem_showArrow, false);
        // A value of 0 means no icon was given; the image is left unchanged.
        int iconSrc = typedArray.getResourceId(R.styleable.SimpleItem_itemSrc, 0);
        int titleString = typedArray.getResourceId(R.styleable.SimpleItem_itemName, 0);
        int titleColor = typedArray.getResourceId(R.styleable.SimpleItem_itemNameColor, R.color.black_666666);
        int contentColor = typedArray.getResourceId(R.styleable.SimpleItem_itemContentColor, R.color.black_666666);
        boolean showLine = typedArray.getBoolean(R.styleable.SimpleItem_showLine, true);
        int arrowSrc = typedArray.getResourceId(R.styleable.SimpleItem_itemArrow, R.drawable.icon_arrow_right_black);
        // itemMargin may be a reference such as @dimen/x or a literal such as 16dp. A literal
        // yields id 0 here, so getDimension reads it directly in pixels.
        int marginResource = typedArray.getResourceId(R.styleable.SimpleItem_itemMargin, 0);

        float margin;
        if (marginResource == 0) {
            margin = typedArray.getDimension(R.styleable.SimpleItem_itemMargin, 0.0f);
        } else {
            margin = this.getResources().getDimension(marginResource);
        }

        View view = View.inflate(context, R.layout.simple_item, null);
        addView(view);
        // Binding needs the inflated child attached first; before this line all bound fields are
        // null.
        ButterKnife.bind(this, view);

        if (iconSrc != 0) {
            mItemIcon.setImageResource(iconSrc);
        }

        // The cast truncates, so a margin below one pixel, such as 0.6px, leaves the layout
        // unchanged. The title's layout params must be RelativeLayout params for the next cast.
        if ((int) margin != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleText.getLayoutParams();
            layoutParams.leftMargin = (int) margin;
            mTitleText.setLayoutParams(layoutParams);
        }

        // itemName is expected: with no attribute the id is 0, and setText(int) looks up resource
        // 0.
        mTitleText.setText(titleString);
        mTitleText.setTextColor(context.getResources().getColor(titleColor));
        mContentText.setTextColor(context.getResources().getColor(contentColor));
        mArrowContentText.setTextColor(context.getResources().getColor(contentColor));

        mArrowImage.setImageResource(arrowSrc);

        mLine.setVisibility(showLine ? View.VISIBLE : View.GONE);

        initView();

        // Recycled only after the last attribute read.
        typedArray.recycle();
    }

    private void initView() {
        if (mShowArrow) {
            mArrowImage.setVisibility(View.VISIBLE);
            mArrowContentText.setVisibility(View.VISIBLE);
            mContentText.setVisibility(View.GONE);
        } else {
            mArrowImage.setVisibility(View.GONE);
            mArrowContentText.setVisibility(View.GONE);
            mContentText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes to the arrow-side text when the arrow is shown, otherwise to the plain content text.
     */
    public void setContentTitle(String contentString) {
        if (mShowArrow) {
            mArrowContentText.setText(contentString);
        } else {
            mContentText.setText(contentString);
        }
    }
}
