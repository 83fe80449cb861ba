package cn.ralrotra.client2022346;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that passes progress and titles on to the wrapped client and brings the file
 * chooser of the WebView (onShowFileChooser) to the openFileChooser overloads of its subclasses.
 */
public class MyWebChromeClient extends WebChromeClient {
    private WebChromeClient wrapped;

    public MyWebChromeClient(WebChromeClient wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Empty hooks for subclasses to override. onShowFileChooser calls only the one-argument form.
     */
    public void openFileChooser(ValueCallback uploadCallback, String acceptType, String capture) {
    }

    public void openFileChooser(ValueCallback uploadCallback, String acceptType) {
    }

    public void openFileChooser(ValueCallback uploadCallback) {
    }

    /** The chosen file (or null) comes back through the one-argument overload's callback. */
    @Override
    public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // A single Uri is wrapped in a one-element array. A null result stays null, which the
        // WebView treats as a cancelled choice.
        openFileChooser(uri -> filePathCallback.onReceiveValue(uri == null ? null : new Uri[] {(Uri) uri}));
        // Returning true tells the WebView this client will answer through filePathCallback.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only progress and title go to the wrapped client; every other callback keeps the
        // WebChromeClient defaults.
        wrapped.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        wrapped.onReceivedTitle(view, title);
    }
}
