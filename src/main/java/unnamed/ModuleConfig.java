/*
 * Parses one module of a module page from a JSON object into public fields, with its items built
 * as ModuleItem objects.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 模块页面的一个模块：类型 kind（list、panel、grid、gallery、pager、search、custom、text、plain、single、header、
 * thumb、player）、样式设置和它的项目。
 */
public final class ModuleConfig {
	public String kind, searchUrl, layout;
	public int columns, lineMode, selectedColor, normalColor, align, layoutStyle, imageSize, theme, highlight;
	public boolean hideTitle;
	/**
	 * Starts empty, so a module without items still has a list to read.
	 */
	public ArrayList items = new ArrayList();

	public ModuleConfig(JSONObject o) {
		kind = o.optString("kind");
		searchUrl = o.optString("searchUrl");
		layout = o.optString("layout");
		// Missing numeric settings become 0 through optInt.
		columns = o.optInt("columns");
		lineMode = o.optInt("lineMode");
		// Colours use #AARRGGBB strings with these defaults when absent. Color.parseColor throws
		// IllegalArgumentException on a malformed value, so one bad colour fails the whole
		// constructor.
		selectedColor = Color.parseColor(o.optString("selectedColor", "#FFFF6600"));
		normalColor = Color.parseColor(o.optString("normalColor", "#FF333333"));
		align = o.optInt("align");
		layoutStyle = o.optInt("layoutStyle");
		imageSize = o.optInt("imageSize");
		theme = o.optInt("theme");
		highlight = o.optInt("highlight");
		hideTitle = o.optBoolean("hideTitle");
		JSONArray a = o.optJSONArray("items");
		// The a != null test inside the loop condition makes a missing items array leave the list
		// empty instead of failing.
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new ModuleItem(a.optJSONObject(i)));
		}
	}
}
