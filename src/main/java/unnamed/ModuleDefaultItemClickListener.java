package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022346.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleDefaultItemClickListener
  implements AdapterView.OnItemClickListener
{
  private ArrayList items;
  private ModulePageLayout layout;

  public ModuleDefaultItemClickListener(ModulePageLayout layout, ArrayList items)
  {
    this.layout = layout;
    this.items = items;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ActionItem localActionItem;
    // A click on an item without actions does nothing.
    if ((((ModuleItem)this.items.get(paramInt)).actions == null) || (((ModuleItem)this.items.get(paramInt)).actions.size() <= 0))
      return;
    ModuleItem localModuleItem = (ModuleItem)this.items.get(paramInt);
    localActionItem = (ActionItem)localModuleItem.actions.get(0);
    // the first action marked as default wins, else the first one
    for (int i = 0; i < localModuleItem.actions.size(); i++)
    {
      if (((ActionItem)localModuleItem.actions.get(i)).isDefault)
      {
        localActionItem = (ActionItem)localModuleItem.actions.get(i);
        break;
      }
    }
    // With several actions, the chosen one runs with the item wrapped in an InnerItem. A single
    // action runs with null.
    if (localModuleItem.actions.size() > 1)
    {
      InnerItem localInnerItem2 = new InnerItem(true, null, localModuleItem);
      ActionLauncher.runAction(ModulePageLayout.getHostActivity(this.layout), localActionItem, localInnerItem2);
      return;
    }
    // Here the size is exactly 1, so this returns only when that single entry is null.
    if ((localModuleItem.actions.size() != 1) || (localActionItem == null))
      return;
    InnerItem localInnerItem1 = null;
    ActionLauncher.runAction(ModulePageLayout.getHostActivity(this.layout), localActionItem, localInnerItem1);
  }
}
