package unnamed;

/**
 * 列表末尾的“查看更多”行。
 */
public final class FooterLabelEntry extends ListItemExtra {
	public FooterLabelEntry(String label) {
		title = label;
	}
}
