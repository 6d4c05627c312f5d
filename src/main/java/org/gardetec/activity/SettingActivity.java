/*
 * Settings screen with three tappable rows, each opening a SpeedModeDialog of radio rows for one
 * setting: speed mode, transport protocol or routing. Each handler builds the dialog, attaches a
 * listener that maps the picked row index to a settings call, sets the preselected row from the
 * current stored value, then shows it. Reads and writes go through the inherited settings object,
 * and SettingActivity_ViewBinding routes the clicks to these methods.
 */
package org.gardetec.activity;

import android.content.Intent;
import android.os.Bundle;

import app.vpn.BaseActivity;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Objects;

import org.redguest.R;
import org.gardetec.bean.ProtocolMode;
import org.gardetec.bean.SpeedMode;

import app.ui.SpeedModeDialog;

public class SettingActivity extends BaseActivity {

  @Override
  public final int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  public final void init(Bundle savedInstanceState) {

  }

  /**
   * Leaves radioTexts unset, so the rows are whatever the dialog shows by default, unlike the
   * other two handlers, which supply their own texts.
   */
  @OnClick public void speedMode() {
    SpeedModeDialog dialog = new SpeedModeDialog(this);
    dialog.listener = new SpeedModeDialog.ModeListener() {
      // The dialog passes the index of the chosen row, which is the SpeedMode value. Any index
      // without a case is ignored.
      @Override public void onModeSelected(int mode) {
        switch (mode) {
          case SpeedMode.GLOBAL:
            // Choosing GLOBAL only stores the mode; the smart route setting is left as it was.
            settings.editor.putInt("VPN_SPEED_MODE", SpeedMode.GLOBAL);
            settings.editor.apply();
            break;
          case SpeedMode.APP_PROXY:
            // Smart routing is switched off before the mode is stored and the app picker is
            // opened.
            settings.setSmartRoute(false);
            settings.editor.putInt("VPN_SPEED_MODE", SpeedMode.APP_PROXY);
            settings.editor.apply();
            // 2166 is the request code for picking the proxied apps
            self.startActivityForResult(new Intent(self, ProxyAppActivity.class), 2166);
            break;
        }
      }
    };
    // Any stored value other than GLOBAL preselects the APP_PROXY row; for example, a stored 1
    // gives row 1, and a stored 5 also gives row 1.
    int mode = SpeedMode.GLOBAL;
    if (settings.prefs.getInt("VPN_SPEED_MODE", SpeedMode.GLOBAL) != SpeedMode.GLOBAL) mode = SpeedMode.APP_PROXY;
    // The listener and the preselected row are both set before show(), so the dialog opens with
    // them in place.
    dialog.mode = mode;
    dialog.show();
  }

  /**
   * Rows are UDP, TCP and UDP plus TCP in that order; the listener maps rows 0, 1 and 2 to the
   * matching ProtocolMode string, and any other index changes nothing.
   */
  @OnClick public void protocolSelect() {
    ArrayList<String> texts = new ArrayList<>();
    texts.add(getResources().getString(R.string.udp_fast));
    texts.add(getResources().getString(R.string.tcp_stable));
    texts.add(getResources().getString(R.string.tcp_udp_super));
    SpeedModeDialog dialog = new SpeedModeDialog(this);
    dialog.radioTexts = texts;
    dialog.listener = new SpeedModeDialog.ModeListener() {
      @Override public void onModeSelected(int mode) {
        switch (mode) {
          case 0:
            settings.setProtocol(ProtocolMode.UDP);
            break;
          case 1:
            settings.setProtocol(ProtocolMode.TCP);
            break;
          case 2:
            settings.setProtocol(ProtocolMode.UDP_TCP);
            break;
        }
      }
    };
    // Without a stored value the dialog preselects UDP_TCP; requireNonNull fails fast with
    // NullPointerException if getString returns null.
    String protocol = settings.prefs.getString("VPN_SELECT_PROTOCOL", ProtocolMode.UDP_TCP);
    Objects.requireNonNull(protocol);
    // Worked example: a stored "TCP" gives row 1 and "UDP_TCP" gives row 2, while "UDP" or any
    // unrecognised string falls through to row 0.
    int mode = 0;
    if (protocol.equals(ProtocolMode.TCP)) mode = 1;
    else if (protocol.equals(ProtocolMode.UDP_TCP)) mode = 2;
    dialog.mode = mode;
    dialog.show();
  }

  /**
   * Row 0 turns smart routing on and row 1 turns it off; other indices are ignored.
   */
  @OnClick public void selectRoute() {
    ArrayList<String> texts = new ArrayList<>();
    texts.add(getResources().getString(R.string.smart_route));
    texts.add(getResources().getString(R.string.global_route));
    SpeedModeDialog dialog = new SpeedModeDialog(this);
    dialog.radioTexts = texts;
    dialog.listener = new SpeedModeDialog.ModeListener() {
      @Override public void onModeSelected(int mode) {
        switch (mode) {
          case 0:
            settings.setSmartRoute(true);
            break;
          case 1:
            settings.setSmartRoute(false);
            break;
        }
      }
    };
    // Preselects row 0 when smart routing is on and row 1 otherwise, the same mapping the listener
    // uses.
    int mode = 0;
    if (!settings.isSmartRoute()) mode = 1;
    dialog.mode = mode;
    dialog.show();
  }
}
