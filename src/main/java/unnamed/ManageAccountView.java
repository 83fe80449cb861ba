/*
 * Builds the manage-account screen. It inflates the option list layout, stores the list on the
 * activity, fills it with four fixed labels and attaches the listener that opens the matching
 * screen. The activity's listView field is overwritten here, so it must not be used before this
 * constructor runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.ManageAccountActivity;
import cn.ralrotra.client2022346.R;

public final class ManageAccountView extends RelativeLayout {
  final ManageAccountActivity activity;
  
  public ManageAccountView(ManageAccountActivity activity, Context context) {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.option_list, this);
    activity.listView = findViewById(R.id.option_listview);
    activity.listView.setDividerHeight(1);
    // Label order fixes the row positions that ManageAccountItemClickListener switches on: 0
    // username, 1 password, 2 switch account, 3 account info.
    String[] strArrays = new String[] { activity.getString(R.string.change_username), activity.getString(R.string.change_password), activity.getString(R.string.switch_account), activity.getString(R.string.account_info) };
    ArrayAdapter arrayadapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, strArrays);
    activity.listView.setAdapter(arrayadapter);
    // The listener keeps this view so it can reach the activity when a row is tapped.
    activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
    activity.setHeaderTitle(getResources().getString(R.string.manage_account), null);
  }
}
