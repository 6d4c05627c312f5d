package org.gardetec.bean;

import e6.b_2;

/**
 * getTime is an int, not a long like the other time fields.
 */
public class ShardHistory {
  @b_2("get_time") public int getTime;
  @b_2("coupon_type") public String couponType;
  @b_2("user_pnisp") public String userPnisp;
}
