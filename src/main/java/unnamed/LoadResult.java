package unnamed;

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
}
