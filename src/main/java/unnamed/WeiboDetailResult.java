/*
 * Turns the detail JSON object into plain fields. The optional post and source objects become
 * nested holders only when they are present. The remaining keys are read with opt calls, so a
 * missing string reads as empty and a missing count reads as zero. Text segments go through
 * RichTextSegment.list, and comment and repost arrays go through FeedItem.list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 微博详情：作者、正文片段、图片、被转发的原文、各项计数，以及评论和转发的第一页。
 */
public final class WeiboDetailResult implements Serializable {
	/**
	 * Null when the JSON has no post object.
	 */
	public Post post;
	/**
	 * Null when the JSON has no source object.
	 */
	public Source source;
	public String avatarUrl, nickName, time, picture;
	public ArrayList segments, comments, reposts;
	public int repostCount, commentCount, likeCount, viewCount;

	/** root 是评论列表的动作，reposts 是转发列表的动作，reply 是回复的动作。 */
	public static final class Post implements Serializable {
		public ActionItem root, reposts, reply;
	}

	/** 被转发的原文。 */
	public static final class Source implements Serializable {
		public String name, picture;
		public ArrayList segments;
	}

	public WeiboDetailResult(JSONObject o) {
		JSONObject p = o.optJSONObject("post"), s = o.optJSONObject("source");
		if (p != null) {
			post = new Post();
			// root and reposts are built even when their objects are absent, in which case
			// optJSONObject hands ActionItem a null.
			post.root = new ActionItem(p.optJSONObject("root"));
			post.reposts = new ActionItem(p.optJSONObject("reposts"));
			// Only reply checks for its key first, so reply alone can stay null inside a present
			// post.
			post.reply = p.has("reply") ? new ActionItem(p.optJSONObject("reply")) : null;
		}
		if (s != null) {
			source = new Source();
			source.name = s.optString("name");
			source.picture = s.optString("picture");
			source.segments = RichTextSegment.list(s.optJSONArray("segments"));
		}
		avatarUrl = o.optString("avatarUrl");
		nickName = o.optString("nickName");
		time = o.optString("time");
		picture = o.optString("picture");
		segments = RichTextSegment.list(o.optJSONArray("segments"));
		comments = FeedItem.list(o.optJSONArray("comments"));
		reposts = FeedItem.list(o.optJSONArray("reposts"));
		repostCount = o.optInt("repostCount");
		commentCount = o.optInt("commentCount");
		likeCount = o.optInt("likeCount");
		viewCount = o.optInt("viewCount");
	}
}
