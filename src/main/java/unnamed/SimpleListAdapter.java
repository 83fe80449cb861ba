/*
 * A SimpleAdapter subclass that adds nothing. It passes the context, row maps, layout and the from
 * keys and to view ids straight to the parent, which pairs them position by position.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * 列表加载失败时显示提示信息的单行适配器。
 */
public final class SimpleListAdapter extends SimpleAdapter {
	public SimpleListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
