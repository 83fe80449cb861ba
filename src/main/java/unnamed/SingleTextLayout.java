package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.FrameTextView;
import cn.ralrotra.client2022346.component.ModulePageLayout;

public final class SingleTextLayout extends LinearLayout
{
  public FrameTextView textView;

  /**
   * Bare text_item wrapper. Unlike TextItemLayout, it applies no style, width or alignment.
   */
  public SingleTextLayout(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, R.layout.text_item, this);
    this.textView = ((FrameTextView)findViewById(R.id.text));
  }
}
