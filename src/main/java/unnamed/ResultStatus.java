/*
 * Parses a server status object, treating null as an empty object, and builds the labels for a
 * dialog that offers its actions.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

import cn.ralrotra.client2022346.R;

/**
 * 服务器返回的状态：是否成功、提示信息和可选的后续动作。
 */
public class ResultStatus implements Serializable {
	public boolean success;
	public String message = "", title = "", returnCode = "";
	public ArrayList actions;
	/** 为真时不再提供重试或加载更多。 */
	public boolean noMore;

	public ResultStatus(JSONObject o) {
		if (o == null) {
			o = new JSONObject();
		}
		success = o.optBoolean("success");
		message = o.optString("message");
		// title and returnCode fall back to message when absent; e.g. {"message":"x"} gives title
		// "x" and returnCode "x".
		title = o.optString("title", message);
		returnCode = o.optString("returnCode", message);
		actions = ActionItem.list(o.optJSONArray("actions"));
		noMore = o.optBoolean("noMore");
	}

	/** 对话框的选项：各动作，可重试时加“重试”，最后是“关闭”。 */
	public CharSequence[] labels(Context ctx) {
		// Slots are the actions plus Retry and Close, or plus Close only when noMore is set; e.g.
		// 2 actions with noMore false give 4 slots: a0, a1, Retry, Close.
		CharSequence[] labels = new CharSequence[actions.size() + (noMore ? 1 : 2)];
		for (int i = 0; i < actions.size(); i++) {
			// Every entry of actions must be an ActionItem, or the cast throws ClassCastException.
			labels[i] = ((ActionItem) actions.get(i)).label;
		}
		if (!noMore) {
			labels[labels.length - 2] = ctx.getString(R.string.AlertRetry);
		}
		labels[labels.length - 1] = ctx.getString(R.string.AlertExit);
		return labels;
	}
}
