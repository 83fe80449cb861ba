/*
 * Highlights the selected grid item with the selected color and resets the previously highlighted
 * view when the selection moves or clears. The view and the color to restore are kept between
 * calls.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListGridView;

public final class GridItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private View selectedView;
	private int savedColor;
	private CListGridView listView;
	
	public GridItemSelectedListener(CListGridView listView) {
		this.listView = listView;
		// Until the first selection there is no view to restore.
		savedColor = Color.TRANSPARENT;
		selectedView = null;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		try {
			if (selectedView != null) {
				selectedView.setBackgroundColor(savedColor);
			}
			// The color restored later is always listviewColorOddEven, not the view's real earlier
			// background. Any exception while highlighting is swallowed.
			savedColor = listView.getResources().getColor(R.color.listviewColorOddEven);
			selectedView = view;
			view.setBackgroundColor(view.getResources().getColor(R.color.listviewColorSelected));
		} catch (Exception e) {
			
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		if (selectedView != null) {
			selectedView.setBackgroundColor(savedColor);
		}
	}
}
