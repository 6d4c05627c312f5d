/*
 * Request body whose app field starts as its own STATIC_CFG, a value different from
 * Note.STATIC_CFG.
 */
package org.gardetec.bean;

public class AdNote {
  public static final String STATIC_CFG = "get_static_cfg2";
  public String app = STATIC_CFG;
  public String user;
  public String pass;
  public String target;
}
