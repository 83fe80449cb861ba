/*
 * Inflates the grid container layout into this LinearLayout and exposes its grid view through the
 * public grid field for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.ModulePageLayout;
import cn.ralrotra.client2022346.component.MyGridView;

public final class GridContainerView extends LinearLayout
{
	public MyGridView grid;
	
	public GridContainerView(ModulePageLayout layout, Context context)
	{
		super(context);
		
		inflate(context, R.layout.li_gridcontainer, this);
		this.grid = findViewById(R.id.grid_container);
	}
}
