/*
 * Fills the shake result panel from the result stored on a CShakeView, then shows the panel. The
 * view's result type picks the section to fill: 11 uses the card content, 12 the detail, 18 the
 * favorite and 19 the link layout. Each section loads its image through the activity's image
 * loader and gets a click listener that runs the result's first action. Nothing happens while the
 * result is null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CShakeView;

public final class ShakeViewUpdater implements Runnable {
    /**
     * Left package-visible so the four shake click listeners can reach the view through this
     * updater.
     */
    final CShakeView view;

    public ShakeViewUpdater(CShakeView cShakeView) {
        this.view = cShakeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With a null result the panel stays hidden and the updating flag keeps its value.
        if (CShakeView.getShakeResult(this.view) != null) {
            // A type that matches no case fills nothing, but the panel is still shown and the
            // updating flag is still cleared.
            switch (CShakeView.getResultType(this.view)) {
                case 11:
                    // The card image is requested as a square at the view's image size, with the
                    // activity's default image passed to the loader.
                    CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), Analytics.buildImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeResult(this.view).content.card.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getCardImage(this.view), CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
                    CShakeView.getCardTitle(this.view).setText(CShakeView.getShakeResult(this.view).content.card.title);
                    // The shake_card_prefix string is placed in front of the card text.
                    CShakeView.getCardText(this.view).setText(CShakeView.getActivity(this.view).getString(R.string.shake_card_prefix) + CShakeView.getShakeResult(this.view).content.card.text);
                    CShakeView.getCardLayout(this.view).setOnClickListener(new ShakeCardClickListener(this));
                    break;
                case 12:
                    // The detail icon gets its own size from DisplayUtil.dipToPx for 32, instead
                    // of the shared image size.
                    int dpToPx = DisplayUtil.dipToPx(CShakeView.getActivity(this.view), 32.0f);
                    CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), Analytics.buildImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeResult(this.view).content.detail.iconUrl, dpToPx, dpToPx), CShakeView.getDetailIcon(this.view), CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
                    // A colon is appended to the label, so "Price" becomes "Price:".
                    CShakeView.getDetailLabel(this.view).setText(CShakeView.getShakeResult(this.view).content.detail.label + ":");
                    CShakeView.getDetailText(this.view).setText(CShakeView.getShakeResult(this.view).content.detail.text);
                    // An empty image URL hides the image with GONE so it takes no space;
                    // otherwise it is made VISIBLE before loading.
                    if (!CShakeView.getShakeResult(this.view).content.detail.imageUrl.equals("")) {
                        CShakeView.getDetailImage(this.view).setVisibility(View.VISIBLE);
                        CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), Analytics.buildImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeResult(this.view).content.detail.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getDetailImage(this.view), CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
                    } else {
                        CShakeView.getDetailImage(this.view).setVisibility(View.GONE);
                    }
                    CShakeView.getDetailLayout(this.view).setOnClickListener(new ShakeDetailClickListener(this));
                    break;
                case 18:
                    CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), Analytics.buildImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeResult(this.view).content.favorite.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getFavoriteImage(this.view), CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
                    CShakeView.getFavoriteTitle(this.view).setText(CShakeView.getShakeResult(this.view).content.favorite.title);
                    // The mark icon follows the favorited flag: mark_on when it is set, mark_off
                    // otherwise.
                    if (CShakeView.getShakeResult(this.view).content.favorite.favorited) {
                        CShakeView.getFavoriteIcon(this.view).setImageResource(R.drawable.mark_on);
                    } else {
                        CShakeView.getFavoriteIcon(this.view).setImageResource(R.drawable.mark_off);
                    }
                    CShakeView.getFavoriteText(this.view).setText(CShakeView.getShakeResult(this.view).content.favorite.text);
                    CShakeView.getFavoriteSubtext(this.view).setText(CShakeView.getShakeResult(this.view).content.favorite.subtext);
                    CShakeView.getFavoriteLayout(this.view).setOnClickListener(new ShakeFavoriteClickListener(this));
                    break;
                case 19:
                    // The link section takes its image from content.detail.imageUrl and has no
                    // text fields to set.
                    CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), Analytics.buildImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeResult(this.view).content.detail.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getLinkImage(this.view), CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
                    CShakeView.getLinkLayout(this.view).setOnClickListener(new ShakeLinkClickListener(this));
                    break;
            }
            // The panel is revealed only after its section is filled, and then the updating flag
            // is cleared.
            CShakeView.getResultPanel(this.view).setVisibility(View.VISIBLE);
            CShakeView.setUpdating(this.view, false);
        }
    }
}
