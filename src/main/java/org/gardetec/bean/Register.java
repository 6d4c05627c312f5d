/*
 * Request body with app preset to register; askCode is serialized under coupon_id, a key that does
 * not match its name.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class Register {
  public String app = "register";
  public String user;
  public String pass;
  @SerializedName("validate_code") public String validateCode;
  @SerializedName("device_id") public String deviceId;
  @SerializedName("promotion_channel") public String promotionChannel;
  @SerializedName("coupon_id") public String askCode;
}
