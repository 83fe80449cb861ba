/*
 * Empty-state view that inflates its layout and exposes the divider and the hint title as public
 * fields, so callers can change their text or visibility after construction; the activity argument
 * is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.BaseActivity;
import unnamed.R;

public final class EmptyHintView extends LinearLayout {
    public View divider;
    public TextView titleView;

    public EmptyHintView(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.empty_hint, this);

        this.divider = findViewById(R.id.divider);
        this.titleView = (TextView)findViewById(R.id.message_hint_title);
    }
}
