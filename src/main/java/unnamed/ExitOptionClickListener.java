package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.MyApplication;

/**
 * Option 6: closes every open screen of the application.
 */
final class ExitOptionClickListener implements View.OnClickListener
{
	/**
	 * The adapter argument is not kept.
	 */
	ExitOptionClickListener(OptionListAdapter adapter)
	{
	}

	public final void onClick(View v)
	{
		// This goes through the application singleton, not this screen.
		MyApplication.instance.exitAll();
	}
}
