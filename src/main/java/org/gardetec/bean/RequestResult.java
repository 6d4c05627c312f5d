package org.gardetec.bean;

import d6.o_2;

import e6.b_2;

/**
 * Response shape shared by many request types. Unset numbers stay zero and unset objects stay
 * null.
 */
public class RequestResult {
  public int err;
  public int err2;
  public String token;
  public String url;
  public int benefitsrv;
  public int purchases;
  @b_2("time_last_pay") public long timeLastPay;
  @b_2("user_sessions") public UserSessions userSessions;
  @b_2("coupon_times") public int couponTimes;
  @b_2("coupon_reward") public long couponReward;
  @b_2("coupon_id") public String couponId;
  @b_2("cfgs") public NoteConfig noteConfig;
  @b_2("pay_id") public String payId;
  @b_2("dev_list") public o_2 devList;
  @b_2("endtime") public long endTime;

  @b_2("url_help") public String urlHelp;
  @b_2("url_official") public String urlOfficial;
  /**
   * The two call_orign flags are explicitly initialised to 0.
   */
  @b_2("call_orign_alipay") public int callOrignAlipay = 0;
  @b_2("call_orign_weixin") public int callOrignWeixin = 0;

  @b_2("dyn") public String[] dynSqls;
  @b_2("static") public String[] staticSqls;
  @b_2("dc_ava") public int dcAva;
  public int dc;

  public String msg;
  public String ccqq;
  public Ad ad;
}
