/*
 * Supplies the payment list rows from the activity's payEntries list. Each row shows a logo chosen
 * by entry kind and the trade number. Each row also gets a click listener that carries its
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022346.PaylistActivity;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {
  final PaylistActivity paylistActivity;
  
  /**
   * Points at the activity's payEntries list itself, so both sides see the same entries.
   */
  ArrayList items;
  
  Context context;
  private LayoutInflater inflater;
  
  public PayListAdapter(PaylistActivity paylistactivity, Context context) {
    super();
    paylistActivity = paylistactivity;
    
    items = paylistactivity.payEntries;
    this.context = context;
    inflater = (LayoutInflater)this.context
      .getSystemService("layout_inflater");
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
    // A new row is inflated on every call; convertView is not used.
    View view = inflater.inflate(2130903121, null);
    ImageView img = (ImageView)view.findViewById(2131296435);
    TextView txt = (TextView)view.findViewById(2131296332);
    
    // the logo drawable is looked up by the entry's kind, e.g. "paylogo_1"
    int resID = paylistActivity
      .getResources()
      .getIdentifier("paylogo_" + ((PayEntry)items.get(position)).kind, "drawable",
        paylistActivity.getPackageName());
    // getIdentifier returns 0 when no drawable with that name exists for the kind.
    img.setImageResource(resID);
    txt.setText(((PayEntry)items.get(position)).tradeNo);
    
    // The listener captures the position so the tap resolves the same entry shown in this row.
    view.setOnClickListener(new PayItemClickListener(this, position));
    
    return view;
  }
}
