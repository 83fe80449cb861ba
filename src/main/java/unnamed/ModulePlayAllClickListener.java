/*
 * Starts the module item's action when the view it is attached to is clicked. The action taken is
 * the first one flagged isDefault, else the first in the list. Items with several actions pass an
 * InnerItem wrapping the module item to the launcher, single actions pass null, and items with no
 * actions do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.component.ModulePageLayout;

public final class ModulePlayAllClickListener implements View.OnClickListener
{
	private ModulePageLayout layout;
	
	private ModuleItem moduleItem;
	
	public ModulePlayAllClickListener(ModulePageLayout layout, ModuleItem moduleItem)
	{
		this.layout = layout;
		
		this.moduleItem = moduleItem;
	}
	
	public final void onClick(View v)
	{
		if (this.moduleItem.actions != null && this.moduleItem.actions.size() > 0)
		{
            ActionItem defaultAI = (ActionItem)this.moduleItem.actions.get(0);

            // Stops at the first default found, so a later default never overrides an earlier one.
            for(int i = 0; i < this.moduleItem.actions.size(); i++)
            {
                ActionItem curAI = (ActionItem)this.moduleItem.actions.get(i);
                if (curAI.isDefault)
                {
                	defaultAI = curAI;
                    break;
                }
            }

            if (this.moduleItem.actions.size() > 1)
            {
                InnerItem iItem = new InnerItem(true, null, this.moduleItem);
                ActionLauncher.runAction(ModulePageLayout.getHostActivity(this.layout), defaultAI, iItem);
            }
            else if (this.moduleItem.actions.size() == 1 && defaultAI != null)
            {
                ActionLauncher.runAction(ModulePageLayout.getHostActivity(this.layout), defaultAI, null);
            }

            return;
        }
	}
}
