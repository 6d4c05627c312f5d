/*
 * Total and used session counts, filled by Gson from user_sessions in RequestResult and passable
 * as a Parcelable. The Parcel constructor reads total and then used, the same order writeToParcel
 * writes them.
 */
package org.gardetec.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSessions implements Parcelable {
  public int total;
  public int used;

  public UserSessions(Parcel in) {
    total = in.readInt();
    used = in.readInt();
  }

  public static final Parcelable.Creator<UserSessions> CREATOR =
      new Parcelable.Creator<UserSessions>() {
        @Override public UserSessions createFromParcel(Parcel in) {
          return new UserSessions(in);
        }

        @Override public UserSessions[] newArray(int size) {
          return new UserSessions[size];
        }
      };

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(total);
    dest.writeInt(used);
  }
}
