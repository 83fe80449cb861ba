/*
 * Image view for grid cells; when built as square it is center-cropped and measured with its
 * width's spec as its height, so the cell comes out square.
 */
package cn.ralrotra.client2022346.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image cell of the grids; a square one takes its width as height. */
public class MyGridImageView extends ImageView {
    private boolean square;

    public MyGridImageView(Context context, boolean square) {
        super(context);
        this.square = square;
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * This constructor leaves square false and keeps the default scale type, so such a view
     * measures like a plain ImageView.
     */
    public MyGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice gives the height the same constraint, e.g. an exact width
        // of 200px yields a 200px height.
        super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
    }
}
