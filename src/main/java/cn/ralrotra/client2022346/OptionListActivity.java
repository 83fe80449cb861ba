/*
 * Builds the options list for the "more" screen. loadOptions fills the list view from a string
 * array plus an optional account row.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The "more" screen: account, settings, update check, about, main screen, exit.
 */
public class OptionListActivity extends BaseActivity
{
	public ListView listView;
	public View menuButton;
	public Handler handler = new Handler();

	/**
	 * listView must already be assigned. Ids stay fixed whether or not the account row shows: with
	 * three titles the rows get ids 2, 3 and 4, and the account row gets 1 when the "HideAccount"
	 * extra is absent or false.
	 */
	public static void loadOptions(OptionListActivity activity)
	{
		ArrayList items = new ArrayList();
		if (!activity.getIntent().getBooleanExtra("HideAccount", false))
		{
			items.add(new OptionItem(activity, activity.getString(R.string.manage_account), 1));
		}
		String[] titles = activity.getResources().getStringArray(R.array.option_titles);
		for (int i = 0; i < titles.length; i++)
		{
			items.add(new OptionItem(activity, titles[i], i + 2));
		}
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// the menu button of the bottom bar (its button row, second button)
		menuButton = ((ViewGroup) menuBar.getChildAt(1)).getChildAt(1);
		setHeaderTitle(getString(R.string.more), null);
		container.addView(new OptionListView(this, this));
	}
}
