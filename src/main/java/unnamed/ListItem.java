/*
 * Model of one list row parsed from JSON: texts and image URLs, a list of actions, optional weibo
 * data, and a content object that carries a location. The nested classes parse their own
 * sub-objects. defaultAction picks the action that a plain tap should run.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 列表的一行：标题、图片、动作，微博行还带 weibo，地图行带 content.location。
 */
public class ListItem {
	/**
	 * The no-arg constructor leaves these as empty strings, with no actions and no weibo.
	 */
	public String title = "", subTitle = "", text = "", iconUrl = "", imageSource = "", imageUrl = "";
	public ArrayList actions = new ArrayList();
	public Weibo weibo;
	/**
	 * content and its location are never null, even without a "content" key, so callers can read
	 * content.location directly.
	 */
	public Content content = new Content(null);

	public ListItem() {
	}

	public ListItem(JSONObject o) {
		title = o.optString("title");
		subTitle = o.optString("subTitle");
		text = o.optString("text");
		iconUrl = o.optString("iconUrl");
		imageSource = o.optString("imageSource");
		imageUrl = o.optString("imageUrl");
		actions = ActionItem.list(o.optJSONArray("actions"));
		weibo = o.has("weibo") ? new Weibo(o.optJSONObject("weibo")) : null;
		content = new Content(o.optJSONObject("content"));
	}

	/** 行的默认动作：第一个 isDefault 的，否则第一个，没有时为 null。 */
	public ActionItem defaultAction() {
		// For actions [A, B(isDefault), C] the result is B; for [A, C] with no default it is A.
		for (Object a : actions) {
			if (((ActionItem) a).isDefault) {
				return (ActionItem) a;
			}
		}
		return actions.isEmpty() ? null : (ActionItem) actions.get(0);
	}

	public static class Content {
		public Location location;

		Content(JSONObject o) {
			location = new Location(o == null ? null : o.optJSONObject("location"));
		}
	}

	public static class Location implements Serializable {
		public String latitude, longitude, name;
		/** 地图卡片（MapCardActivity）：标题、地址、简介、电话，location 为 "纬度,经度"。 */
		public String title, address, summary, phone, location;

		public Location(JSONObject o) {
			if (o == null) {
				o = new JSONObject();
			}
			latitude = o.optString("latitude");
			longitude = o.optString("longitude");
			name = o.optString("name");
			// title falls back to name when "title" is absent or null.
			title = o.optString("title", name);
			address = o.optString("address");
			summary = o.optString("summary");
			phone = o.optString("phone");
			// Built even when both parts are empty, which gives ","; "39.9" and "116.4" give
			// "39.9,116.4".
			location = latitude + "," + longitude;
		}
	}

	public static class Weibo {
		public int type;
		public WeiboContent content;

		Weibo(JSONObject o) {
			type = o.optInt("type");
			content = new WeiboContent(o.optJSONObject("content"));
		}
	}

	public static class WeiboContent {
		public String commentText, name, text, time, source, iconUrl, picture;
		public Retweet retweet;

		WeiboContent(JSONObject o) {
			// A null content object is read as an empty one, so every string becomes "".
			if (o == null) {
				o = new JSONObject();
			}
			commentText = o.optString("commentText");
			name = o.optString("name");
			text = o.optString("text");
			time = o.optString("time");
			source = o.optString("source");
			iconUrl = o.optString("iconUrl");
			picture = o.optString("picture");
			// retweet stays null unless the key exists.
			retweet = o.has("retweet") ? new Retweet(o.optJSONObject("retweet")) : null;
		}
	}

	public static class Retweet {
		public String user, text, picture;

		Retweet(JSONObject o) {
			user = o.optString("user");
			text = o.optString("text");
			picture = o.optString("picture");
		}
	}
}
