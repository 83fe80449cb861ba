/*
 * Parses the main screen's JSON: the required status, the grid menu actions, the menu groups, an
 * optional banner and the hideAccount flag.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * 主界面的配置：网格菜单、菜单分组、横幅和选项。
 */
public final class MainConfig {
	public ResultStatus status;
	public ArrayList menu;
	public ArrayList groups = new ArrayList();
	public Banner banner = new Banner();
	public boolean hideAccount;

	public static final class Banner {
		public int color;
		public long delay;
		public String imageUrl = "";
		public ArrayList actions = new ArrayList();
	}

	public MainConfig(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		// getJSONObject makes "status" required: without it the constructor throws JSONException.
		status = new ResultStatus(o.getJSONObject("status"));
		menu = ActionItem.list(o.optJSONArray("menu"));
		JSONArray g = o.optJSONArray("groups");
		for (int i = 0; g != null && i < g.length(); i++) {
			groups.add(new MenuGroup(g.getJSONObject(i)));
		}
		JSONObject b = o.optJSONObject("banner");
		// Without a banner object the defaults stay: color 0, delay 0, an empty image URL and no
		// actions.
		if (b != null) {
			// A missing color falls back to white; a string that parseColor cannot read throws
			// IllegalArgumentException.
			banner.color = Color.parseColor(b.optString("color", "#FFFFFF"));
			banner.delay = b.optLong("delay", 5000);
			banner.imageUrl = b.optString("imageUrl");
			banner.actions = ActionItem.list(b.optJSONArray("actions"));
		}
		// false when the key is absent.
		hideAccount = o.optBoolean("hideAccount");
	}
}
