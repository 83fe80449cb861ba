/*
 * Inflates the list panel resource into this LinearLayout and keeps its MyListView in the public
 * list field for callers to use.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.ModulePageLayout;
import cn.ralrotra.client2022346.component.MyListView;

public final class ListPanelLayout extends LinearLayout
{
  public MyListView list;

  public ListPanelLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, R.layout.panel_list, this);
    this.list = findViewById(R.id.list);
  }
}
