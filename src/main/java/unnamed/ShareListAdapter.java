/*
 * Adapter for share targets backed by the list passed in; each row shows an item's icon and label.
 * Recycled rows are reused through a ShareItemHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.ShareActivity;

import java.util.List;

public final class ShareListAdapter extends BaseAdapter {
  private ShareActivity activity;
  private Context context;
  private List items;
  private LayoutInflater inflater;
  
  public ShareListAdapter(ShareActivity activity, Context context, List list) {
    this.activity = activity;
    this.context = context;
    items = list;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  @Override
  public final int getCount() {
    return items.size();
  }
  
  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }
  
  @Override
  public final long getItemId(int position) {
    // The position serves as the id.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ShareItemHolder holder;
    View ret;
    // Only a new row is inflated and searched for its child views; a recycled row already carries
    // its holder in the tag.
    if (convertView == null) {
      holder = new ShareItemHolder(activity);
      ret = inflater.inflate(R.layout.share_list_item, null);
      holder.icon = ret.findViewById(R.id.share_icon);
      holder.label = ret.findViewById(R.id.share_label);
      ret.setTag(holder);
    } else {
      holder = (ShareItemHolder)convertView.getTag();
      ret = convertView;
    }
    // Icon and label are set on every call because a recycled row still shows its previous item.
    holder.icon.setImageResource(((ShareItem)items.get(position)).iconRes);
    holder.label.setText(((ShareItem)items.get(position)).label);
    return ret;
  }
}
