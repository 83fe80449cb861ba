package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2022346.view.ContentShowView;

/**
 * Asks the user before any download. Nothing happens until the positive button passes the URL on.
 * The user agent, type and length are ignored.
 */
public final class ContentDownloadListener implements DownloadListener {

    final ContentShowView view;
    public ContentDownloadListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
    		String contentDisposition, String mimeType, long contentLength) {

        new AlertDialog.Builder(ContentShowView.getActivity(view)).setIcon(2130837615)
        .setTitle(2131165219)
        .setMessage(ContentShowView.getActivity(view).getString(2131165362))
        .setPositiveButton(2131165216, new DownloadConfirmListener(this,url))
        .setNegativeButton(2131165217, new DownloadCancelListener(this))
        .show();
    }
}
