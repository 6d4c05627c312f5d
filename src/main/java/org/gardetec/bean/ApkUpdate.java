/*
 * Holds two version entries read from JSON, recommend and forced; an entry absent from the input
 * stays null.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class ApkUpdate {
  public Update recommend;
  public Update forced;

  public class Update {
    @SerializedName("ver_le") public String verLe;
    @SerializedName("ver_tar") public String verTar;
    @SerializedName("url_tar") public String urlTar;
    public String msg;
  }
}
