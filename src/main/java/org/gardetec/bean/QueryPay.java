package org.gardetec.bean;

import e6.b_2;

/**
 * Request preset to "query_order". payId picks the order to look up.
 */
public class QueryPay {
  public String app = "query_order";
  @b_2("pay_id") public String payId;
  @b_2("device_id") public String deviceId;
  @b_2("dev_name") public String devName;
}
