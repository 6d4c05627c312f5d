/*
 * Response read by Gson; keys absent from the JSON leave numbers at 0 and objects null. Nested
 * objects map to NoteConfig, UserSessions and Ad, while dev_list stays a raw JsonObject.
 */
package org.gardetec.bean;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class RequestResult {
  public int err;
  public int err2;
  public String token;
  public String url;
  public int benefitsrv;
  public int purchases;
  @SerializedName("time_last_pay") public long timeLastPay;
  @SerializedName("user_sessions") public UserSessions userSessions;
  @SerializedName("coupon_times") public int couponTimes;
  @SerializedName("coupon_reward") public long couponReward;
  @SerializedName("coupon_id") public String couponId;
  @SerializedName("cfgs") public NoteConfig noteConfig;
  @SerializedName("pay_id") public String payId;
  @SerializedName("dev_list") public JsonObject devList;
  @SerializedName("endtime") public long endTime;

  @SerializedName("url_help") public String urlHelp;
  @SerializedName("url_official") public String urlOfficial;
  @SerializedName("call_orign_alipay") public int callOrignAlipay = 0;
  @SerializedName("call_orign_weixin") public int callOrignWeixin = 0;

  /**
   * static cannot be a Java field name, so the dyn and static arrays are given differently named
   * fields.
   */
  @SerializedName("dyn") public String[] dynSqls;
  @SerializedName("static") public String[] staticSqls;
  @SerializedName("dc_ava") public int dcAva;
  public int dc;

  public String msg;
  public String ccqq;
  public Ad ad;
}
