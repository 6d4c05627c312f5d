package org.gardetec.bean;

import e6.b_2;

/**
 * Request preset to "ask_sms_register".
 */
public class SendCode {
  public String app = "ask_sms_register";
  public String user;
  public String id;
  @b_2("validate_code") public String validateCode;
}
