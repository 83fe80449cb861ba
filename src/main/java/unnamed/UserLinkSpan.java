/*
 * Makes part of a post's text clickable. onClick looks up the detail view's activity, then either
 * runs the wrapped ActionItem or starts the media player with the target as its source ID.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.MediaPlayerActivity;
import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 正文中的站内链接：用户链接执行其动作（打开主页），媒体链接在播放器中播放。
 */
public final class UserLinkSpan extends ClickableSpan {
	private WeiboDetailPageView view;
	private Object target;

	public UserLinkSpan(WeiboDetailPageView view, Object target) {
		this.view = view;
		this.target = target;
	}

	@Override
	public void onClick(View widget) {
		BaseActivity activity = WeiboDetailPageView.getActivity(view);
		if (target instanceof ActionItem) {
			ActionLauncher.runAction(activity, (ActionItem) target, null);
		} else {
			// Any target that is not an ActionItem has to be a String, and it travels as the
			// player's SourceID extra.
			activity.startActivity(new Intent(activity, MediaPlayerActivity.class).putExtra("SourceID", (String) target));
		}
	}
}
