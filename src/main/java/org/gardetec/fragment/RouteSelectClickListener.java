/*
 * Forwards debounced clicks on the route row to NewMainFragment.startRouteSelect, which opens the
 * server picker. The fragment is set when the listener is built.
 */
package org.gardetec.fragment;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

public final class RouteSelectClickListener extends DebouncingClickListener {

    public final NewMainFragment fragment;

    public RouteSelectClickListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.startRouteSelect();
    }

}
