/*
 * Wraps a BaseActivity and passes each refresh call straight through to that activity.
 */
package unnamed;

import cn.ralrotra.client2022346.BaseActivity;

public class BaseActivityHelper
{
	public final BaseActivity activity;

	public BaseActivityHelper(BaseActivity baseActivity)
	{
		activity = baseActivity;
	}

	public void refresh()
	{
		activity.refresh();
	}
}
