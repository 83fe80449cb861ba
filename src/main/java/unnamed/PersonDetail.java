/*
 * Parses a profile page answer into a status, a profile and a post list. Each nested part is built
 * only when its key is present and is null otherwise, so callers check profile.info, both buttons
 * and items before using them.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户主页：资料（信息和两个按钮）与其微博列表。
 */
public final class PersonDetail {
	public ResultStatus status;
	public Profile profile;
	public PersonItems items;

	public static final class Profile {
		public PersonInfo info;
		public ActionButton primaryButton, secondaryButton;
	}

	public PersonDetail(String json) throws JSONException {
		JSONObject o = new JSONObject(json), p = o.optJSONObject("profile");
		status = new ResultStatus(o.optJSONObject("status"));
		// profile itself is always created, even when the profile object is missing.
		profile = new Profile();
		if (p != null) {
			// If a key is present but holds something other than an object, getJSONObject throws
			// JSONException and the whole parse fails.
			profile.info = p.has("info") ? new PersonInfo(p.getJSONObject("info")) : null;
			profile.primaryButton = p.has("primaryButton") ? new ActionButton(p.getJSONObject("primaryButton")) : null;
			profile.secondaryButton = p.has("secondaryButton") ? new ActionButton(p.getJSONObject("secondaryButton")) : null;
		}
		items = o.has("items") ? new PersonItems(o.getJSONObject("items")) : null;
	}
}
