/*
 * Gives a file row touch feedback: the selected color on press, then its alternating row color on
 * release or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.R;

/**
 * 按下时高亮文件行，抬起后恢复奇偶行的颜色。
 */
final class FileItemTouchListener implements View.OnTouchListener {
	private final int position;

	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listviewColorSelected));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Odd positions (1, 3, …) get listviewColorOddEven and even positions get
			// listviewColorEvenOdd.
			v.setBackgroundColor(v.getResources().getColor(position % 2 == 1 ? R.color.listviewColorOddEven : R.color.listviewColorEvenOdd));
		}
		// Returning false leaves the event unconsumed, so the view's click handling still receives
		// it.
		return false;
	}
}
