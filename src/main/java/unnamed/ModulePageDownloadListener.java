/*
 * Catches downloads started in a module page's WebView and asks before acting. The dialog shows
 * the download alert text; confirm is bound to ModulePageDownloadConfirmListener, which receives
 * the URL, and cancel is bound to ModulePageDownloadCancelListener. The view field is
 * package-visible so the confirm listener can reach the page's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ModulePageView;

/**
 * 下载动作Listener
 *
 */
public final class ModulePageDownloadListener implements DownloadListener {
	//模块页面
	final ModulePageView view;
	
	public ModulePageDownloadListener(ModulePageView view) {
		super();
		this.view = view;
	}
	
	/**
	 * 开始下载
	 * @param url 文件地址
	 * @param mimetype 文件类型
	 * @param contentLength 文件长度
	 * @param userAgent 用户agent
	 */
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) 
	{
		new AlertDialog.Builder(ModulePageView.getActivity(view)).setIcon(R.drawable.exclamation_thick)
			.setTitle(R.string.AlertTitle)
			.setMessage(R.string.VideoDownAlert)
			.setPositiveButton(R.string.AlertConfirm, new ModulePageDownloadConfirmListener(this, url))
			.setNegativeButton(R.string.AlertCancel, new ModulePageDownloadCancelListener(this))
			.show();
	}//end onDownloadStart
}
