package cms;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Routes of the CMS stand-in for the detail area: a weibo post with the first page of its comments and reposts,
 * the next pages of those lists, a person's page with that person's posts, and the module page's search.
 */
final class DetailRoutes {
	static final int PAGE_SIZE = 2;

	private static JSONObject weibo() throws Exception {
		return CmsServer.data.getJSONObject("weibo");
	}

	private static String listUrl(String id, String type) {
		return "{server}/content/WeiboList.aspx?PostID=" + id + "&Type=" + type;
	}

	private static String detailUrl(String id) {
		return "{server}/content/WeiboDetail.aspx?PostID=" + id;
	}

	/** /content/WeiboDetail.aspx?PostID=: the post, its author, counts and the first page of both lists. */
	static String weiboDetail(Map<String, String> q) throws Exception {
		String id = q.getOrDefault("PostID", "");
		JSONObject p = weibo().getJSONObject("posts").optJSONObject(id);
		if (p == null) {
			return CmsServer.fail("no post " + id);
		}
		JSONObject r = new JSONObject(p.toString()), user = weibo().getJSONObject("users").getJSONObject(p.getString("user"));
		JSONArray comments = r.getJSONArray("comments"), reposts = r.getJSONArray("reposts");
		r.put("nickName", user.getString("nickname")).put("avatarUrl", user.getString("avatarUrl"))
				.put("commentCount", comments.length()).put("repostCount", reposts.length())
				.put("comments", CmsServer.page(comments, 1, PAGE_SIZE).get("items"))
				.put("reposts", CmsServer.page(reposts, 1, PAGE_SIZE).get("items"))
				.put("post", new JSONObject().put("root", new JSONObject().put("url", listUrl(id, "comment")))
						.put("reposts", new JSONObject().put("url", listUrl(id, "repost")))
						.put("reply", new JSONObject().put("type", 10).put("actionId", "person").put("sourceId", p.getString("user"))));
		return CmsServer.ok(new JSONObject().put("view", "weibo").put("result", r));
	}

	/** /content/WeiboList.aspx?PostID=&Type=comment|repost&Page=: one page of a post's comments or reposts. */
	static String weiboList(Map<String, String> q) throws Exception {
		JSONObject p = weibo().getJSONObject("posts").optJSONObject(q.getOrDefault("PostID", ""));
		JSONArray all = p == null ? null : p.optJSONArray(q.getOrDefault("Type", "") + "s");
		if (all == null) {
			return CmsServer.fail("no list " + q.get("PostID") + " " + q.get("Type"));
		}
		int page = Integer.parseInt(q.getOrDefault("Page", "1"));
		JSONObject cut = CmsServer.page(all, page, PAGE_SIZE);
		boolean noMore = page >= cut.getJSONObject("pageInfo").getInt("pageCount");
		return CmsServer.ok(cut.put("status", new JSONObject().put("noMore", noMore)));
	}

	/** /content/Person.aspx?SourceID=&Page=: a person's profile and one page of their posts. */
	static String person(Map<String, String> q) throws Exception {
		String id = q.getOrDefault("SourceID", "");
		JSONObject user = weibo().getJSONObject("users").optJSONObject(id);
		if (user == null) {
			return CmsServer.fail("no user " + id);
		}
		JSONObject posts = weibo().getJSONObject("posts");
		JSONArray feed = new JSONArray();
		for (Iterator<String> it = posts.keys(); it.hasNext();) {
			String pid = it.next();
			JSONObject p = posts.getJSONObject(pid), item = feed(p).put("nickName", user.getString("nickname"))
					.put("avatarUrl", user.getString("avatarUrl"));
			if (p.getString("user").equals(id)) {
				feed.put(item.put("action", new JSONObject().put("type", 10).put("url", detailUrl(pid))));
			}
		}
		JSONObject info = new JSONObject(user.toString());
		info.getJSONObject("rightStat").put("count", feed.length());
		int page = Integer.parseInt(q.getOrDefault("Page", "1"));
		JSONObject cut = CmsServer.page(feed, page, PAGE_SIZE), items = new JSONObject().put("items", cut.get("items"));
		if (page < cut.getJSONObject("pageInfo").getInt("pageCount")) {
			items.put("moreAction", new JSONObject().put("type", 10).put("title", user.getString("nickname"))
					.put("actionId", "person").put("sourceId", id).put("actionParam", "&Page=" + (page + 1)));
		}
		JSONObject profile = new JSONObject().put("info", info).putOpt("primaryButton", info.remove("primaryButton"))
				.putOpt("secondaryButton", info.remove("secondaryButton"));
		return CmsServer.ok(new JSONObject().put("profile", profile).put("items", items));
	}

	/** A post as a feed row: text, picture and the quoted post. */
	private static JSONObject feed(JSONObject p) throws Exception {
		JSONObject item = new JSONObject().put("postDate", p.getString("time")).put("imageUrl", p.optString("picture"))
				.put("content", text(p.getJSONArray("segments")));
		JSONObject s = p.optJSONObject("source");
		if (s != null) {
			item.put("repost", new JSONObject().put("msgText", "@" + s.getString("name") + ": " + text(s.getJSONArray("segments")))
					.put("imageUrl", s.optString("picture")));
		}
		return item;
	}

	private static String text(JSONArray segments) throws Exception {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < segments.length(); i++) {
			b.append(segments.getJSONObject(i).getString("text"));
		}
		return b.toString();
	}

	/** /content/Search.aspx?q=: the posts whose text holds q, as a module page list. */
	static String search(Map<String, String> q) throws Exception {
		String word = q.getOrDefault("q", "");
		JSONObject posts = weibo().getJSONObject("posts");
		JSONArray found = new JSONArray();
		for (Iterator<String> it = posts.keys(); it.hasNext();) {
			String pid = it.next();
			String text = text(posts.getJSONObject(pid).getJSONArray("segments"));
			if (!word.equals("") && text.contains(word)) {
				found.put(new JSONObject().put("title", text)
						.put("actions", new JSONArray().put(new JSONObject().put("type", 10).put("url", detailUrl(pid)))));
			}
		}
		return CmsServer.ok(new JSONObject().put("view", "module")
				.put("modules", new JSONArray().put(new JSONObject().put("kind", "list").put("items", found))));
	}
}
