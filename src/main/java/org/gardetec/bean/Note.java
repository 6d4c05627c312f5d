/*
 * Request body whose app field has no default, unlike the other request beans; STATIC_CFG and
 * DYN_CFG are the two values declared for it here.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class Note {
  public static final String STATIC_CFG = "get_static_cfg";
  public static final String DYN_CFG = "get_dyn_cfg";

  public String app;
  public String user;
  public String token;
  @SerializedName("device_id") public String deviceId;

  public String target;
}
