/*
 * Runs off the UI thread and loads the profile for the view's action item. It then posts one
 * runnable to the view's UI handler: fill on success, failure with the status, or error with the
 * exception. The progress dialog is dismissed after each path.
 */
package unnamed;

import android.os.Handler;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.view.PersonDetailPageView;

/**
 * 在后台加载用户主页，结果、失败状态或异常交给界面线程显示。
 */
public final class PersonDetailLoadTask implements Runnable {
	final PersonDetailPageView view;

	public PersonDetailLoadTask(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		BaseActivity activity = PersonDetailPageView.getActivity(view);
		Handler handler = PersonDetailPageView.getUiHandler(view);
		try {
			PersonDetail detail = Analytics.loadPerson(activity, PersonDetailPageView.getActionItem(view));
			if (detail.status.success) {
				handler.post(new PersonDetailFillRunnable(view, detail, activity));
			} else {
				handler.post(new PersonDetailFailureRunnable(this, detail.status));
			}
		} catch (Exception e) {
			handler.post(new PersonDetailErrorRunnable(this, e));
		}
		PersonDetailPageView.getProgressDialog(view).dismiss();
	}
}
