/*
 * When the web view starts a download, asks the user to confirm in a dialog instead of downloading
 * directly; confirming hands the URL to DownloadConfirmListener, cancelling goes to
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {

    /**
     * Read by DownloadConfirmListener to reach the activity.
     */
    final ContentShowView view;
    public ContentDownloadListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
    		String contentDisposition, String mimeType, long contentLength) {

        new AlertDialog.Builder(ContentShowView.getActivity(view)).setIcon(R.drawable.exclamation_thick)
        .setTitle(R.string.AlertTitle)
        .setMessage(ContentShowView.getActivity(view).getString(R.string.VideoDownAlert))
        .setPositiveButton(R.string.AlertConfirm, new DownloadConfirmListener(this,url))
        .setNegativeButton(R.string.AlertCancel, new DownloadCancelListener(this))
        .show();
    }
}
