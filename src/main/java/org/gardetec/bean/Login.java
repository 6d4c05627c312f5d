/*
 * Request body with app preset to login; devName and deviceId are filled from Build and
 * DeviceUtils when each Login is constructed.
 */
package org.gardetec.bean;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import device.DeviceUtils;

public class Login {
  public String app = "login";
  public String user;
  public String pass;
  @SerializedName("dev_name") public String devName = Build.BRAND + " " + Build.MODEL;
  @SerializedName("device_id") public String deviceId = DeviceUtils.getDeviceId();
}
