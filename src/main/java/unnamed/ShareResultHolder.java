/*
 * Parses an action result and keeps the full JSON text for the page named by view.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动作的处理结果：状态、表单动作和显示它的页面类型。
 */
public final class ShareResultHolder implements Serializable {
	public ResultStatus status;
	public ArrayList items;
	public ActionItem action;
	/** 显示结果的页面类型，如 list、content，空为表单。 */
	public String view;
	/** 原始数据，页面从中读取自己的内容。 */
	public String data;

	public ShareResultHolder(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		// A missing status gives success false rather than an exception.
		status = new ResultStatus(o.optJSONObject("status"));
		items = ActionItem.list(o.optJSONArray("items"));
		JSONObject a = o.optJSONObject("action");
		// action is null when the key is absent or does not hold an object.
		action = a == null ? null : new ActionItem(a);
		view = o.optString("view");
		data = json;
	}
}
