/*
 * One titled group of the main menu, built from JSON. A missing title becomes an empty string, and
 * the items are parsed by ActionItem.list.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 主菜单的分组。
 */
public final class MenuGroup implements Serializable {
	public String title;
	public ArrayList items;

	public MenuGroup(JSONObject o) {
		title = o.optString("title");
		items = ActionItem.list(o.optJSONArray("items"));
	}
}
