/*
 * Parses a content page response: the status, the HTML text, the actions inside the page and an
 * optional detail result.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 内容页的返回：状态、HTML、页面内的动作和详情。
 */
public final class PageData implements Serializable {
	public ResultStatus status;
	public String html;
	public ArrayList actionItems;
	public Detail detail = new Detail();
	public Page page = new Page();

	public static final class Detail implements Serializable {
		public WeiboDetailResult result;
	}

	public static final class Page implements Serializable {
		public String content;
	}

	public PageData(JSONObject o) throws JSONException {
		// A missing status object still yields a ResultStatus, because its constructor treats null
		// as empty and gives success false.
		status = new ResultStatus(o.optJSONObject("status"));
		// The same string goes into both html and page.content.
		html = page.content = o.optString("html");
		actionItems = ActionItem.list(o.optJSONArray("actionItems"));
		// detail.result stays null when the key is absent. getJSONObject throws JSONException if
		// the key holds something that is not an object.
		if (o.has("result")) {
			detail.result = new WeiboDetailResult(o.getJSONObject("result"));
		}
	}
}
