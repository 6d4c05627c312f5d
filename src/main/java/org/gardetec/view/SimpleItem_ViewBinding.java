/*
 * Binds SimpleItem's fields to views found by id under a root view. The constructor looks up each
 * required child, checks its type, and assigns it. unbind clears those fields and the stored
 * target, and a second unbind throws.
 */
package org.gardetec.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class SimpleItem_ViewBinding implements Unbinder {
    private SimpleItem target;

    /**
     * Uses the item itself as the root searched for child ids.
     */
    public SimpleItem_ViewBinding(SimpleItem item) {
        this(item, item);
    }

    @Override
    public void unbind() {
        SimpleItem target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mItemIcon = null;
            target.mTitleText = null;
            target.mContentText = null;
            target.mArrowImage = null;
            target.mArrowContentText = null;
            target.mLine = null;
        }
    }

    public SimpleItem_ViewBinding(SimpleItem target, View view) {
        this.target = target;
        // findRequiredView fails if the id is absent, and castView fails if the view is not an
        // ImageView. Both messages name the field.
        target.mItemIcon = Utils.castView(Utils.findRequiredView(view, R.id.item_icon, "field 'mItemIcon'"), R.id.item_icon, "field 'mItemIcon'", ImageView.class);
        target.mTitleText = Utils.castView(Utils.findRequiredView(view, R.id.item_title, "field 'mTitleText'"), R.id.item_title, "field 'mTitleText'", TextView.class);
        target.mContentText = Utils.castView(Utils.findRequiredView(view, R.id.item_content, "field 'mContentText'"), R.id.item_content, "field 'mContentText'", TextView.class);
        target.mArrowImage = Utils.castView(Utils.findRequiredView(view, R.id.item_arrow, "field 'mArrowImage'"), R.id.item_arrow, "field 'mArrowImage'", ImageView.class);
        target.mArrowContentText = Utils.castView(Utils.findRequiredView(view, R.id.item_arrow_content, "field 'mArrowContentText'"), R.id.item_arrow_content, "field 'mArrowContentText'", TextView.class);
        // mLine is declared as a plain View, so no type check is needed.
        target.mLine = Utils.findRequiredView(view, R.id.item_line, "field 'mLine'");
    }
}
