/*
 * Request body with app preset to query_order; payId, deviceId and devName are sent under
 * snake_case keys.
 */
package org.gardetec.bean;

import com.google.gson.annotations.SerializedName;

public class QueryPay {
  public String app = "query_order";
  @SerializedName("pay_id") public String payId;
  @SerializedName("device_id") public String deviceId;
  @SerializedName("dev_name") public String devName;
}
