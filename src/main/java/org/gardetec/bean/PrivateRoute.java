package org.gardetec.bean;

import e6.b_2;

/**
 * Request preset to "get_private_list". Only user, token and deviceId vary.
 */
public class PrivateRoute {
  public String app = "get_private_list";
  public String user;
  public String token;
  @b_2("device_id") public String deviceId;
}
