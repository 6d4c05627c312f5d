/*
 * Record of one online device read from JSON, with its type, name, last login time and remote
 * location, and passable as a Parcelable. The three string constants are the deviceType values
 * declared in this class.
 */
package org.gardetec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OnLineDevice implements Parcelable {
  public static final String IOS = "ios";
  public static final String ANDROID = "android";
  public static final String PC = "pc";

  /**
   * deviceId and token carry no SerializedName, so Gson maps them from keys spelled exactly
   * deviceId and token, unlike the device_id key used in the request beans.
   */
  public String deviceId;
  public String token;

  @SerializedName("time_last_login") public long timeLastLogin;
  @SerializedName("device_type") public String deviceType;
  @SerializedName("dev_name") public String devName;
  @SerializedName("remote_ip") public long remoteIp;
  @SerializedName("remote_nation") public String remoteNation;
  @SerializedName("remote_province") public String remoteProvince;
  @SerializedName("remote_city") public String remoteCity;
  @SerializedName("remote_isp") public String remoteIsp;

  /**
   * Reads ten values in the same order writeToParcel writes them; a field added to one method must
   * be added at the same position in the other.
   */
  public OnLineDevice(Parcel in) {
    deviceId = in.readString();
    token = in.readString();
    timeLastLogin = in.readLong();
    deviceType = in.readString();
    devName = in.readString();
    remoteIp = in.readLong();
    remoteNation = in.readString();
    remoteProvince = in.readString();
    remoteCity = in.readString();
    remoteIsp = in.readString();
  }

  public static final Creator<OnLineDevice> CREATOR = new Creator<OnLineDevice>() {
    @Override
    public OnLineDevice createFromParcel(Parcel in) {
      return new OnLineDevice(in);
    }

    @Override
    public OnLineDevice[] newArray(int size) {
      return new OnLineDevice[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(deviceId);
    dest.writeString(token);
    dest.writeLong(timeLastLogin);
    dest.writeString(deviceType);
    dest.writeString(devName);
    dest.writeLong(remoteIp);
    dest.writeString(remoteNation);
    dest.writeString(remoteProvince);
    dest.writeString(remoteCity);
    dest.writeString(remoteIsp);
  }
}
