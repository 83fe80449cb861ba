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
	public final boolean onTouch(View arg0, MotionEvent arg1)
	{
		if (activity.config.fullScreen
			&& HtmlModeActivity.getExpandButton(activity).getVisibility() == View.VISIBLE)
		{
			HtmlModeActivity.getExpandButton(activity).setVisibility(View.GONE);
			HtmlModeActivity.getTitleBar(activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
		}

		switch (arg1.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!arg0.hasFocus())
				arg0.requestFocus();
		}

		return false;
	}
}
