package cms;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in routes of the content / web area: the HTML of content and commodity pages by ActionID,
 * and plain web pages by ID.
 */
final class WebRoutes {
	/** /content/Content.aspx: the page's HTML (part "Part" when asked), dark with NightMode=1, and its actions. */
	static String content(Map<String, String> q) throws Exception {
		JSONObject c = CmsServer.data.getJSONObject("content").optJSONObject(q.getOrDefault("ActionID", ""));
		if (c == null) {
			return CmsServer.fail("no content " + q.get("ActionID"));
		}
		String html = q.containsKey("Part") ? c.getJSONObject("parts").getString(q.get("Part")) : c.getString("html");
		if ("1".equals(q.get("NightMode"))) {
			html = "<body style=\"background:#000;color:#ccc\">" + html + "</body>";
		}
		return CmsServer.ok(new JSONObject().put("html", html).put("actionItems", c.optJSONArray("actionItems"))
				.put("status", new JSONObject().put("title", c.optString("title"))));
	}

	/** /content/Page.aspx: a web page by ID. */
	static String page(Map<String, String> q) throws Exception {
		String page = CmsServer.data.getJSONObject("pages").optString(q.getOrDefault("ID", ""), null);
		return page == null ? CmsServer.fail("no page " + q.get("ID")) : page;
	}
}
