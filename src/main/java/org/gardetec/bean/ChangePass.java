package org.gardetec.bean;

import e6.b_2;

/**
 * Request whose app field is preset to "chpass". The other fields start null until set.
 */
public class ChangePass {
  public String app = "chpass";
  public String user;
  @b_2("new_pass") public String newPass;
  public String token;
  @b_2("device_id") public String deviceId;
}
