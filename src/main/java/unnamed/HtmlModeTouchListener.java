/*
 * On every touch in full-screen HTML mode, if the expand button is showing, hides it and shows the
 * title bar and toolbar again. Down and up events also give the touched view focus if it lacks it.
 * Returning false lets the view still handle the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.HtmlModeActivity;

public final class HtmlModeTouchListener implements View.OnTouchListener
{
	private HtmlModeActivity activity;

	public HtmlModeTouchListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (activity.config.fullScreen
			&& HtmlModeActivity.getExpandButton(activity).getVisibility() == View.VISIBLE)
		{
			HtmlModeActivity.getExpandButton(activity).setVisibility(View.GONE);
			HtmlModeActivity.getTitleBar(activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
		}

		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus())
				view.requestFocus();
		}

		return false;
	}
}
