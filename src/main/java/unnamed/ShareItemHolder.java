/*
 * Caches the icon and label views of one share row so ShareListAdapter can rebind recycled rows
 * without looking the views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022346.ShareActivity;

public final class ShareItemHolder {
  ImageView icon;
  TextView label;
  
  ShareItemHolder(ShareActivity shareactivity) {}
}
