/*
 * Handles a click on the shake card panel by launching the first action of the current shake
 * result through ActionLauncher. The result is read from the view at click time, not when the
 * listener was created.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.CShakeView;

final class ShakeCardClickListener implements View.OnClickListener {
    private ShakeViewUpdater updater;

    ShakeCardClickListener(ShakeViewUpdater shakeViewUpdater) {
        this.updater = shakeViewUpdater;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionLauncher.runAction(CShakeView.getActivity(this.updater.view), (ActionItem) CShakeView.getShakeResult(this.updater.view).actions.get(0), null);
    }
}
