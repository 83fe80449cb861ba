/*
 * WebView client for the image viewer that reports load failures as a long toast. The toast shows
 * the localized error label and the WebView's description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2022346.ImageViewerActivity;
import cn.ralrotra.client2022346.R;

public final class ImageViewerWebViewClient extends WebViewClient 
{
	private ImageViewerActivity activity;

	public ImageViewerWebViewClient(ImageViewerActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) 
	{
		Toast.makeText(activity, activity.getString(R.string.messages_error) + ": " + description, Toast.LENGTH_LONG).show();
	}

    @Override
    public final void onPageFinished(WebView webView, String url) 
    {
		// Finished pages get only the default handling.
		super.onPageFinished(webView, url);
    }
}
