// Stand-in for com.suke.widget.SwitchButton (an AAR, not served): an on/off switch; a click
// toggles it and every change of state is reported to its listener. It draws a plain rounded
// track, green when on and grey when off, with a white thumb on the side of its state.
package com.suke.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class SwitchButton extends View implements Checkable {
    private boolean isChecked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        // Reads no sb_ attributes; the library takes its initial state and colours from them.
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked != isChecked) {
            toggle();
        }
    }

    @Override
    public void toggle() {
        isChecked = !isChecked;
        // Redraws at once; the library's switch animates the thumb across.
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(isChecked ? 0xFF43A047 : 0xFF9E9E9E);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isChecked ? getWidth() - radius : radius, radius, radius * 0.8f, paint);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        onCheckedChangeListener = l;
    }
}
