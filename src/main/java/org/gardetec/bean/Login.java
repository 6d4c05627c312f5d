package org.gardetec.bean;

import android.os.Build;

import e6.b_2;

import util.DeviceUtil;

/**
 * devName and deviceId are filled in at construction, so only user and pass need to be set.
 */
public class Login {
  public String app = "login";
  public String user;
  public String pass;
  @b_2("dev_name") public String devName = Build.BRAND + " " + Build.MODEL;
  @b_2("device_id") public String deviceId = DeviceUtil.getDeviceId();
}
