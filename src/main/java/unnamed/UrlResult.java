package unnamed;

/**
 * What Analytics.parseUrl found in a link: a page for the WebView, a content reload with new
 * parameters, or an action (group) by index.
 */
public final class UrlResult {
	public int type;
	/**
	 * Strings start empty, not null; the flags start false and type starts at 0.
	 */
	public String index = "", actionParam = "", pageParam = "";
	public boolean loadInWebView, reloadContent;
}
