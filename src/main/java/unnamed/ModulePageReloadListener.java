/*
 * A Retryable whose retry reloads the module page by calling ModulePageView.reloadPage on the
 * stored view.
 */
package unnamed;

import cn.ralrotra.client2022346.view.ModulePageView;

/**
 * 重新加载页面的Listener
 *
 */
public final class ModulePageReloadListener implements Retryable {
	private ModulePageView view;
	
	public ModulePageReloadListener(ModulePageView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void retry() {
		ModulePageView.reloadPage(view);
	}
	
}
