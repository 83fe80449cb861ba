/*
 * A ListItemExtra row whose label goes into the inherited title field.
 */
package unnamed;

/**
 * 列表末尾的“查看更多”行。
 */
public final class MoreItemExtra extends ListItemExtra {
	public MoreItemExtra(String label) {
		title = label;
	}
}
