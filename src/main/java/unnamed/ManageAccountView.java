package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout {
  final ManageAccountActivity activity;
  
  public ManageAccountView(ManageAccountActivity manageaccountactivity, Context context) {
    super(context);
    activity = manageaccountactivity;
    inflate(context, 2130903118, this);
    activity.listView = (ListView)findViewById(2131296527);
    activity.listView.setDividerHeight(1);
    String[] strArrays = new String[] { activity.getString(2131165329), activity.getString(2131165330), activity.getString(2131165331), activity.getString(2131165332) };
    ArrayAdapter arrayadapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, strArrays);
    activity.listView.setAdapter(arrayadapter);
    activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
    activity.setHeaderTitle(getResources().getString(2131165269), null);
  }
}
