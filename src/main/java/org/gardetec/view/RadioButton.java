/*
 * Checkable row of an icon and a text inflated from radio_button, with its icons, text and initial
 * state read from XML attributes. A click toggles isCheck, swaps the icon and then tells the
 * listener; setCheck changes the state and icon without calling the listener, so a group can reset
 * buttons silently.
 */
package org.gardetec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.redguest.R;

public class RadioButton extends FrameLayout {

    private OnCheckedChangeListener mOnCheckedChangeListener;

    @BindView(R.id.radio_icon)
    public ImageView mRadioIcon;
    @BindView(R.id.radio_text)
    public TextView mRadioText;

    private int mSelectIcon;
    private int mUnSelectIcon;
    private boolean isCheck;

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
        mRadioIcon.setImageResource(isCheck ? mSelectIcon : mUnSelectIcon);
    }

    public void setRadioText(String text) {
        mRadioText.setText(text);
    }

    /**
     * Inflates the layout as from XML, with no attributes.
     */
    public RadioButton(Context context) {
        this(context, null);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioButton);
        // Without these attributes the icons fall back to icon_selector and icon_unselector; a
        // missing text leaves resource 0, which skips setText below.
        mSelectIcon = typedArray.getResourceId(R.styleable.RadioButton_radioSelectIcon, R.drawable.icon_selector);
        mUnSelectIcon = typedArray.getResourceId(R.styleable.RadioButton_radioUnselectIcon, R.drawable.icon_unselector);
        int radioText = typedArray.getResourceId(R.styleable.RadioButton_radioText, 0);
        isCheck = typedArray.getBoolean(R.styleable.RadioButton_radioChecked, false);
        // The layout is inflated with a null root and added afterwards, and the bind below looks
        // up its views inside that inflated layout.
        View layout = inflate(context, R.layout.radio_button, null);
        addView(layout);
        ButterKnife.bind(this, layout);
        mRadioIcon.setImageResource(isCheck ? mSelectIcon : mUnSelectIcon);
        if (radioText != 0) {
            mRadioText.setText(radioText);
        }
        // The listener is read at click time, so it may be set after construction; without one the
        // toggle still happens.
        setOnClickListener(v -> {
            isCheck = !isCheck;
            mRadioIcon.setImageResource(isCheck ? mSelectIcon : mUnSelectIcon);
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(RadioButton.this, isCheck);
            }
        });
        typedArray.recycle();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioButton radioButton, boolean isCheck);
    }

    public void setOnCheckListener(OnCheckedChangeListener mOnCheckedChangeListener) {
        this.mOnCheckedChangeListener = mOnCheckedChangeListener;
    }
}
