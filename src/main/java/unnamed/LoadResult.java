package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 服务器返回的状态：是否成功、提示信息和可选的后续动作。
 * Callback 与 ResultStatus 是同一个状态的另外两个名字。
 */
public class LoadResult implements Serializable {
	public boolean success, status;
	public String message = "", title = "", returnCode = "";
	public ArrayList actions, items, options;
	/** 为真时不再提供重试或加载更多。 */
	public boolean noMore, noRetry, retryDisabled, complete, hasCancel;

	public LoadResult(JSONObject o) {
		if (o == null) {
			o = new JSONObject();
		}
		success = status = o.optBoolean("success");
		message = o.optString("message");
		title = o.optString("title", message);
		returnCode = o.optString("returnCode", message);
		actions = items = options = ActionItem.list(o.optJSONArray("actions"));
		noMore = noRetry = retryDisabled = complete = hasCancel = o.optBoolean("noMore");
	}

	/** 对话框的选项：各动作，可重试时加“重试”，最后是“关闭”。 */
	public CharSequence[] labels(Context ctx) {
		CharSequence[] labels = new CharSequence[actions.size() + (noMore ? 1 : 2)];
		for (int i = 0; i < actions.size(); i++) {
			labels[i] = ((ActionItem) actions.get(i)).label;
		}
		if (!noMore) {
			labels[labels.length - 2] = ctx.getString(2131165218);
		}
		labels[labels.length - 1] = ctx.getString(2131165220);
		return labels;
	}
}
