/*
 * Asks the user before a download starts in the HTML mode WebView. OK passes the URL to
 * DownloadConfirmListener and Cancel goes to DownloadCancelListener, so no download starts here
 * directly.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2022346.HtmlModeActivity;
import cn.ralrotra.client2022346.R;

public final class HtmlDownloadListener implements DownloadListener
{
	final HtmlModeActivity activity;

	public HtmlDownloadListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(final String URL, String userAgent, String contentDisposition, String mimetype, long contentLenght)
	{
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
				.setTitle(R.string.title_dlg_info).setMessage(R.string.message_download)
				.setPositiveButton(R.string.okay, new DownloadConfirmListener(this, URL))
				.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
