package org.gardetec.fragment;

import android.view.View;

import r1.b_2;

/**
 * Clicks on the route row are forwarded to the fragment's startRouteSelect.
 */
public final class RouteSelectClickListener extends b_2 {

    public final NewMainFragment fragment;

    public RouteSelectClickListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        this.fragment.startRouteSelect();
    }

}
