/*
 * Request body with app preset to chpass; Gson writes newPass and deviceId under the keys new_pass
 * and device_id.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class ChangePass {
  public String app = "chpass";
  public String user;
  @SerializedName("new_pass") public String newPass;
  public String token;
  @SerializedName("device_id") public String deviceId;
}
