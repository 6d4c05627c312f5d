/*
 * Wires SettingActivity's three setting rows to its click methods and can later undo that wiring.
 * The constructor looks up each view in the given source view, keeps it in a field and installs a
 * debouncing listener that forwards to the matching target method. unbind clears the target and
 * removes those listeners, and it may run only once.
 */
package org.gardetec.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import org.redguest.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * These view fields are kept only so that unbind can remove the listeners installed on them.
   */
  public View protocolSelectView;

  public View speedModeView;

  public View routeSelectView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string names this binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.speed_mode_select, "method 'speedMode'");
    speedModeView = view;
    // DebouncingClickListener drops a click that follows another too quickly, so a double tap
    // opens only one dialog.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.speedMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_select, "method 'protocolSelect'");
    protocolSelectView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.protocolSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.route_select, "method 'selectRoute'");
    routeSelectView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.selectRoute();
      }
    });
  }

  @Override
  public final void unbind() {
    SettingActivity target = this.target;
    // A second call fails here rather than dereferencing the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    speedModeView.setOnClickListener(null);
    speedModeView = null;
    protocolSelectView.setOnClickListener(null);
    protocolSelectView = null;
    routeSelectView.setOnClickListener(null);
    routeSelectView = null;
  }
}
