package cn.ralrotra.client2022346.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/** Gallery whose one-step moves can be asked for from any thread (they run on the UI thread). */
public class MyGallery extends Gallery {
    public MyGallery(Context context) {
        super(context);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replays a D-pad key through onKeyDown on the UI thread. Returns false when post could not
     * queue it.
     */
    public boolean movePrevious() {
        return post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null));
    }

    public boolean moveNext() {
        return post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null));
    }
}
