/*
 * Id, title and image URL of an entry; each is an empty string by default or when its JSON key is
 * missing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 只有图片和标题的列表项；点击时以 id 作为 ItemID 打开下一级。
 */
public class ListItemExtra {
	public String id = "", title = "", imageUrl = "";

	public ListItemExtra() {
	}

	public ListItemExtra(JSONObject o) {
		id = o.optString("id");
		title = o.optString("title");
		imageUrl = o.optString("imageUrl");
	}
}
