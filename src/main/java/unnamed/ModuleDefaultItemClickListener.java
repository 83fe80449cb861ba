/*
 * Runs an action when a list row is tapped, taking the ModuleItem at the tapped position from the
 * list given to the constructor; items with null or empty actions are ignored.
 */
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

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    ActionItem action;
    if ((((ModuleItem)this.items.get(position)).actions == null) || (((ModuleItem)this.items.get(position)).actions.size() <= 0))
      return;
    ModuleItem item = (ModuleItem)this.items.get(position);
    action = (ActionItem)item.actions.get(0);
    // the first action marked as default wins, else the first one
    for (int i = 0; i < item.actions.size(); i++)
    {
      if (((ActionItem)item.actions.get(i)).isDefault)
      {
        action = (ActionItem)item.actions.get(i);
        break;
      }
    }
    // With several actions the chosen one runs with an InnerItem wrapping the whole item, with one
    // action it runs with null; e.g. for [A, B marked default, C] B runs with the wrapper, for [A]
    // A runs alone.
    if (item.actions.size() > 1)
    {
      ActionLauncher.runAction(ModulePageLayout.getHostActivity(this.layout), action, new InnerItem(true, null, item));
      return;
    }
    if ((item.actions.size() != 1) || (action == null))
      return;
    ActionLauncher.runAction(ModulePageLayout.getHostActivity(this.layout), action, null);
  }
}
