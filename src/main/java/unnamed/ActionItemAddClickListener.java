/*
 * When clicked, runs the first entry of the stored result holder's item list through the action
 * view. It uses the host activity and that activity's current inner item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.ActionView;

/**
 * 点击按钮时执行操作列表中第一项的监听器。
 */
public final class ActionItemAddClickListener implements View.OnClickListener {

    /** 操作视图。 */
    private ActionView actionView;
    
    /** 操作列表的信息。 */
    private ShareResultHolder itemList;

    /**
     * 构造方法。
     * 
     * @param actionView
     *            操作视图
     * @param mItemList
     *            操作列表的信息
     */
    public ActionItemAddClickListener(ActionView actionView, ShareResultHolder mItemList) {
        this.actionView = actionView;
        itemList = mItemList;
    }

    /**
     * 点击按钮的时候执行操作。
     * 
     * @param v
     *            按钮
     */
    @Override
    public void onClick(View v) {
        // The list must be non-empty and its first element must be an ActionItem; an empty list
        // throws IndexOutOfBoundsException here.
        ActionView.launchAction(actionView, ActionView.getHostActivity(actionView),
        		(ActionItem) itemList.items.get(0), ActionView.getHostActivity(actionView).innerItem);
    }
}
