/*
 * Colours an options row while it is touched. A press sets the touch colour, and release or cancel
 * restores the default colour. A move changes nothing, so the highlight stays while the finger
 * slides.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.R;

/**
 * Shows a pressed colour on the option row while it is touched.
 */
final class OptionTouchListener implements View.OnTouchListener
{
	OptionTouchListener(OptionListAdapter adapter, int position)
	{
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			v.setBackgroundColor(v.getResources().getColor(R.color.touch_color));
		}
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
		{
			v.setBackgroundColor(v.getResources().getColor(R.color.touch_color_def));
		}
		// Returning false leaves the event unconsumed, so the row's click listener still gets the
		// tap.
		return false;
	}
}
