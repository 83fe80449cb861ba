/*
 * Opens a navigation group when its entry is tapped. A group with more than one item runs its
 * first item along with an InnerItem that wraps the group. A single-item group runs that item
 * alone, and an empty group does nothing. Taps from the main menu grid are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022346.main;

/**
 * 在导航栏中点击时，打开相应链接的事件的监听器。
 */
public final class MainItemClickListener implements AdapterView.OnItemClickListener {

    /** Activity对象。 */
	private main activity;

    /**
     * 构造方法。
     *
     * @param mActivity
     *            活动窗口
     */
	public MainItemClickListener(main mActivity) {
		this.activity = mActivity;
	}

    /**
     * 当点击导航栏内的项目时执行的动作。
     * 当分组项被点击时，带着分组打开第一项；
     * 如果不是分组项，直接打开。
	 *
	 * @param parent
	 *            父视图
	 * @param view
	 *            被点击的视图
	 * @param position
	 *            位置
	 * @param id
	 *            ID
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 忽略来自该列表的点击
		if (parent == main.getMenuGridView(activity))
			return;
		// 列表越界检查
		if (main.getConfig(activity).groups.size() <= position) {
			// The position indexes the config's group list directly. For example, with 2 groups,
			// position 1 opens groups[1] and position 2 returns here.
			return;
		}
        // 分组检查
        if(((MenuGroup) main.getConfig(activity).groups.get(position)).items.size() > 1) {
            // 创建分组对象
            InnerItem inner = new InnerItem(true, (MenuGroup) main.getConfig(activity).groups.get(position), null);
            // 启动链接
            ActionLauncher.runAction(activity,
                    (ActionItem) ((MenuGroup) main.getConfig(activity).groups.get(position)).items.get(0),
                    inner);
        } else if(((MenuGroup) main.getConfig(activity).groups.get(position)).items.size() == 1) {
            // 启动链接
            ActionLauncher.runAction(activity,
                    (ActionItem) ((MenuGroup) main.getConfig(activity).groups.get(position)).items.get(0),
                    null);
        }
	}
}
