/*
 * Parses an account API reply. The "status" object is required, and getJSONObject throws
 * JSONException when it is missing. "data" is optional and defaults to an empty string.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号接口的返回：状态和登录串。
 */
public final class ApiResult {
	public ResultStatus status;
	public String data;

	public ApiResult(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		status = new ResultStatus(o.getJSONObject("status"));
		data = o.optString("data");
	}
}
