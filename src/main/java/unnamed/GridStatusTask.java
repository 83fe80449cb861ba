/*
 * Posted through the grid view's handler by GridLoadTask when a result's status reports failure;
 * it hands that status and the grid's activity to the view's showStatusDialog.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridStatusTask implements Runnable {
	private ResultStatus result;
	private String text;
	private GridLoadTask loader;
	
	GridStatusTask(GridLoadTask loader, ResultStatus result, String text) {
		this.loader = loader;
		this.result = result;
		this.text = text;
	}
	public final void run() {
		this.loader.view.showStatusDialog(CListGridView.getActivity(this.loader.view),result);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		list.add(map);
	}
}
