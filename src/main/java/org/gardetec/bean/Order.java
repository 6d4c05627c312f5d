/*
 * Request body with app preset to make_order; paymentMethod is sent as payment_method, and the two
 * string constants are the values declared for it.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class Order {
  public static final String ALIPAY = "alipay";
  public static final String WEIXIN = "weixin";
  public String app = "make_order";
  public String user;
  public String product;
  public int quantity;
  @SerializedName("payment_method") public String paymentMethod;
  @SerializedName("user_sessions") public int userSessions;
  @SerializedName("promotion_channel") public String promotionChannel;
  @SerializedName("device_id") public String deviceId;
}
