/*
 * Request body with app preset to getpass; the field pass is serialized as new_pass, and code is
 * serialized as validate_code.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class FindPassword {
  public String app = "getpass";
  public String user;
  @SerializedName("new_pass") public String pass;
  @SerializedName("validate_code") public String code;
  @SerializedName("device_id") public String deviceId;
}
