/*
 * A list row that carries only a label, stored in the inherited title field.
 */
package unnamed;

/**
 * 列表末尾的“查看更多”行。
 */
public final class MoreItem extends ListItem {
	public MoreItem(String label) {
		title = label;
	}
}
