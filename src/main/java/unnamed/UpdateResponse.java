package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the update check: status (success = a newer version exists) and the new version.
 */
public final class UpdateResponse
{
	public ResultStatus response;
	public String newVersion, updateNotes, downloadUrl;

	public UpdateResponse(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		// A missing status throws JSONException; missing version fields read as empty.
		response = new ResultStatus(o.getJSONObject("status"));
		newVersion = o.optString("newVersion");
		updateNotes = o.optString("updateNotes");
		downloadUrl = o.optString("downloadUrl");
	}
}
