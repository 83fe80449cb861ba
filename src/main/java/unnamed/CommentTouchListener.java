/*
 * Gives a row touch feedback by painting it with the selected color while pressed.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.R;

/**
 * 按下时行变为选中色，抬起或取消时恢复原来的背景色；不消费事件。
 */
final class CommentTouchListener implements View.OnTouchListener {
	private int color;

	CommentTouchListener(CListFullAdapter adapter) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Only a plain color can be saved. Any other background saves 0, so releasing sets a
			// transparent color rather than the earlier drawable.
			color = v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() : 0;
			v.setBackgroundColor(v.getResources().getColor(R.color.listviewColorSelected));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(color);
		}
		// Returning false lets click listeners on the row still receive the touch.
		return false;
	}
}
