/*
 * Binds Toolbar's three fields to children found by id under a root view. unbind nulls those
 * fields and the stored target, and calling unbind twice throws IllegalStateException.
 */
package org.gardetec.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class Toolbar_ViewBinding implements Unbinder {
    private Toolbar target;

    /**
     * Searches the toolbar itself for the child ids.
     */
    public Toolbar_ViewBinding(Toolbar toolbar) {
        this(toolbar, toolbar);
    }

    @Override
    public void unbind() {
        Toolbar target = this.target;
        // A null target means bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBackImage = null;
            target.mTitleText = null;
            target.mRightButton = null;
        }
    }

    public Toolbar_ViewBinding(Toolbar target, View view) {
        this.target = target;
        // Each lookup fails, naming its field, if the id is absent or the view has the wrong type.
        target.mBackImage = Utils.castView(Utils.findRequiredView(view, R.id.toolbar_back, "field 'mBackImage'"), R.id.toolbar_back, "field 'mBackImage'", ImageView.class);
        target.mTitleText = Utils.castView(Utils.findRequiredView(view, R.id.toolbar_title, "field 'mTitleText'"), R.id.toolbar_title, "field 'mTitleText'", TextView.class);
        target.mRightButton = Utils.castView(Utils.findRequiredView(view, R.id.toolbar_right_button, "field 'mRightButton'"), R.id.toolbar_right_button, "field 'mRightButton'", TextView.class);
    }
}
