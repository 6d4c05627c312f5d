/*
 * Configuration read from the cfgs key of RequestResult. It holds numeric fields such as realIp,
 * server and the ports, along with ca and ssKey strings and a dns array of longs. It can be passed
 * as a Parcelable.
 */
package org.gardetec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NoteConfig implements Parcelable {
  @SerializedName("realip") public long realIp;
  public String ca;
  public long server;
  @SerializedName("tcpdns") public int tcpDns;
  @SerializedName("server_port") public int serverPort;
  @SerializedName("server_port_udp") public int udpPort;
  @SerializedName("ss_port") public int ssPort;
  @SerializedName("ss_key") public String ssKey;
  public long[] dns;

  /**
   * The read order must match writeToParcel exactly; tcpDns is read last there too, even though it
   * is declared fourth.
   */
  public NoteConfig(Parcel in) {
    realIp = in.readLong();
    ca = in.readString();
    server = in.readLong();
    serverPort = in.readInt();
    udpPort = in.readInt();
    ssPort = in.readInt();
    ssKey = in.readString();
    // createLongArray returns null when a null dns array was written, so dns may be null after
    // unparceling.
    dns = in.createLongArray();
    tcpDns = in.readInt();
  }

  public static final Creator<NoteConfig> CREATOR = new Creator<NoteConfig>() {
    @Override
    public NoteConfig createFromParcel(Parcel in) {
      return new NoteConfig(in);
    }

    @Override
    public NoteConfig[] newArray(int size) {
      return new NoteConfig[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(realIp);
    dest.writeString(ca);
    dest.writeLong(server);
    dest.writeInt(serverPort);
    dest.writeInt(udpPort);
    dest.writeInt(ssPort);
    dest.writeString(ssKey);
    dest.writeLongArray(dns);
    dest.writeInt(tcpDns);
  }
}
