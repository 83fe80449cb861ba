/*
 * One segment of post text, parsed from JSON, with a list helper for whole arrays.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 正文的一段：type 1 网址，2 用户（target 为打开其主页的动作），3 音视频（target 为媒体地址），其他为普通文字。
 */
public final class RichTextSegment implements Serializable {
	public String text;
	public int type;
	public Object target;

	public RichTextSegment(JSONObject o) {
		text = o.optString("text");
		type = o.optInt("type");
		// target is a String for type 3, an ActionItem for type 2 and null for every other type,
		// so readers must check type before casting.
		target = type == 3 ? o.optString("target") : type == 2 ? new ActionItem(o.optJSONObject("target")) : null;
	}

	public static ArrayList list(JSONArray a) {
		ArrayList list = new ArrayList();
		// A null array gives an empty list.
		for (int i = 0; a != null && i < a.length(); i++) {
			list.add(new RichTextSegment(a.optJSONObject(i)));
		}
		return list;
	}
}
