/*
 * Named group of RouteBean entries with a check flag; the list starts as an empty list rather than
 * null.
 */
package org.gardetec.bean;

import java.util.ArrayList;
import java.util.List;

public class NodeItem {
  public String mName;
  public boolean isCheck;
  public List<RouteBean> mRouteBeans = new ArrayList<>();
}
