/*
 * Request body with app preset to get_private_list, plus user, token and device_id.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class PrivateRoute {
  public String app = "get_private_list";
  public String user;
  public String token;
  @SerializedName("device_id") public String deviceId;
}
