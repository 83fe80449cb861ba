/*
 * Retries a failed load from the list footer. It clears the list's error flag, hides the end and
 * error texts, shows the loading text and icon, and runs the list's load runnable.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListFullView;

/**
 * 列表底部重新加载的点击事件监听器。
 *
 */
final class CListFullViewClickListener implements View.OnClickListener {
	/** 列表适配器。 */
	private CListFullAdapter owner;

	/**
	 * 构造方法。
	 *
	 */
	CListFullViewClickListener(CListFullAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void onClick(View v) {
		CListFullView.setLoadError(owner.listView, false);

		// 切换提示的显示状态
		v.findViewById(
                R.id.msglist_unknown_reading_end).setVisibility(View.GONE);
        v.findViewById(R.id.msglist_unknown_reading_error)
				.setVisibility(View.GONE);
        v.findViewById(R.id.msglist_unknown_reading)
				.setVisibility(View.VISIBLE);

		// 显示加载中的图标
		CListFullView.showLoadingIcon(owner.listView);
		// The load runs on a new thread, off the UI thread.
		new Thread(CListFullView.getLoadRunnable(owner.listView)).start();
	}
}
