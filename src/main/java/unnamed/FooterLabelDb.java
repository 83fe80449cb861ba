package unnamed;

/**
 * 列表末尾的“查看更多”行。
 */
public final class FooterLabelDb extends ListItem {
	public FooterLabelDb(String label) {
		title = label;
	}
}
