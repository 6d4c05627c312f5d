package org.gardetec.bean;

import e6.b_2;

public class ApkUpdate {
  public Update recommend;
  public Update forced;

  /**
   * Update is not static, so every instance needs an enclosing ApkUpdate.
   */
  public class Update {
    @b_2("ver_le") public String verLe;
    @b_2("ver_tar") public String verTar;
    @b_2("url_tar") public String urlTar;
    public String msg;
  }
}
