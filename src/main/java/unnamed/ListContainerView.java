/*
 * Inflates the list container layout into this LinearLayout and exposes the list view it holds
 * through the public list field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.ModulePageLayout;
import cn.ralrotra.client2022346.component.MyListView;

public final class ListContainerView extends LinearLayout
{
	public MyListView list;
	
	public ListContainerView(ModulePageLayout layout, Context context)
	{
		super(context);
		
		inflate(context, R.layout.li_listcontainer, this);
		this.list = findViewById(R.id.list_container);
	}
}
