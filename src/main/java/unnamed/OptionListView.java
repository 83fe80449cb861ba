package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.OptionListActivity;

public final class OptionListView extends RelativeLayout {
  public OptionListView(OptionListActivity activity, Context paramContext) {
    super(paramContext);
    inflate(paramContext, 2130903118, this);
    activity.listView = ((ListView)findViewById(2131296527));
    activity.listView.setDividerHeight(1);
    OptionListActivity.loadOptions(activity);
  }
}
