/*
 * Wraps a WebView that loads the URL from the intent's data with JavaScript on. It takes over the
 * back key, using it for page history and a leave prompt.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.PhoneGapCancelListener;
import unnamed.PhoneGapExitListener;

/**
 * PhoneGap shell: the page of the intent's data in a WebView; back goes back in it and, on the
 * first page, asks whether to leave the app.
 */
public class PhoneGap extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getDataString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            new AlertDialog.Builder(this).setIcon(R.drawable.exclamation_thick).setTitle(R.string.AlertTitle).setMessage(R.string.exit_confirm)
                    .setPositiveButton(R.string.AlertConfirm, new PhoneGapExitListener(this))
                    .setNegativeButton(R.string.AlertCancel, new PhoneGapCancelListener(this)).show();
        }
        // The back key is always consumed here, so the activity never closes on it directly;
        // leaving depends on the dialog's listener.
        return true;
    }
}
