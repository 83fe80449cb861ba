/*
 * Parses one module item: its text fields, actions and a nested source whose optional server block
 * carries a cover URL and an image URL.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 模块中的一项：文字、图片、封面、来源和它的动作。
 */
public final class ModuleItem implements Serializable {
	public ArrayList actions;
	public String title, summary, subtitle, imageUrl, coverUrl;
	public Source source;

	/** 来源：type 2 为服务器上的资源，封面取自 server。 */
	public static final class Source implements Serializable {
		public int type;
		public Server server;
	}

	public static final class Server implements Serializable {
		public Image image;
		public String coverUrl;
	}

	public static final class Image implements Serializable {
		public String url;
	}

	public ModuleItem(JSONObject o) {
		actions = ActionItem.list(o.optJSONArray("actions"));
		title = o.optString("title");
		summary = o.optString("summary");
		subtitle = o.optString("subtitle");
		imageUrl = o.optString("imageUrl");
		coverUrl = o.optString("coverUrl");
		// Either nested object may be null; server is looked up only when source exists.
		JSONObject s = o.optJSONObject("source"), server = s == null ? null : s.optJSONObject("server");
		// source is always created, so readers never get null here; type stays 0 when there is no
		// source object.
		source = new Source();
		source.type = s == null ? 0 : s.optInt("type");
		// Without a server block, source.server stays null, and readers must check it before use.
		if (server != null) {
			source.server = new Server();
			source.server.coverUrl = server.optString("coverUrl");
			// image stays null unless the server block has an image key.
			if (server.has("image")) {
				source.server.image = new Image();
				source.server.image.url = server.optJSONObject("image").optString("url");
			}
		}
	}
}
