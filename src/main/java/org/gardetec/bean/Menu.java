package org.gardetec.bean;

import e6.b_2;

/**
 * select is local pick state and starts false. days and price default to zero.
 */
public class Menu {
  public String menu;
  public String desc;
  @b_2("AD_word") public String adWord;
  public int days;
  public float price;

  public boolean select;
}
