/*
 * Purchase option read from JSON; select has no annotation, so Gson maps it from a key named
 * select, and it stays false when that key is absent.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class Menu {
  public String menu;
  public String desc;
  @SerializedName("AD_word") public String adWord;
  public int days;
  public float price;

  public boolean select;
}
