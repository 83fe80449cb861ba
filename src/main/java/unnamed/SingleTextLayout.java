/*
 * Wraps the text item resource: the constructor inflates it into this LinearLayout and stores the
 * FrameTextView it contains in textView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.FrameTextView;
import cn.ralrotra.client2022346.component.ModulePageLayout;

public final class SingleTextLayout extends LinearLayout
{
  public FrameTextView textView;

  public SingleTextLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, R.layout.text_item, this);
    this.textView = findViewById(R.id.text);
  }
}
