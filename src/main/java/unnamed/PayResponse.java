/*
 * Parses the pay-order answer. Missing fields become empty strings, and a missing status gives
 * success false instead of an exception.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付订单（PayGet）：状态、交给支付控件的订单串和订单的签名。
 */
public final class PayResponse {
	public ResultStatus result;
	public String tradeNo, signData;

	public PayResponse(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		result = new ResultStatus(o.optJSONObject("status"));
		tradeNo = o.optString("tradeNo");
		signData = o.optString("signData");
	}
}
