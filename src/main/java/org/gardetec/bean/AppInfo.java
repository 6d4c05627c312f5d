/*
 * Plain holder for an app's icon, label, package name and a selection flag that starts false.
 */
package org.gardetec.bean;

import android.graphics.drawable.Drawable;

public class AppInfo {
  public Drawable mIcon;
  public String mName;
  public String mPackage;
  public boolean isSelect;
}
