/*
 * Forwards page load progress to the activity, scaling the WebView's 0 to 100 range to the
 * window's 0 to 10000 range; for example, 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2022346.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient 
{
	private ImageViewerActivity activity;

	public ImageViewerChromeClient(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) 
	{
		activity.setProgress(progress * 100);
    }
}
