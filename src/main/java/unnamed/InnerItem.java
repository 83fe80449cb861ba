/*
 * Top tab of a page: a tabs flag with a menu group or a module item, kept as given.
 */
package unnamed;

import java.io.Serializable;

/**
 * 页面顶部的分组标签：菜单分组或模块项的动作。
 */
public final class InnerItem implements Serializable {
	public boolean tabs;
	public MenuGroup group;
	public ModuleItem module;

	public InnerItem(boolean tabs, MenuGroup group, ModuleItem module) {
		this.tabs = tabs;
		this.group = group;
		this.module = module;
	}
}
