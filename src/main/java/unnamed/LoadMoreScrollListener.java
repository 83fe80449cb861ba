/*
 * Loads the next page of a CListGridImgTxtView automatically when its list is scrolled to the last
 * item.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2022346.view.CListGridImgTxtView;

public final class LoadMoreScrollListener implements android.widget.AbsListView.OnScrollListener {
	private CListGridImgTxtView view;

	public LoadMoreScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}
	/**
	 * For example, with num 20, visibleNum 8 and firstItem 12, 12+8 equals 20, so the end has been
	 * reached. If 12 differs from the recorded first item, the page is below the page count and no
	 * load is running, the page advances and a load starts. Recording 12 keeps repeated callbacks
	 * at the same position from starting another load.
	 */
	public final void onScroll(AbsListView view, int firstItem, int visibleNum, int num) {
		//滑动到最后一条数据、位置有变化、还有未加载的页并且当前没有在加载时，自动加载下一页
		//visibleNum < num防止记录数小于一页时在此循环请求
		if(visibleNum < num && 
				firstItem + visibleNum == num && 
				firstItem != CListGridImgTxtView.getLastFirstItem(this.view) && 
				CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view) &&
				CListGridImgTxtView.isLoading(this.view) == false){
			//记录上一次访问的位置
			CListGridImgTxtView.setLastFirstItem(this.view, firstItem);

			//获取新的异步数据
			CListGridImgTxtView.setClearOnLoad(this.view,false);
			CListGridImgTxtView.advancePage(this.view);
			CListGridImgTxtView.getProgressDialog(this.view).show();
			//启动加载线程
			new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
