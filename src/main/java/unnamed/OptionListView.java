/*
 * Inflates the option list layout, stores its list on the activity and then has OptionListActivity
 * load the options. Loading needs listView to be set first.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.OptionListActivity;
import cn.ralrotra.client2022346.R;

public final class OptionListView extends RelativeLayout {
  public OptionListView(OptionListActivity activity, Context context) {
    super(context);
    inflate(context, R.layout.option_list, this);
    activity.listView = findViewById(R.id.option_listview);
    activity.listView.setDividerHeight(1);
    OptionListActivity.loadOptions(activity);
  }
}
