/*
 * Parses one feed JSON object into public string fields, an optional repost and an action; list
 * maps a JSON array to FeedItems in order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一条微博或评论：作者、时间、正文、图片和被转发的内容。
 */
public final class FeedItem implements Serializable {
	public String avatarUrl, nickName, postDate, imageUrl, content;
	public RepostItem repost;
	public ActionItem action;

	public FeedItem(JSONObject o) {
		// optString yields "" for any missing key.
		avatarUrl = o.optString("avatarUrl");
		nickName = o.optString("nickName");
		postDate = o.optString("postDate");
		imageUrl = o.optString("imageUrl");
		content = o.optString("content");
		repost = o.has("repost") ? new RepostItem(o.optJSONObject("repost")) : null;
		// Unlike repost, which is null when its key is absent, action is never null: a missing
		// "action" gives one built from an empty object.
		action = new ActionItem(o.has("action") ? o.optJSONObject("action") : new JSONObject());
	}

	public static ArrayList list(JSONArray a) {
		ArrayList list = new ArrayList();
		// A null array gives an empty list.
		for (int i = 0; a != null && i < a.length(); i++) {
			list.add(new FeedItem(a.optJSONObject(i)));
		}
		return list;
	}
}
