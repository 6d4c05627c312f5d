/*
 * Connects a NavigationActivity's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each view id in the source view, casts the view to
 * the field's type and stores it on the target. unbind then sets every one of those fields to
 * null. An instance serves one bind and unbind cycle: the constructor must run first, and unbind
 * may be called only once.
 */
package org.gardetec.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.redguest.R;
import org.gardetec.view.Toolbar;

import butterknife.internal.Utils;

public class NavigationActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    public NavigationActivity target;

    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the given class. The quoted field name is used in those error messages. The
        // first failure stops binding, so the fields after it stay unset.
        target.mNationalList = Utils.castView(Utils.findRequiredView(source, R.id.national_list, "field 'mNationalList'"), R.id.national_list, "field 'mNationalList'", RecyclerView.class);
        target.mChinaList = Utils.castView(Utils.findRequiredView(source, R.id.chain_list, "field 'mChinaList'"), R.id.chain_list, "field 'mChinaList'", RecyclerView.class);
        target.mUkList = Utils.castView(Utils.findRequiredView(source, R.id.us_list, "field 'mUkList'"), R.id.us_list, "field 'mUkList'", RecyclerView.class);
        target.mUsaList = Utils.castView(Utils.findRequiredView(source, R.id.usa_list, "field 'mUsaList'"), R.id.usa_list, "field 'mUsaList'", RecyclerView.class);
        target.mHkList = Utils.castView(Utils.findRequiredView(source, R.id.hk_list, "field 'mHkList'"), R.id.hk_list, "field 'mHkList'", RecyclerView.class);
        target.mTwList = Utils.castView(Utils.findRequiredView(source, R.id.tw_list, "field 'mTwList'"), R.id.tw_list, "field 'mTwList'", RecyclerView.class);
        target.mJpList = Utils.castView(Utils.findRequiredView(source, R.id.jp_list, "field 'mJpList'"), R.id.jp_list, "field 'mJpList'", RecyclerView.class);
        target.mSgaList = Utils.castView(Utils.findRequiredView(source, R.id.sga_list, "field 'mSgaList'"), R.id.sga_list, "field 'mSgaList'", RecyclerView.class);
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTagServerCountText = Utils.castView(Utils.findRequiredView(source, R.id.tag_server_count, "field 'mTagServerCountText'"), R.id.tag_server_count, "field 'mTagServerCountText'", TextView.class);
    }

    @Override
    public final void unbind() {
        NavigationActivity target= this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // The field is cleared before the view fields so that this instance already counts as
        // unbound, while the local copy is still used below.
        this.target= null;

        target.mNationalList= null;
        target.mChinaList= null;
        target.mUkList= null;
        target.mUsaList= null;
        target.mHkList= null;
        target.mTwList= null;
        target.mJpList= null;
        target.mSgaList= null;
        target.mToolbar= null;
        target.mTagServerCountText= null;
    }
}
