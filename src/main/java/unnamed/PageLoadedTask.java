/*
 * Shows a failed load. It reports the status to the list view, then replaces the list's adapter
 * with a one-row SimpleListAdapter whose only row shows the status message.
 */
package unnamed;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 加载未成功时显示返回的信息
 */
final class PageLoadedTask implements Runnable {
	/**
	 * 所属的CListFullLoadTask
	 */
	private CListFullLoadTask loadTask;
	/**
	 * 返回的结果
	 */
	private ResultStatus result;
	/**
	 * 显示的文本
	 */
	private String text;
	PageLoadedTask(CListFullLoadTask loadTask, ResultStatus result, String text) {
		this.loadTask = loadTask;
		this.result = result;
		this.text = text;
	}
	
	@Override
	public final void run() {
		loadTask.listView.showStatus(result);
		// One map per row, with the key "text" bound to LVItem_TXT_Text, so the message appears as
		// a single row.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> m = new HashMap<String, Object>();
		m.put("text", text);
		data.add(m);
		SimpleListAdapter b = new SimpleListAdapter(CListFullView.getActivity(loadTask.listView), data,
				R.layout.view_list_simple_item, new String[] {
						"text"}, new int[] { R.id.LVItem_TXT_Text });
		CListFullView.getListView(loadTask.listView).setAdapter(b);
	}
}
