/*
 * Ad carried inside RequestResult. Gson fills the three strings from pic_url, ad_str and ad_url,
 * and Parcelable lets an Ad travel inside an Intent or Bundle.
 */
package org.gardetec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Ad implements Parcelable {
  @SerializedName("pic_url") public String picUrl;
  @SerializedName("ad_str") public String adStr;
  @SerializedName("ad_url") public String adUrl;

  /**
   * Reads the strings in the same order writeToParcel writes them; reordering one side alone would
   * shift every value.
   */
  public Ad(Parcel in) {
    picUrl = in.readString();
    adStr = in.readString();
    adUrl = in.readString();
  }

  public static final Parcelable.Creator<Ad> CREATOR = new Parcelable.Creator<Ad>() {
    @Override
    public Ad createFromParcel(Parcel in) {
      return new Ad(in);
    }

    @Override
    public Ad[] newArray(int size) {
      return new Ad[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(picUrl);
    dest.writeString(adStr);
    dest.writeString(adUrl);
  }
}
