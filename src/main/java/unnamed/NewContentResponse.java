package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the new-content check: how many items are newer than the last seen id, the newest id and its text.
 */
public final class NewContentResponse
{
	public ResultStatus status;
	public String content, lastId;
	public int newCount, zhuiType, zhuiId;

	public NewContentResponse(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		// The status object is required and throws JSONException when absent; the other keys are
		// optional.
		status = new ResultStatus(o.getJSONObject("status"));
		content = o.optString("content");
		// A missing lastId defaults to "0", and missing numbers default to 0.
		lastId = o.optString("lastId", "0");
		newCount = o.optInt("newCount");
		zhuiType = o.optInt("zhuiType");
		zhuiId = o.optInt("zhuiId");
	}
}
