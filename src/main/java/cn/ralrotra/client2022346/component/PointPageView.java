/*
 * Draws a centered row of page dots; each setter stores its value and invalidates, so onDraw
 * repaints with the dot at pageIndex highlighted.
 */
package cn.ralrotra.client2022346.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Row of page dots; the dot of the current page is blue, the others gray. */
public class PointPageView extends View {
    private int pageCount;
    private int pageIndex;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointPageView(Context context) {
        super(context);
    }

    public PointPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int count) {
        pageCount = count;
        invalidate();
    }

    public void setPageIndex(int index) {
        pageIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is a quarter of the height, so a dot spans half of it, and centers 3r apart leave
        // a gap of r; height 40 gives r 10, step 30.
        float r = getHeight() / 4f, step = r * 3;
        // x is the first center, chosen so the row is centered: width 200 with 5 dots gives
        // (200-120)/2 = 40, so centers fall at 40 to 160.
        float x = (getWidth() - step * (pageCount - 1)) / 2;
        for (int i = 0; i < pageCount; i++) {
            // An index outside 0..pageCount-1 leaves every dot gray; a count of 0 draws nothing.
            paint.setColor(i == pageIndex ? 0xFF3A8FD9 : Color.LTGRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, r, paint);
        }
    }
}
