/*
 * Wraps another WebChromeClient through MyWebChromeClient and adds file uploads and JavaScript
 * alerts for the web page screen. Each openFileChooser overload stores the page's ValueCallback on
 * the activity and then launches a GET_CONTENT chooser with request code 1, which the activity
 * receives back with the result. Alerts are shown in a non-cancelable dialog whose only button
 * hands the JsResult to JsAlertDismissListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2022346.HtmlModeActivity;
import cn.ralrotra.client2022346.MyWebChromeClient;
import cn.ralrotra.client2022346.R;

public final class HtmlChromeClient extends MyWebChromeClient
{

    public HtmlChromeClient(HtmlModeActivity activity, WebChromeClient client)
    {
        super(client);
        this.activity = activity;
    }

    private HtmlModeActivity activity;

    /**
     * This form returns early while a callback is still stored, keeping the earlier request, and
     * it accepts any MIME type.
     */
    public final void openFileChooser(ValueCallback uploadCallback)
    {
        if(HtmlModeActivity.getUploadCallback(activity) != null)
            return;
        HtmlModeActivity.setUploadCallback(activity, uploadCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, "\u9009\u62E9\u6587\u4EF6"), 1);
    }

    /**
     * This form replaces any stored callback without that check, limits the chooser to images and
     * ignores acceptType.
     */
    public final void openFileChooser(ValueCallback uploadCallback, String acceptType)
    {
        HtmlModeActivity.setUploadCallback(activity, uploadCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "\u5B8C\u6210\u64CD\u4F5C\u9700\u8981\u4F7F\u7528"), 1);
    }

    /**
     * Behaves the same as the two-argument form and ignores capture too.
     */
    public final void openFileChooser(ValueCallback uploadCallback, String acceptType, String capture)
    {
        HtmlModeActivity.setUploadCallback(activity, uploadCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "\u5B8C\u6210\u64CD\u4F5C\u9700\u8981\u4F7F\u7528"), 1);
    }

    /**
     * Returning true tells the WebView the alert is handled here. Because the dialog cannot be
     * cancelled, the JsResult is only passed on through its button.
     */
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        AlertDialog.Builder builder = (new AlertDialog.Builder(activity)).setTitle(R.string.AlertTitle).setMessage(message);
        builder.setNegativeButton(R.string.AlertExit, new JsAlertDismissListener(this, result));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }
}
