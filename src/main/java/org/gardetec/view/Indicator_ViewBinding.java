/*
 * ButterKnife binding for Indicator: the constructor looks up tab_icon and tab_text in the source
 * view and casts them into the target's fields, and unbind clears both fields and its target.
 */
package org.gardetec.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class Indicator_ViewBinding implements Unbinder {
    private Indicator target;

    public Indicator_ViewBinding(Indicator target, View source) {
        this.target = target;

        target.mImageView = Utils.castView(Utils.findRequiredView(source, R.id.tab_icon, "field 'mImageView'"), R.id.tab_icon, "field 'mImageView'", ImageView.class);
        target.mTitleText = Utils.castView(Utils.findRequiredView(source, R.id.tab_text, "field 'mTitleText'"), R.id.tab_text, "field 'mTitleText'", TextView.class);
    }

    @Override
    public void unbind() {
        Indicator target = this.target;
        // A second unbind call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mTitleText = null;
    }
}
