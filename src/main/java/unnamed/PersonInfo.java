/*
 * Parses a user's profile. Each of the three stats is always built, even from a missing object,
 * and always carries a non-null ActionItem, so click handlers can use stat.action directly.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 用户资料：头像、昵称、性别、签名、备注和三项统计（各带一个动作）。
 */
public final class PersonInfo {
	public String avatarUrl, nickname, signature, remark;
	public boolean male;
	public Stat leftStat, middleStat, rightStat;

	public static final class Stat {
		public int count;
		public String label;
		public ActionItem action;

		Stat(JSONObject o) {
			// A missing stat becomes an empty object, which gives count 0 and an empty label.
			o = o == null ? new JSONObject() : o;
			count = o.optInt("count");
			label = o.optString("label");
			// An absent action key still yields an ActionItem, built from an empty object.
			action = new ActionItem(o.has("action") ? o.optJSONObject("action") : new JSONObject());
		}
	}

	public PersonInfo(JSONObject o) {
		avatarUrl = o.optString("avatarUrl");
		nickname = o.optString("nickname");
		signature = o.optString("signature");
		remark = o.optString("remark");
		// male is false when the key is missing.
		male = o.optBoolean("male");
		leftStat = new Stat(o.optJSONObject("leftStat"));
		middleStat = new Stat(o.optJSONObject("middleStat"));
		rightStat = new Stat(o.optJSONObject("rightStat"));
	}
}
