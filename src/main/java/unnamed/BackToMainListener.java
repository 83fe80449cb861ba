/*
 * Hides the owner's menu bar and brings the main activity to the front when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.main;

/**
 * 点击返回首页的代理
 */
final class BackToMainListener implements View.OnClickListener {
    /**
     * 所属的holder
     */
    private MenuHolder owner;

    /**
     * 初始化
     *
     * @param owner 所属的holder
     */
    BackToMainListener(MenuHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.menuBar.hide();
        Intent intent = new Intent(owner.activity, main.class);
        // CLEAR_TOP finishes activities stacked above an existing main instance, and SINGLE_TOP
        // hands the intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        owner.activity.startActivity(intent);
    }
}
