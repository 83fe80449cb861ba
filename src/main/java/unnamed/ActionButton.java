/*
 * Builds a profile-page button from JSON: its text, an enabled flag that defaults to true, and the
 * action it runs.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 用户主页上的按钮：文字、是否可用和点击执行的动作。
 */
public final class ActionButton {
	public String text;
	public boolean enabled;
	public ActionItem action;

	public ActionButton(JSONObject o) {
		text = o.optString("text");
		enabled = o.optBoolean("enabled", true);
		// A missing "action" key gives an ActionItem parsed from an empty object rather than a
		// null action.
		action = new ActionItem(o.has("action") ? o.optJSONObject("action") : new JSONObject());
	}
}
