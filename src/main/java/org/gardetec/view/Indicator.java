/*
 * Describes one tab: it holds a label string resource, a normal and a selected icon resource and a
 * class, and builds the tab's view on demand. getView must run before select, because select
 * writes to mImageView, which only the ButterKnife bind inside getView fills in.
 */
package org.gardetec.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.redguest.R;

/**
 * 自定义tabHost源提示
 */
public class Indicator {

    @BindView(R.id.tab_icon)
    public ImageView mImageView;
    @BindView(R.id.tab_text)
    public TextView mTitleText;

    private int mTextResId;
    private int mIconResId;
    private int mIconResIdSelect;
    private Class mFragment;

    public Indicator(int textResId, int iconResId, int iconResIdSelect, Class aClass) {
        mTextResId = textResId;
        mIconResId = iconResId;
        mIconResIdSelect = iconResIdSelect;
        mFragment = aClass;
    }

    public View getView(Context mContext) {
        // The null root with attach false leaves attaching the view to the caller.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_indicator, null, false);
        ButterKnife.bind(this, view);
        mImageView.setImageResource(mIconResId);
        mTitleText.setText(mTextResId);
        return view;
    }

    public Class getFragmentClass() {
        return mFragment;
    }

    public void select(boolean isSelect) {
        mImageView.setImageResource(isSelect ? mIconResIdSelect : mIconResId);
    }
}
