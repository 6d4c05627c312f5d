/*
 * One past order read from JSON; desc comes from product_desc, and isPaid and isExpired are ints
 * rather than booleans, so they are tested numerically and stay 0 when their keys are absent.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class OrderHistory {
  public String product;
  @SerializedName("product_desc") public String desc;
  public int quantity;
  @SerializedName("price_total") public float priceTotal;
  @SerializedName("payment_order_id") public String paymentOrderId;
  @SerializedName("payment_method") public String paymentMethod;
  @SerializedName("order_time") public long orderTime;
  @SerializedName("user_sessions") public int userSessions;
  @SerializedName("is_paid") public int isPaid;
  @SerializedName("is_expired") public int isExpired;
}
