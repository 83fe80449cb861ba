/*
 * Parses a shake answer. Content and each Block replace a missing object with an empty one, so
 * card, detail and favorite are never null and their strings are empty rather than null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 摇一摇的结果：类型（11 卡片、12 详情、18 收藏、19 链接）、内容和动作。
 */
public final class ShakeResult {
	public ResultStatus status;
	public int type;
	public ArrayList actions;
	public Content content;

	public ShakeResult(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		// optJSONObject means a missing status gives success false instead of an exception.
		status = new ResultStatus(o.optJSONObject("status"));
		type = o.optInt("type");
		actions = ActionItem.list(o.optJSONArray("actions"));
		content = new Content(o.optJSONObject("content"));
	}

	public static final class Content {
		public Block card, detail, favorite;

		Content(JSONObject o) {
			if (o == null) {
				o = new JSONObject();
			}
			card = new Block(o.optJSONObject("card"));
			detail = new Block(o.optJSONObject("detail"));
			favorite = new Block(o.optJSONObject("favorite"));
		}
	}

	/** 各类型共用的内容块。 */
	public static final class Block {
		public String imageUrl, iconUrl, title, label, text, subtext;
		public boolean favorited;

		Block(JSONObject o) {
			if (o == null) {
				o = new JSONObject();
			}
			imageUrl = o.optString("imageUrl");
			iconUrl = o.optString("iconUrl");
			title = o.optString("title");
			label = o.optString("label");
			text = o.optString("text");
			subtext = o.optString("subtext");
			// favorited is false when the key is absent.
			favorited = o.optBoolean("favorited");
		}
	}
}
