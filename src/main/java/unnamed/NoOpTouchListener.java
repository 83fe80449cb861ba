/*
 * Touch listener that never consumes events: returning false lets the view's normal touch and
 * click handling go on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.view.CListGridView;

public final class NoOpTouchListener implements View.OnTouchListener {
	public NoOpTouchListener(CListGridView view) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
