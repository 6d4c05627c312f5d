package org.gardetec.bean;

/**
 * Stored under VPN_SPEED_MODE. GLOBAL must stay 0 because SettingActivity matches it with a
 * literal case 0.
 */
public class SpeedMode {
  public static final int GLOBAL = 0;
  public static final int APP_PROXY = 1;
}
