/*
 * Handles a tap on the loaded icon. When the task's list is non-empty, it cancels the pending
 * banner hide, hides the banner at once and runs the first item with no inner item. With an empty
 * list, the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.main;

/**
 * 点击动态按钮时候的点击事件的监听器。
 */
final class IconClickListener implements
        android.view.View.OnClickListener {
    /** 图标加载任务。 */
    private IconLoadTask owner;

    /**
     * 构造方法。
     *
     * @param task
     *            图标加载任务
     */
    IconClickListener(IconLoadTask task) {
        this.owner = task;
    }

    /**
     * 点击图标时，取消隐藏计时，隐藏横幅并执行第一个操作。
     *
     * @param v
     *            被点击的View对象
     */
    @Override
    public void onClick(View v) {
        if (owner.urls.size() > 0) {
            // 关闭计时和横幅
            main.getHandler(owner.activity).removeCallbacks(main.getHideBannerRunnable(owner.activity));
            main.getBannerView(owner.activity).setVisibility(View.GONE);
            ActionLauncher
                    .runAction(owner.activity, (ActionItem) owner.urls
                            .get(0), null);
        }
    }
}
