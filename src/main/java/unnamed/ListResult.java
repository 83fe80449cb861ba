/*
 * Parses a list-page JSON string into a status, a total, a page count and four lists. A
 * JSONException from malformed text or from an array element that is not an object propagates out
 * of the constructor.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 列表的一页：状态、总数、页数、列表项（items）、图片项（extraItems，JSON 的 entries）、
 * 分类栏（topItems）和按钮项（actionItems）。
 */
public final class ListResult {
	public ResultStatus status;
	public int total;
	public PageInfo pageInfo = new PageInfo();
	public ArrayList items = new ArrayList(), extraItems = new ArrayList();
	public ArrayList topItems, actionItems;

	public ListResult(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		status = new ResultStatus(o.optJSONObject("status"));
		total = o.optInt("total");
		JSONObject p = o.optJSONObject("pageInfo");
		// pageCount is 1 when pageInfo or its pageCount key is missing.
		pageInfo.pageCount = p == null ? 1 : p.optInt("pageCount", 1);
		JSONArray a = o.optJSONArray("items");
		// A missing "items" array leaves the list empty.
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new ListItem(a.getJSONObject(i)));
		}
		// The image entries come from the "entries" key, not from "extraItems".
		a = o.optJSONArray("entries");
		for (int i = 0; a != null && i < a.length(); i++) {
			extraItems.add(new ListItemExtra(a.getJSONObject(i)));
		}
		topItems = ActionItem.list(o.optJSONArray("topItems"));
		actionItems = ActionItem.list(o.optJSONArray("actionItems"));
	}

	public static final class PageInfo {
		public int pageCount;
	}
}
