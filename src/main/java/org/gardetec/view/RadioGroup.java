/*
 * Linear container that makes its RadioButton children act as one choice. Every layout pass
 * rebuilds the button list and rewires each child's listener. A click then unchecks every button,
 * sets the clicked one to its new state and reports its index to the group listener.
 */
package org.gardetec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RadioGroup extends LinearLayout {

    private List<RadioButton> mRadioButtons;
    private OnCheckChangeListener mOnCheckChangeListener;

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The list is rebuilt on every layout pass, so children added later are picked up on the
        // next pass.
        mRadioButtons = new ArrayList<>();
        for (int index = 0; index < getChildCount(); index++) {
            if (!(getChildAt(index) instanceof RadioButton)) {
                new IllegalArgumentException("can not container no radioButton");
            } else {
                mRadioButtons.add((RadioButton) getChildAt(index));
                ((RadioButton) getChildAt(index)).setOnCheckListener(
                        (radioButton, isCheck) -> notifyCheckChanged(this, radioButton, isCheck));
            }
        }
    }

    private void onRadioChecked(RadioButton radioButton, boolean isCheck) {
        for (RadioButton button : mRadioButtons) {
            button.setCheck(false);
        }
        // Clicking a checked button unchecks it, so the group can end up with none checked.
        radioButton.setCheck(isCheck);
        if (mOnCheckChangeListener != null) {
            // The index counts only RadioButton children, since other children never enter the
            // list.
            mOnCheckChangeListener.onCheckedChanged(mRadioButtons.indexOf(radioButton), isCheck);
        }
    }

    public interface OnCheckChangeListener {
        void onCheckedChanged(int index, boolean isCheck);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.mOnCheckChangeListener = onCheckChangeListener;
    }

    public static void notifyCheckChanged(RadioGroup group, RadioButton radioButton, boolean isCheck) {
        group.onRadioChecked(radioButton, isCheck);
    }
}
