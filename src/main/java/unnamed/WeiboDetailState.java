/*
 * Holds one page of comments or reposts parsed from a JSON string: a status and the item list.
 * Parsing throws JSONException on text that is not an object. The no-argument constructor leaves
 * status null and the list empty.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 评论或转发列表的一页。
 */
public final class WeiboDetailState {
	public ResultStatus status;
	public ArrayList items = new ArrayList();

	public WeiboDetailState() {
	}

	public WeiboDetailState(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		status = new ResultStatus(o.optJSONObject("status"));
		items = FeedItem.list(o.optJSONArray("items"));
	}
}
