/*
 * Request body with app preset to ask_sms_register, plus user, id and validate_code.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class SendCode {
  public String app = "ask_sms_register";
  public String user;
  public String id;
  @SerializedName("validate_code") public String validateCode;
}
