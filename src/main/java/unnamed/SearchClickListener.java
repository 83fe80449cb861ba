/*
 * Runs a search when clicked: the input text is URL-encoded and put into the configured search URL
 * in place of every {zhuiword} marker, and the result is launched as a SearchUrl action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener
{
	private ModulePageLayout layout;
	
	private InputFieldLayout searchInput;
	
	private ModuleConfig config;
	
	public SearchClickListener(ModulePageLayout layout, InputFieldLayout searchInput, ModuleConfig config)
	{
		this.layout = layout;
		
		this.searchInput = searchInput;
		
		this.config = config;
	}
	
	public final void onClick(View v)
	{
		try
		{
			// E.g. the input "red shoe" becomes "red+shoe"; any exception is only printed, and
			// nothing is launched.
			String searchWord = URLEncoder.encode(this.searchInput.input.getText().toString());
            String clickUrl = this.config.searchUrl.replace("{zhuiword}", searchWord);

            SearchUrl searchActionItem = new SearchUrl(clickUrl);
            ActionItem clickedActionItem = new ActionItem(searchActionItem);
            ActionLauncher.runAction(ModulePageLayout.getHostActivity(layout), clickedActionItem, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
