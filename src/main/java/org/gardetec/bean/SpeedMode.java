package org.gardetec.bean;

/**
 * Stored under VPN_SPEED_MODE. GLOBAL must stay 0 and APP_PROXY 1, because they are also the row
 * indices of SettingActivity's speed mode dialog.
 */
public class SpeedMode {
  public static final int GLOBAL = 0;
  public static final int APP_PROXY = 1;
}
