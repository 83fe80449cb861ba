/*
 * Opens the image dialog activity for the retweet's picture, passed as the SourceID extra. The
 * adapter attaches it only when a retweet with a non-empty picture exists, so the retweet is
 * present on click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.ImageViewDialogActivity;

final class ImageSourceClickListener implements View.OnClickListener {
    private CListFullAdapter adapter;
    private ListItem item;

    ImageSourceClickListener(CListFullAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.weibo.content.retweet.picture);
        adapter.activity.startActivity(intent);
    }
}
