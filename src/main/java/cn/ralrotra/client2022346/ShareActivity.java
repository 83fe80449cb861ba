/*
 * Share picker. onCreate reads the action item from the intent and lists three share targets under
 * a title. The item click listener receives this activity. The static accessors give helper
 * classes the progress dialog, a submitting flag, the result holder, the handler and the action
 * item's title, image address and summary. showMessage closes any stored progress dialog before it
 * shows its alert.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.*;

/**
 * 分享：选择分享的目标，服务器给出该目标的分享表单。
 */
public class ShareActivity extends Activity {
	/**
	 * Targets carry ids 1 to 3 in display order. The adapter and the rest of the code work on this
	 * same list object.
	 */
	private List shareItems = new ArrayList();
	private ProgressDialog progressDialog;
	/**
	 * Only read and written through isSubmitting and setSubmitting; nothing in this class resets
	 * it.
	 */
	private boolean submitting;
	private ActionItem actionItem;
	private ShareResultHolder formShowList;
	/**
	 * Created along with the activity on the main thread, so it is bound to that looper and its
	 * posts run on the UI thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// 1、2 为微信，需已安装微信
		shareItems.add(new ShareItem(this, R.drawable.share_weixin, getString(R.string.share_weixin), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_timeline, getString(R.string.share_timeline), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(R.string.share_title);
		title.setTextSize(18);
		title.setPadding(16, 16, 16, 16);
		page.addView(title);
		ListView list = new ListView(this);
		list.setAdapter(new ShareListAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		page.addView(list, -1, -1);
		setContentView(page);
	}

	public static List getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	/** 提示信息；分享请求的进度框随之关闭。 */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The dialog is dismissed whenever one is set, even if it was never shown, and the
		// reference is kept.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// The alert is built on the given context, which need not be the activity; the OK listener
		// still receives the activity.
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.AlertTitle)
				.setMessage(message).setPositiveButton(R.string.okay, new ShareDialogDismissListener(activity)).show();
	}

	public static ProgressDialog setProgressDialog(ShareActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
		return dialog;
	}

	public static ProgressDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	public static boolean isSubmitting(ShareActivity activity) {
		return activity.submitting;
	}

	public static boolean setSubmitting(ShareActivity activity, boolean submitting) {
		activity.submitting = submitting;
		return submitting;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	/**
	 * These three getters read the action item directly, so they rely on the "ActionItem" extra
	 * having been present.
	 */
	public static String getShareTitle(ShareActivity activity) {
		return activity.actionItem.title;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.actionItem.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.actionItem.summary;
	}

	public static ShareResultHolder setFormShowList(ShareActivity activity, ShareResultHolder holder) {
		activity.formShowList = holder;
		return holder;
	}

	public static ShareResultHolder getFormShowList(ShareActivity activity) {
		return activity.formShowList;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
}
