/*
 * Request body with app preset to daily_checkin, plus user, token and device_id.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class CheckIn {
  public String app = "daily_checkin";
  public String user;
  public String token;
  @SerializedName("device_id") public String deviceId;
}
