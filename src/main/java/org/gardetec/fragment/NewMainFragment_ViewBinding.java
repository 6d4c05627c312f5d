/*
 * Binds NewMainFragment's views from the inflated layout and releases them. The constructor finds
 * each required view by id, casts it into the matching field, and gives the route row a debounced
 * click listener that calls startRouteSelect. The route row is also kept in a field here, so
 * unbind can remove that listener after clearing the fragment's fields.
 */
package org.gardetec.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.suke.widget.SwitchButton;

import org.redguest.R;
import org.gardetec.view.SimpleItem;

import butterknife.internal.Utils;

public class NewMainFragment_ViewBinding implements Unbinder {

    /**
     * Kept only so that unbind can detach the click listener set on this view.
     */
    public View routeSelectView;
    public NewMainFragment target;

    public NewMainFragment_ViewBinding(NewMainFragment target, View source) {
        this.target = target;

        target.mConnectButton = Utils.castView(Utils.findRequiredView(source, R.id.connect_button, "field 'mConnectButton'"), R.id.connect_button, "field 'mConnectButton'", SwitchButton.class);

        // The lookup description names both the field and the method, because this one view backs
        // both.
        View routeView = Utils.findRequiredView(source, R.id.route_select, "field 'mRouteSelect' and method 'startRouteSelect'");
        target.mRouteSelect = Utils.castView(routeView, R.id.route_select, "field 'mRouteSelect'", SimpleItem.class);
        routeSelectView = routeView;
        // Clicks pass through a debouncing listener, so quick repeat taps are collapsed before
        // startRouteSelect runs.
        routeSelectView.setOnClickListener(new RouteSelectClickListener(target));

        target.mAddressIpText = Utils.castView(Utils.findRequiredView(source, R.id.ip_address_text, "field 'mAddressIpText'"), R.id.ip_address_text, "field 'mAddressIpText'", TextView.class);
        target.mTimeText = Utils.castView(Utils.findRequiredView(source, R.id.time_text, "field 'mTimeText'"), R.id.time_text, "field 'mTimeText'", TextView.class);
        target.mAppProxySelect = Utils.castView(Utils.findRequiredView(source, R.id.app_select, "field 'mAppProxySelect'"), R.id.app_select, "field 'mAppProxySelect'", SimpleItem.class);
        target.mGlobalRouteButton = Utils.castView(Utils.findRequiredView(source, R.id.global_model_button, "field 'mGlobalRouteButton'"), R.id.global_model_button, "field 'mGlobalRouteButton'", SwitchButton.class);
        target.mChinaRouteLayout = Utils.castView(Utils.findRequiredView(source, R.id.china_route_layout, "field 'mChinaRouteLayout'"), R.id.china_route_layout, "field 'mChinaRouteLayout'", LinearLayout.class);
        // mChinaLine is declared as a plain View, so it is taken without a typed lookup.
        target.mChinaLine = Utils.findRequiredView(source, R.id.route_line, "field 'mChinaLine'");

        target.mAdView = Utils.castView(Utils.findRequiredView(source, R.id.main_water, "field 'mAdView'"), R.id.main_water, "field 'mAdView'", AdView.class);
    }

    @Override
    public final void unbind() {
        NewMainFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mConnectButton = null;
        target.mRouteSelect = null;
        target.mAddressIpText = null;
        target.mTimeText = null;
        target.mAppProxySelect = null;
        target.mGlobalRouteButton = null;
        target.mChinaRouteLayout = null;
        target.mChinaLine = null;
        target.mAdView = null;

        // Detaching the listener also drops the listener's reference to the fragment.
        routeSelectView.setOnClickListener(null);
        routeSelectView = null;
    }
}
