package org.gardetec.bean;

import e6.b_2;

/**
 * askCode is annotated "coupon_id", not a name matching the field.
 */
public class Register {
  public String app = "register";
  public String user;
  public String pass;
  @b_2("validate_code") public String validateCode;
  @b_2("device_id") public String deviceId;
  @b_2("promotion_channel") public String promotionChannel;
  @b_2("coupon_id") public String askCode;
}
