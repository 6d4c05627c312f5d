/*
 * Navigation entry made of four strings, usable with Gson and passable as a Parcelable. The Parcel
 * constructor reads the strings in the same order writeToParcel writes them.
 */
package org.gardetec.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Navigation implements Parcelable {
  public String iconPath;
  public String title;
  public String link;
  public String nav;

  /**
   * transient keeps isSelect out of Gson, and writeToParcel does not write it, so a copy made
   * either way starts unselected.
   */
  public transient boolean isSelect;

  /**
   * No-argument constructor for building an empty entry, with every string field left null.
   */
  public Navigation() {
  }

  public Navigation(Parcel in) {
    iconPath = in.readString();
    title = in.readString();
    link = in.readString();
    nav = in.readString();
  }

  public static final Creator<Navigation> CREATOR = new Creator<Navigation>() {
    @Override
    public Navigation createFromParcel(Parcel in) {
      return new Navigation(in);
    }

    @Override
    public Navigation[] newArray(int size) {
      return new Navigation[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(iconPath);
    dest.writeString(title);
    dest.writeString(link);
    dest.writeString(nav);
  }
}
