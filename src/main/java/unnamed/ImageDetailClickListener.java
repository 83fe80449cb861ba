/*
 * Opens the image dialog activity for a weibo's own picture, passed as the SourceID extra. The
 * adapter attaches it only to weibo rows with a non-empty picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.ImageViewDialogActivity;

final class ImageDetailClickListener implements View.OnClickListener {
    private CListFullAdapter adapter;
    private ListItem item;

    ImageDetailClickListener(CListFullAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.weibo.content.picture);
        adapter.activity.startActivity(intent);
    }
}
