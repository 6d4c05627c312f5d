package org.gardetec.bean;

import e6.b_2;

public class OrderHistory {
  public String product;
  @b_2("product_desc") public String desc;
  public int quantity;
  @b_2("price_total") public float priceTotal;
  @b_2("payment_order_id") public String paymentOrderId;
  @b_2("payment_method") public String paymentMethod;
  @b_2("order_time") public long orderTime;
  @b_2("user_sessions") public int userSessions;
  /**
   * isPaid and isExpired are held as ints, not booleans, and default to zero.
   */
  @b_2("is_paid") public int isPaid;
  @b_2("is_expired") public int isExpired;
}
