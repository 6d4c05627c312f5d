package org.gardetec.bean;

import e6.b_2;

/**
 * ALIPAY and WEIXIN are the defined paymentMethod values. app is preset to "make_order", and
 * quantity and userSessions default to zero.
 */
public class Order {
  public static final String ALIPAY = "alipay";
  public static final String WEIXIN = "weixin";
  public String app = "make_order";
  public String user;
  public String product;
  public int quantity;
  @b_2("payment_method") public String paymentMethod;
  @b_2("user_sessions") public int userSessions;
  @b_2("promotion_channel") public String promotionChannel;
  @b_2("device_id") public String deviceId;
}
