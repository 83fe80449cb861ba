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
		savedColor = Color.TRANSPARENT;
		selectedView = null;
	}

	@Override
	public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
		// Errors, such as a null selected view, are ignored.
		try {
			// Only one row is highlighted at a time. The previous row is reset to the saved colour
			// before the new one is marked.
			if (selectedView != null) {
				selectedView.setBackgroundColor(savedColor);
			}
			savedColor = listView.getResources().getColor(R.color.listviewColorOddEven);
			selectedView = arg1;
			arg1.setBackgroundColor(arg1.getResources().getColor(R.color.listviewColorSelected));
		} catch (Exception e) {
			
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {
		if (selectedView != null) {
			selectedView.setBackgroundColor(savedColor);
		}
	}
}
