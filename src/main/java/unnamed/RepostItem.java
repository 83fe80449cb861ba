/*
 * Parses a reposted post: its two message texts, image URL and comment and repost counts. Missing
 * strings become empty, and missing counts become 0.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 被转发的微博。
 */
public final class RepostItem implements Serializable {
	public String msgText, msgText2, imageUrl;
	public int commentCount, repostCount;

	public RepostItem(JSONObject o) {
		msgText = o.optString("msgText");
		msgText2 = o.optString("msgText2");
		imageUrl = o.optString("imageUrl");
		commentCount = o.optInt("commentCount");
		repostCount = o.optInt("repostCount");
	}
}
