/*
 * One history entry read from JSON, with getTime read as an int from get_time, plus coupon_type
 * and user_pnisp strings.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class ShardHistory {
  @SerializedName("get_time") public int getTime;
  @SerializedName("coupon_type") public String couponType;
  @SerializedName("user_pnisp") public String userPnisp;
}
