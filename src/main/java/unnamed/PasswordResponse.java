/*
 * Holds the status of a password change answer; a missing status makes getJSONObject throw
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordResponse {
	public ResultStatus status;

	public PasswordResponse(String json) throws JSONException {
		status = new ResultStatus(new JSONObject(json).getJSONObject("status"));
	}
}
