/*
 * Forwards a menu click to the menu bar's callback, and does nothing when none is set. The
 * callback is looked up again for the call itself.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.BaseMenuBar;

/**
 * 点击菜单的代理
 */
final class MenuBarClickListener implements View.OnClickListener {
    /**
     * 所属的holder
     */
    private MenuHolder owner;

    /**
     * 初始化
     *
     * @param owner 所属的holder
     */
    MenuBarClickListener(MenuHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (BaseMenuBar.getMenuCallback(owner.menuBar) != null) {
            BaseMenuBar.getMenuCallback(owner.menuBar).onMenuClick();
        }
    }
}
