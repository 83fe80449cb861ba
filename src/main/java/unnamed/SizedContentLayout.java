package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.component.ModulePageLayout;

public final class SizedContentLayout extends LinearLayout
{
  public View content;

  public SizedContentLayout(ModulePageLayout paramModulePageLayout, Context paramContext, String paramString)
  {
    super(paramContext);
    // the layout is looked up by its resource name
    this.content = View.inflate(paramContext, DisplayUtil.layoutId(paramContext, paramString), this);
    // full page width, height at 5:8 of the width
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(ModulePageLayout.pageWidth(paramModulePageLayout), ModulePageLayout.pageWidth(paramModulePageLayout) * 5 / 8);
    // View.inflate with a root returns that root, so content is this layout itself. A page 800
    // wide gives 800x500.
    this.content.setLayoutParams(localLayoutParams);
  }
}
