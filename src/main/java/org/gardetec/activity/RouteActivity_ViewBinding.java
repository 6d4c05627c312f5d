/*
 * ButterKnife view binding for RouteActivity. The constructor finds three RecyclerViews and four
 * RadioButtons by id, casts them into the activity's fields and routes clicks on root_search to
 * startSearchRouteActivity; unbind clears those fields and the listener again.
 */
package org.gardetec.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import org.redguest.R;
import org.gardetec.view.RadioButton;

public class RouteActivity_ViewBinding implements Unbinder {
    public RouteActivity target;

    public View searchView;

    /**
     * findRequiredView throws when an id is absent and names the field in its message, so a layout
     * missing any of these views fails here instead of leaving a null field.
     */
    public RouteActivity_ViewBinding(final RouteActivity target, View source) {
        this.target = target;

        target.mRootList = Utils.castView(Utils.findRequiredView(source, R.id.root_list, "field 'mRootList'"), R.id.root_list, "field 'mRootList'", RecyclerView.class);
        target.mFirstList = Utils.castView(Utils.findRequiredView(source, R.id.first_list, "field 'mFirstList'"), R.id.first_list, "field 'mFirstList'", RecyclerView.class);
        target.mSecondList = Utils.castView(Utils.findRequiredView(source, R.id.second_list, "field 'mSecondList'"), R.id.second_list, "field 'mSecondList'", RecyclerView.class);
        target.mTrafficRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.line_traffic_radio, "field 'mTrafficRadioButton'"), R.id.line_traffic_radio, "field 'mTrafficRadioButton'", RadioButton.class);
        target.mMobileRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.line_mobile_radio, "field 'mMobileRadioButton'"), R.id.line_mobile_radio, "field 'mMobileRadioButton'", RadioButton.class);
        target.mUniconRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.line_unicom_radio, "field 'mUniconRadioButton'"), R.id.line_unicom_radio, "field 'mUniconRadioButton'", RadioButton.class);
        target.mOtherRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.line_other_radio, "field 'mOtherRadioButton'"), R.id.line_other_radio, "field 'mOtherRadioButton'", RadioButton.class);
        searchView = Utils.findRequiredView(source, R.id.root_search, "method 'startSearchRouteActivity'");
        // DebouncingClickListener ignores a click that follows another too closely, so a fast
        // double tap starts the search screen once.
        searchView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View view) {
                target.startSearchRouteActivity(view);
            }
        });
    }

    @Override
    public final void unbind() {
        RouteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind fails at the check above rather
        // than acting twice.
        this.target = null;

        target.mRootList = null;
        target.mFirstList = null;
        target.mSecondList = null;
        target.mTrafficRadioButton = null;
        target.mMobileRadioButton = null;
        target.mUniconRadioButton = null;
        target.mOtherRadioButton = null;

        // The anonymous listener holds target, so it is removed to stop the view keeping the
        // activity reachable.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
