/*
 * A plain ScrollView subclass that adds nothing beyond the two standard view constructors.
 */
package cn.ralrotra.client2022346.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
