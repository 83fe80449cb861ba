/*
 * Reload button for the web page screen. Every click reloads the current page of the activity's
 * WebView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.HtmlModeActivity;

public final class HtmlReloadClickListener
  implements View.OnClickListener
{

	private HtmlModeActivity activity;

	public HtmlReloadClickListener(HtmlModeActivity htmlmodeactivity)
  {
    super();
    activity = htmlmodeactivity;
  }

	@Override
  public final void onClick(View view)
  {
    activity.webView.reload();
  }
}
