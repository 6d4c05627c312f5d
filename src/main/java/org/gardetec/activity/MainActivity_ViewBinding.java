/*
 * Binds MainActivity's FragmentTabHost to the platform tabhost id, throwing at bind time if the
 * view is missing or of another type. The first unbind clears the field, and any later unbind
 * throws.
 */
package org.gardetec.activity;

import android.view.View;

import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabHost = Utils.castView(Utils.findRequiredView(source, android.R.id.tabhost, "field 'tabHost'"), android.R.id.tabhost, "field 'tabHost'", FragmentTabHost.class);
  }

  @Override
  public final void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHost = null;
  }
}
