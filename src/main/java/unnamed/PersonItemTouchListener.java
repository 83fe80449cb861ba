/*
 * Touch feedback for profile post rows, reset to a transparent background rather than a solid
 * colour.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.R;

/**
 * 按下时高亮用户主页的微博行，抬起或取消时恢复。
 */
final class PersonItemTouchListener implements View.OnTouchListener {
	private PersonDetailAdapter adapter;

	PersonItemTouchListener(PersonDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.touch_color));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(R.color.OBVTransparentBackground));
		}
		// Returning false lets the row's click listener still receive the tap.
		return false;
	}
}
