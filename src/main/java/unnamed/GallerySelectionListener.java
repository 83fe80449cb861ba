/*
 * Forwards each gallery selection to GalleryPagerLayout.selectPage with the selected position, so
 * the pager follows the gallery; losing the selection changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022346.component.ModulePageLayout;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener
{
	private GalleryPagerLayout spinner;
	
	public GallerySelectionListener(ModulePageLayout layout, GalleryPagerLayout spinner)
	{
		this.spinner = spinner;
	}
	
	public final void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
	{
		this.spinner.selectPage(pos);
	}
	
	public final void onNothingSelected(AdapterView<?> parent)
	{
		
	}
}
