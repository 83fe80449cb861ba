/*
 * Extends MyWebChromeClient to handle file uploads and JavaScript alerts for an InnerWebView. Each
 * openFileChooser overload stores the page's callback on the InnerWebView through its static
 * setter, then opens a system content chooser from the view's activity with request code 1. Alerts
 * become a dialog that cannot be cancelled, and its single button is wired to the page's JsResult.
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
import cn.ralrotra.client2022346.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {
	private InnerWebView webView;
	/**
	 * 构造器
	 * @param listener 实际的Listener
	 */
	public InnerWebChromeClient(InnerWebView webView, WebChromeClient listener) {
		super(listener);
		this.webView = webView;
	}
	
	//以下为选择上传文件的各个重载
	@Override
	public final void openFileChooser(ValueCallback filePathCallback, String acceptType, String capture){
		// Replaces any callback that is already stored, and limits the chooser to images.
		InnerWebView.setUploadMessage(webView, filePathCallback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
	}
	@Override
	public final void openFileChooser(ValueCallback filePathCallback, String acceptType) {
		InnerWebView.setUploadMessage(webView, filePathCallback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
	}
	@Override
	public final void openFileChooser(ValueCallback filePathCallback) {
		// Unlike the two overloads above, this one does nothing while a callback is still stored,
		// so a second request cannot replace the pending one. It also accepts any MIME type.
		if(InnerWebView.getUploadMessage(webView) == null)
		{
			InnerWebView.setUploadMessage(webView, filePathCallback);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
		}	
	}
	
	/**
	 * 在对话框显示一个Alert消息
	 * @param view 弹出Alert的WebView视图
	 * @param url 页面URL
	 * @param message 要显示的消息
	 * @param result 用来确认Confirm的JsResult
	 * @return 是否处理了alert消息
	 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(InnerWebView.getActivity(webView))
			.setTitle(R.string.AlertTitle)
			.setMessage(message)
			.setNegativeButton(R.string.AlertExit, new InnerWebJsAlertListener(this, result));
		// With cancel disabled, the dialog can close only through its button, whose listener
		// receives the JsResult.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView the alert was handled here, so the WebView shows no
		// dialog of its own.
		return true;
	}
	
}
