/*
 * TextView subclass whose applyStyle sets its selected state and background from a row colour
 * scheme.
 */
package cn.ralrotra.client2022346.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

public class FrameTextView extends TextView {
    public FrameTextView(Context context) {
        super(context);
    }

    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** state 1 = selected, 2 = normal: the page's row colours as background. */
    public void applyStyle(ModuleConfig config, int state, ModulePageLayout.Scheme scheme) {
        // Any state other than 1 counts as normal. With the default Scheme, selected gives
        // 0xFFE3F2FD and normal gives 0xFFFFFFFF.
        setSelected(state == 1);
        setBackgroundColor(state == 1 ? scheme.altEvenRowColor : scheme.evenRowColor);
    }
}
