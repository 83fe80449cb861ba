package cms;

import org.json.JSONObject;

import java.util.Map;

/**
 * List pages of the CMS server stand-in: the data's "lists" (rows in items, entries or actionItems, plus topItems),
 * cut into pages of PageSize (0 = the list's pageSize).
 */
public final class ListsRoutes {
	/** /content/List.aspx: the list named by ItemID, else SourceID, else ActionID. */
	static String list(Map<String, String> q) throws Exception {
		String id = q.getOrDefault("ItemID", "");
		id = id.isEmpty() ? q.getOrDefault("SourceID", "") : id;
		id = id.isEmpty() ? q.getOrDefault("ActionID", "") : id;
		JSONObject list = CmsServer.data.getJSONObject("lists").optJSONObject(id);
		if (list == null) {
			return CmsServer.fail("no list " + id);
		}
		String key = list.has("entries") ? "entries" : list.has("actionItems") ? "actionItems" : "items";
		int size = Integer.parseInt(q.getOrDefault("PageSize", "0"));
		JSONObject page = CmsServer.page(list.getJSONArray(key), Integer.parseInt(q.getOrDefault("Page", "1")),
				size > 0 ? size : list.optInt("pageSize"));
		return CmsServer.ok(page.put(key, page.remove("items")).put("topItems", list.opt("topItems")));
	}
}
