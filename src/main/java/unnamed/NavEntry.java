package unnamed;

/**
 * One visited page of a web view's history.
 */
public final class NavEntry {
	public String url;
	public boolean reload, visible;

	/**
	 * The reload and visible flags are stored as given; nothing here reads them.
	 */
	public NavEntry(String url, boolean reload, boolean visible) {
		this.url = url;
		this.reload = reload;
		this.visible = visible;
	}
}
