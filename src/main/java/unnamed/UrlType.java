package unnamed;

/**
 * Kinds of in-page links that Analytics.parseUrl tells apart: "action:N" runs the page's action N,
 * "actiongroup:N" opens the action group N.
 */
public final class UrlType {
	/**
	 * Plain int constants; 0, the default for an int, is neither kind.
	 */
	public static final int ACTION = 1;
	public static final int ACTIONGROUP = 2;
}
