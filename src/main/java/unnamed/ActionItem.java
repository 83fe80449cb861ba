/*
 * Holds one action sent by the server, parsed field by field from JSON. Missing keys give zero, an
 * empty string or false, except enabled, which defaults to true. The no-argument and search
 * constructors leave the other strings empty rather than null. Instances are serializable, and
 * copy() returns a field-by-field clone; because every field is a primitive or an immutable
 * string, the copy can be changed without touching the original. toParamString builds the query
 * that the Shake, Person and Submit requests send for the action.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 服务器下发的动作项。
 */
public class ActionItem implements Serializable, Cloneable {
	public int type, actionType, category, subType, childCount, uiControl, displayMode, mode, buttonType, cacheTime;
	public long zid;
	public String actionId = "", sourceId = "", actionParam = "", title = "", label = "", summary = "", imageUrl = "",
			iconUrl = "", url = "", postId = "", serverKey = "", zidSuffix = "";
	public boolean keepHistory, stackable, isDefault, hidden, enabled = true;
	/**
	 * The JSON constructor never reads this field, so it stays empty unless assigned after
	 * construction.
	 */
	public String itemId = ""; // 列表请求的下一级项目（ListItemExtra.id）

	public ActionItem() {
	}

	/** 搜索地址打开为内部页面。 */
	public ActionItem(SearchUrl search) {
		// A non-empty url makes Analytics.loadAction fetch that address directly instead of the
		// Action page.
		type = 10;
		url = search.url;
	}

	public ActionItem(JSONObject o) {
		type = o.optInt("type");
		actionType = o.optInt("actionType");
		category = o.optInt("category");
		subType = o.optInt("subType");
		childCount = o.optInt("childCount");
		uiControl = o.optInt("uiControl");
		displayMode = o.optInt("displayMode");
		mode = o.optInt("mode");
		buttonType = o.optInt("buttonType");
		cacheTime = o.optInt("cacheTime");
		zid = o.optLong("zid");
		actionId = o.optString("actionId");
		sourceId = o.optString("sourceId");
		actionParam = o.optString("actionParam");
		title = o.optString("title");
		// The label falls back to the title when its key is absent; for example, {"title":"A"}
		// gives label "A".
		label = o.optString("label", title);
		summary = o.optString("summary");
		imageUrl = o.optString("imageUrl");
		iconUrl = o.optString("iconUrl");
		url = o.optString("url");
		postId = o.optString("postId");
		serverKey = o.optString("serverKey");
		zidSuffix = o.optString("zidSuffix");
		keepHistory = o.optBoolean("keepHistory");
		stackable = o.optBoolean("stackable");
		isDefault = o.optBoolean("isDefault");
		hidden = o.optBoolean("hidden");
		enabled = o.optBoolean("enabled", true);
	}

	/**
	 * A null array yields an empty list instead of failing.
	 */
	public static ArrayList list(JSONArray a) {
		ArrayList list = new ArrayList();
		for (int i = 0; a != null && i < a.length(); i++) {
			list.add(new ActionItem(a.optJSONObject(i)));
		}
		return list;
	}

	public ActionItem copy() {
		try {
			// Cloneable is implemented, so clone() does not throw here; the catch only satisfies
			// the checked exception.
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 动作的请求参数，如 ZID=1&ActionID=a&SourceID=s&k=v。 */
	public String toParamString() {
		// actionParam is appended as it is, so it needs its own leading &. Nothing here is
		// URL-encoded, unlike the ids in Analytics.requestList.
		return "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + actionParam;
	}
}
