package org.gardetec.bean;

import e6.b_2;

/**
 * The fields pass and code carry annotation names that differ from their Java names.
 */
public class FindPassword {
  public String app = "getpass";
  public String user;
  @b_2("new_pass") public String pass;
  @b_2("validate_code") public String code;
  @b_2("device_id") public String deviceId;
}
