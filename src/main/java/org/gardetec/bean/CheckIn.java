package org.gardetec.bean;

import e6.b_2;

/**
 * Request preset to "daily_checkin". user, token and deviceId must be filled by the caller.
 */
public class CheckIn {
  public String app = "daily_checkin";
  public String user;
  public String token;
  @b_2("device_id") public String deviceId;
}
