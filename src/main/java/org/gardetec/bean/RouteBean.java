/*
 * Selectable route entry; the constructor sets four fields and leaves mUserRate at 0 until it is
 * assigned.
 */
package org.gardetec.bean;

public class RouteBean {
  public String name;
  public boolean isCheck;
  public String target;
  public float mUserRate;
  public boolean canUse;

  public RouteBean(String name, boolean isCheck, String target, boolean canUse) {
    this.name = name;
    this.isCheck = isCheck;
    this.target = target;
    this.canUse = canUse;
  }
}
