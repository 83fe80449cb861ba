/*
 * A Retryable that, like ModulePageReloadListener, answers retry by calling
 * ModulePageView.reloadPage on its view.
 */
package unnamed;

import cn.ralrotra.client2022346.view.ModulePageView;

/**
 * 重试的Listener
 *
 */
public final class ModulePageRetryListener implements Retryable {
	private ModulePageView view;
	
	public  ModulePageRetryListener(ModulePageView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void retry() {
				ModulePageView.reloadPage(view);
	}
}
