/*
 * ButterKnife binding for RadioButton: it fills mRadioIcon and mRadioText from radio_icon and
 * radio_text in the source view, and unbind nulls both fields and its target.
 */
package org.gardetec.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import org.redguest.R;

import butterknife.internal.Utils;

public class RadioButton_ViewBinding implements Unbinder {
    private RadioButton target;

    public RadioButton_ViewBinding(RadioButton target) {
        // With one argument, the button itself is the view searched for the two ids.
        this(target, target);
    }

    public RadioButton_ViewBinding(RadioButton target, View source) {
        this.target = target;
        target.mRadioIcon = Utils.castView(Utils.findRequiredView(source, R.id.radio_icon, "field 'mRadioIcon'"), R.id.radio_icon, "field 'mRadioIcon'", ImageView.class);
        target.mRadioText = Utils.castView(Utils.findRequiredView(source, R.id.radio_text, "field 'mRadioText'"), R.id.radio_text, "field 'mRadioText'", TextView.class);
    }

    @Override
    public void unbind() {
        RadioButton target = this.target;
        // A repeated unbind throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRadioIcon = null;
        target.mRadioText = null;
    }
}
