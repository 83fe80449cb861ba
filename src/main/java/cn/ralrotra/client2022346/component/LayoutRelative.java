/*
 * Root layout that sees touch events before its children do. When its gesture detector reports a
 * gesture and a scroll callback is set, it takes over the touch and runs that callback. The
 * dragging flag and the callback live here and are exposed through static accessors.
 */
package cn.ralrotra.client2022346.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.LayoutSwipeGestureListener;

/**
 * 页面的根布局：可触摸时，向右滑动执行滑动回调（返回上一页）。
 */
public class LayoutRelative extends RelativeLayout {
	public boolean gestureEnabled = true;
	public boolean swipeEnabled;
	private boolean dragging;
	private Runnable scrollCallback;
	private GestureDetector detector;

	public LayoutRelative(Context context) {
		// Delegates with null attributes, so both constructors create the detector.
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new LayoutSwipeGestureListener(this));
	}

	public static boolean isDragging(LayoutRelative layout) {
		return layout.dragging;
	}

	public static boolean setDragging(LayoutRelative layout, boolean dragging) {
		layout.dragging = dragging;
		return dragging;
	}

	public static Runnable scrollCallback(LayoutRelative layout) {
		return layout.scrollCallback;
	}

	public static Runnable setScrollCallback(LayoutRelative layout, Runnable callback) {
		layout.scrollCallback = callback;
		return callback;
	}

	public void setTouchable(boolean touchable) {
		swipeEnabled = touchable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Checked before the detector, so a finished or cancelled touch always clears dragging,
		// even on the event that triggers the callback.
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			dragging = false;
		}
		if (detector.onTouchEvent(ev) && scrollCallback != null) {
			swipeEnabled = false;
			scrollCallback.run();
			// Returning true takes the rest of the gesture away from the children. swipeEnabled
			// stays false until setTouchable sets it again.
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
