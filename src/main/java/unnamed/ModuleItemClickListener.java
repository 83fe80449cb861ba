/*
 * Runs an item's action when a list or grid entry is tapped. The action chosen is the first one
 * marked isDefault, or the first in the list when none is. With several actions the launcher also
 * gets an InnerItem wrapping the whole item, and with one it gets null; items without actions
 * ignore the tap.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022346.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener
{
	private ModulePageLayout layout;
	
	private ArrayList items;
	
	public ModuleItemClickListener(ModulePageLayout layout, ArrayList items)
	{
		this.layout = layout;
		
		this.items = items;
	}
	
	public final void onItemClick(AdapterView<?> parent, View v, int pos, long id)
	{
		if (((ModuleItem)this.items.get(pos)).actions != null && ((ModuleItem)this.items.get(pos)).actions.size() > 0)
		{
            ModuleItem mItem = (ModuleItem)this.items.get(pos);
            ActionItem defaultAI = (ActionItem)mItem.actions.get(0);

            // E.g. actions A, B (default), C (default) pick B, since the loop stops at the first
            // match.
            for(int i = 0; i < mItem.actions.size(); i++)
            {
                ActionItem curAI = (ActionItem)mItem.actions.get(i);
                if (curAI.isDefault)
                {
                	defaultAI = curAI;
                    break;
                }
            }

            if (mItem.actions.size() > 1)
            {
                InnerItem iItem = new InnerItem(true, null, mItem);
                ActionLauncher.runAction(ModulePageLayout.getHostActivity(this.layout), defaultAI, iItem);
            }
            else if (mItem.actions.size() == 1 && defaultAI != null)
            {
                ActionLauncher.runAction(ModulePageLayout.getHostActivity(this.layout), defaultAI, null);
            }

            return;
        }
	}
}
