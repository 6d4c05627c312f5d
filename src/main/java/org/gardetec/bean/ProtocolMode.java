/*
 * Protocol names that SettingActivity passes to setProtocol and matches to preselect rows 0, 1 and
 * 2 for UDP, TCP and UDP_TCP.
 */
package org.gardetec.bean;

public class ProtocolMode {
  public static final String TCP = "TCP";
  public static final String UDP = "UDP";
  public static final String UDP_TCP = "UDP_TCP";
}
