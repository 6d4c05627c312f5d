/*
 * Circular connect button that draws a filled disc, an arc outline, a logo and a status title,
 * with the colours swapped when connected. setStatus and state restore switch between three
 * states. CONNECTING starts an endlessly repeating animation whose ticks move the arc's start and
 * sweep angles and invalidate the view; the other states stop it and reset the arc to a full ring.
 * onDraw reads the shared status and angle fields on every frame, and onSaveInstanceState stores
 * only the status.
 */
package org.gardetec.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import org.redguest.R;

public class QiButton extends View {

    public static final int DISCONNECT = -1;
    public static final int CONNECTING = 0;
    public static final int CONNECTED = 1;

    private static final int DEFAULT_SIZE = R.dimen.dp_146;
    private static final int DEFAULT_CIRCULAR_SIZE = R.dimen.dp_4;
    private static final int DEFAULT_COLOR = R.color.colorPrimary;
    /**
     * Title strings for the three states, chosen in drawTitle.
     */
    private static final int DEFAULT_DIS = R.string.disconnect;
    private static final int DEFAULT_CONNING = R.string.connecting;
    private static final int DEFAULT_CONNED = R.string.connected;
    private static final int DEFAULT_NORMAL_LOGO = R.mipmap.icon_logo;
    private static final int DEFAULT_SELECT_LOGO = R.mipmap.icon_logo_main;

    private String mTitle;
    private int mThemeColor;
    private int mWhiteColor;
    private int mCircularSize;
    private Bitmap mNormalLogo;
    private Bitmap mSelectLogo;
    private int mTitleSize;

    /**
     * Starts as DISCONNECT, so setStatus(DISCONNECT) on a fresh view changes nothing.
     */
    private int mConnectStatus = DISCONNECT;

    private int mLoadingStartAngle = 0;
    private int mLoadingSweepAngle = 360;

    private Paint mPaint;
    private Animation animation = new Animation() {
        // 0：角度递增，1：角度递减
        public int direction = 0;

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Growing phase: each frame turns the start 4 degrees forward and widens the sweep by
            // 2, whatever interpolatedTime is; from sweep 0 it takes 179 frames to reach 358.
            if (direction == 0) {
                mLoadingStartAngle = mLoadingStartAngle + 4;
                mLoadingSweepAngle = mLoadingSweepAngle + 2;
                if (mLoadingSweepAngle
                        >= 360) {
                    direction = 1;
                }
            }
            // This is a separate if, not an else, so the frame that lifts the sweep to 360 also
            // runs the shrinking step and ends at 358 with direction 1. The animated sweep
            // therefore tops out at 358, and 179 shrinking frames take both angles back to where
            // growing began.
            if (direction == 1) {
                mLoadingStartAngle = mLoadingStartAngle - 4;
                mLoadingSweepAngle = mLoadingSweepAngle - 2;
                if (mLoadingSweepAngle
                        <= 0) {
                    direction = 0;
                }
            }
            invalidate();
        }
    };

    public QiButton(Context context) {
        this(context, null);
    }

    /**
     * onDraw relies on the Paint, bitmaps and sizes loaded here; the one-argument constructor comes
     * here too.
     */
    public QiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始资源
        mTitle = getResources().getString(R.string.disconnect);
        mThemeColor = getResources().getColor(R.color.colorPrimary);
        mWhiteColor = getResources().getColor(android.R.color.white);
        mCircularSize = getResources().getDimensionPixelSize(R.dimen.dp_4);
        // The casts assume both mipmaps decode to BitmapDrawable; any other drawable type throws
        // ClassCastException.
        mNormalLogo = ((BitmapDrawable) getResources().getDrawable(R.mipmap.icon_logo)).getBitmap();
        mSelectLogo = ((BitmapDrawable) getResources().getDrawable(R.mipmap.icon_logo_main)).getBitmap();
        mTitleSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    private void drawCircularStroke(Canvas canvas) {
        // 画背景
        mPaint.setColor(mConnectStatus == CONNECTED ? mWhiteColor : mThemeColor);
        mPaint.setStyle(Paint.Style.FILL);
        // The radius is half the width and the centre is the view's centre, so the disc fills the
        // view exactly only when the view is square.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                getWidth() / 2, mPaint);
        // 画圆形框
        mPaint.setColor(mConnectStatus == CONNECTED ? mThemeColor : mWhiteColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCircularSize);
        // The bounds are inset by half the stroke width so the stroke, centred on the path, stays
        // inside the view; e.g. a 4 px stroke on a 200 px view draws between 2 and 198.
        canvas.drawArc(new RectF(mCircularSize / 2, mCircularSize / 2, getWidth() - mCircularSize / 2, getHeight() - mCircularSize / 2),
                mLoadingStartAngle, mLoadingSweepAngle, false, mPaint);

    }

    private void drawLogo(Canvas canvas) {
        Bitmap logoBitmap = mConnectStatus == CONNECTED ? mSelectLogo : mNormalLogo;
        // A logo taller than the view is scaled to half the view height; e.g. a 300 px logo in a
        // 200 px view gets scale 200 / 600 = 0.333 and becomes 100 px tall. The scaled copy is
        // rebuilt on every draw.
        if (logoBitmap.getHeight() > getHeight()) {
            Matrix matrix = new Matrix();
            float scale = getHeight() / (logoBitmap.getHeight() * 2f);
            matrix.postScale(scale, scale);
            Bitmap scaledBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
            Log.e("error", "scale:" + scale);
            canvas.drawBitmap(scaledBitmap, getWidth() / 2 - scaledBitmap.getWidth() / 2,
                    getHeight() / 2 - scaledBitmap.getHeight() / 2 - getResources().getDimensionPixelSize(R.dimen.dp_9),
                    mPaint);
        } else {
            canvas.drawBitmap(logoBitmap, getWidth() / 2 - logoBitmap.getWidth() / 2,
                    getHeight() / 2 - logoBitmap.getHeight() / 2 - getResources().getDimensionPixelSize(R.dimen.dp_9),
                    mPaint);
        }
    }

    private void drawTitle(Canvas canvas) {
        // Any status other than the three constants keeps the last title set.
        switch (mConnectStatus) {
            case DISCONNECT:
                mTitle = getResources().getString(DEFAULT_DIS);
                break;
            case CONNECTING:
                mTitle = getResources().getString(DEFAULT_CONNING);
                break;
            case CONNECTED:
                mTitle = getResources().getString(DEFAULT_CONNED);
                break;
        }
        mPaint.setColor(mConnectStatus == CONNECTED ? mThemeColor : mWhiteColor);
        mPaint.setTextSize(mTitleSize);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect();
        mPaint.getTextBounds(mTitle, 0, mTitle.length(), rect);
        // The baseline is mNormalLogo's height below the centre, whichever logo was drawn, but at
        // most half the view height, so it stays inside the view when the logo is scaled.
        canvas.drawText(mTitle, getWidth() / 2 - rect.width() / 2, getHeight() / 2 + Math.min(mNormalLogo.getHeight(), getHeight() / 2), mPaint);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The exact class must match: a subclass of SavedState goes to the superclass instead.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            // state is null or not SavedState, just let the super class handle it
            super.onRestoreInstanceState(state);
            return;
        }

        // Restore state members from saved instance
        SavedState savedState = (SavedState) state;
        int connectStatus = savedState.connectStatus;
        // The superclass gets its own nested state back before the status is reapplied.
        super.onRestoreInstanceState(savedState.getSuperState());
        // Unlike setStatus, applyStatus runs even when the status is unchanged, so a view restored
        // as CONNECTING starts its animation again.
        applyStatus(connectStatus);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.connectStatus = mConnectStatus;
        return savedState;
    }

    private void applyStatus(int status) {
        // 如果是动画时、执行恢复时，押运状态延续
        mConnectStatus = status;
        if (mConnectStatus == CONNECTING) {
            mLoadingSweepAngle = 0;
            animation.setRepeatCount(Animation.INFINITE);
            animation.setDuration(1000);
            animation.setInterpolator(new LinearInterpolator());
            startAnimation(animation);
        } else {
            clearAnimation();
            mLoadingSweepAngle = 360;
            mLoadingStartAngle = 0;
            postInvalidate();
        }
    }

    /**
     * Parcelable state that carries only connectStatus on top of the View's own state;
     * writeToParcel and the Parcel constructor must write and read in the same order.
     */
    public static final class SavedState extends BaseSavedState {
        public int connectStatus;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            this.connectStatus = in.readInt();
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(connectStatus);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int length) {
                return new SavedState[length];
            }
        };
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Disc and ring are drawn first, then the logo and title over them, all with the shared
        // mPaint, whose style and colour each step sets again.
        super.onDraw(canvas);
        drawCircularStroke(canvas);
        drawLogo(canvas);
        drawTitle(canvas);
    }

    public void setStatus(int status) {
        // Passing the current status returns early, so it neither restarts the animation nor
        // redraws.
        if (status != mConnectStatus) {
            mConnectStatus = status;
            // Only the sweep is reset here; the start angle and the animation's direction keep
            // their last values, so a direction left at 1 makes the first frame take the sweep
            // from 0 to -2 before growing resumes.
            if (status == CONNECTING) {
                mLoadingSweepAngle = 0;
                animation.setRepeatCount(Animation.INFINITE);
                animation.setDuration(1000);
                animation.setInterpolator(new LinearInterpolator());
                startAnimation(animation);
            } else {
                clearAnimation();
                mLoadingSweepAngle = 360;
                mLoadingStartAngle = 0;
                postInvalidate();
            }
        }

    }

    public int getConnectStatus() {
        return mConnectStatus;
    }
}
