/*
 * Parses the automatic registration answer. A missing status throws JSONException, the login
 * string is read from the data key, and missing fields become empty strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动注册的返回：状态、登录串和分配的账号。
 */
public final class RegisterResponse {
	public ResultStatus status;
	public String loginStr, username, password;

	public RegisterResponse(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		status = new ResultStatus(o.getJSONObject("status"));
		loginStr = o.optString("data");
		username = o.optString("username");
		password = o.optString("password");
	}
}
