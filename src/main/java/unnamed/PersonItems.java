/*
 * Parses a user's posts with FeedItem.list. moreAction is built only when its key exists.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 用户的微博（FeedItem）和查看更多的动作（没有更多时为 null）。
 */
public final class PersonItems {
	public ArrayList items;
	public ActionItem moreAction;

	public PersonItems(JSONObject o) {
		items = FeedItem.list(o.optJSONArray("items"));
		moreAction = o.has("moreAction") ? new ActionItem(o.optJSONObject("moreAction")) : null;
	}
}
