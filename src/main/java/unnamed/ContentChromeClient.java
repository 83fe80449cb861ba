/*
 * Chrome client for the content web view, wrapping another WebChromeClient passed to the
 * superclass. The three openFileChooser overloads store the page's upload callback on the view and
 * start a system chooser from the view's activity with request code 1. JavaScript alerts become a
 * non-cancelable native dialog whose single button is handled by JsAlertDismissListener, which
 * receives the JsResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2022346.MyWebChromeClient;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient {
	private ContentShowView view;

	public ContentChromeClient(ContentShowView view, WebChromeClient client) {

		super(client);
		this.view = view;
	}

    @Override
    public final void openFileChooser(ValueCallback uploadCallback, String acceptType,
			String capture) {
    	ContentShowView.setUploadCallback(this.view,uploadCallback);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // The two- and three-argument overloads limit the picker to images and replace any stored
        // callback unconditionally.
        i.setType("image/*");
        ContentShowView.getActivity(this.view).startActivityForResult( Intent.createChooser( i, "完成操作需要使用" ), 1);
    }
	
	@Override
	public final void openFileChooser(ValueCallback uploadCallback, String acceptType) {
		ContentShowView.setUploadCallback(this.view,uploadCallback);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        ContentShowView.getActivity(this.view).startActivityForResult( Intent.createChooser( i, "完成操作需要使用" ), 1);
	}

    @Override
	public final void openFileChooser(ValueCallback uploadCallback) {
    	// The one-argument form opens a picker only when no callback is pending and accepts any
    	// MIME type; a call while one is stored is ignored.
    	if(ContentShowView.getUploadCallback(this.view) == null)
    	{
    		ContentShowView.setUploadCallback(this.view,uploadCallback);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            ContentShowView.getActivity(this.view).startActivityForResult( Intent.createChooser( i, "选择文件" ), 1);
    	}

	}

	@Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder al = new AlertDialog.Builder(ContentShowView.getActivity(this.view))
				.setTitle(R.string.AlertTitle)
				.setMessage(message)
				.setNegativeButton(R.string.AlertExit, new JsAlertDismissListener(this, result));
		
		al.setCancelable(false);
		al.create();
		al.show();
		
		// Returning true tells the WebView the alert is handled here, so it shows no dialog of its
		// own and the JsResult is left to the dialog's button listener.
		return true;
	}
}
