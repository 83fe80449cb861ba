package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.component.ModulePageLayout;

public final class SizedContentLayout extends LinearLayout
{
  public View content;

  public SizedContentLayout(ModulePageLayout layout, Context context, String layoutName)
  {
    super(context);
    // the layout is looked up by its resource name
    this.content = View.inflate(context, DisplayUtil.layoutId(context, layoutName), this);
    // full page width, height at 5:8 of the width
    // View.inflate with a root returns that root, so content is this layout itself. A page 800
    // wide gives 800x500.
    this.content.setLayoutParams(new LinearLayout.LayoutParams(ModulePageLayout.pageWidth(layout), ModulePageLayout.pageWidth(layout) * 5 / 8));
  }
}
