/*
 * Holds one option row as a display title and an integer value.
 */
package unnamed;

import cn.ralrotra.client2022346.OptionListActivity;

public final class OptionItem {
	String title = "";
	int value = 0;
	
	public OptionItem(OptionListActivity optionlistactivity, String title, int value) {
		this.title = title;
		this.value = value;
	}
}
