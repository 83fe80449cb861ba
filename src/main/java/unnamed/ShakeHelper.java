/*
 * Restarts the shake controller that CShakeView holds for the stored shake view.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CShakeView;

public class ShakeHelper {
    public final CShakeView shakeView;

    public ShakeHelper(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    public void resetShake() {
        CShakeView.getShakeController(shakeView).restart();
    }
}
