/*
 * Forward button for the web page screen. It moves one page forward in the activity's WebView and
 * does nothing when there is no forward history.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.HtmlModeActivity;

public final class HtmlForwardClickListener  
  implements View.OnClickListener
{

	private HtmlModeActivity activity;

	public HtmlForwardClickListener(HtmlModeActivity htmlmodeactivity)
  {
    activity = htmlmodeactivity;
  }

	@Override
  public final void onClick(View view)
  {
	  if(activity.webView.canGoForward())
		  activity.webView.goForward();
  }
}
