/*
 * An ActionCallback whose onResume loads the module page by calling ModulePageView.loadPage on the
 * stored view.
 */
package unnamed;

import cn.ralrotra.client2022346.view.ModulePageView;

/**
 * 加载页面的回调
 *
 */
public final class ModulePageLoadListener implements ActionCallback {
	//模块页面
	private ModulePageView view;
	
	public ModulePageLoadListener(ModulePageView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onResume() {
		ModulePageView.loadPage(view);
	}
	
}
