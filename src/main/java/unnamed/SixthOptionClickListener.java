package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.MyApplication;

/**
 * Option 6: closes every open screen of the application.
 */
final class SixthOptionClickListener implements View.OnClickListener
{
	SixthOptionClickListener(OptionListAdapter adapter)
	{
	}

	public final void onClick(View v)
	{
		MyApplication.instance.exitAll();
	}
}
