/*
 * Shows a person's page from the person_detail layout: profile, three stat boxes each with a count
 * and a label, two buttons, an item list and a more button. init shows a progress dialog and runs
 * loadRunnable on a new thread. The loader and the click listeners can reach the views, the
 * handler and the dialog through the static accessors. On failure, showFailure builds a choice
 * dialog and leaves the click handling to PersonStatusClickListener.
 */
package cn.ralrotra.client2022346.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;
import unnamed.ActionItem;
import unnamed.ResultStatus;
import unnamed.PersonStatusClickListener;
import unnamed.PersonDetailLoadTask;
import unnamed.ShareResultHolder;

/**
 * 用户主页：资料、三项统计、两个按钮和用户的微博列表。助手类通过下面的静态方法访问它的状态。
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ProgressDialog progressDialog;
	/**
	 * Bound to the Looper of the thread that constructs the view, so work posted here runs on that
	 * thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Created with the view and started on a new Thread by init.
	 */
	private Runnable loadRunnable = new PersonDetailLoadTask(this);

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(PersonDetailPageView v) {
		return v.actionItem;
	}

	public static Handler getUiHandler(PersonDetailPageView v) {
		return v.handler;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView v) {
		return v.loadRunnable;
	}

	public static ProgressDialog getProgressDialog(PersonDetailPageView v) {
		return v.progressDialog;
	}

	/**
	 * Read from resources on each call rather than cached.
	 */
	public static int getScreenWidth(PersonDetailPageView v) {
		return v.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * This getter and the ones below look the view up by id on every call, and return null if the
	 * inflated layout lacks that id.
	 */
	public static View getProfileLayout(PersonDetailPageView v) {
		return v.findViewById(R.id.person_profile);
	}

	public static ImageView getAvatarView(PersonDetailPageView v) {
		return v.findViewById(R.id.person_avatar);
	}

	public static ImageView getGenderView(PersonDetailPageView v) {
		return v.findViewById(R.id.person_gender);
	}

	public static TextView getNameView(PersonDetailPageView v) {
		return v.findViewById(R.id.person_name);
	}

	public static TextView getSignatureView(PersonDetailPageView v) {
		return v.findViewById(R.id.person_signature);
	}

	public static TextView getRemarkView(PersonDetailPageView v) {
		return v.findViewById(R.id.person_remark);
	}

	public static View getLeftStatBox(PersonDetailPageView v) {
		return v.findViewById(R.id.person_stat_left);
	}

	public static View getMiddleStatBox(PersonDetailPageView v) {
		return v.findViewById(R.id.person_stat_middle);
	}

	public static View getRightStatBox(PersonDetailPageView v) {
		return v.findViewById(R.id.person_stat_right);
	}

	public static TextView getLeftStatCount(PersonDetailPageView v) {
		return v.findViewById(R.id.person_stat_left_count);
	}

	public static TextView getLeftStatLabel(PersonDetailPageView v) {
		return v.findViewById(R.id.person_stat_left_label);
	}

	public static TextView getMiddleStatCount(PersonDetailPageView v) {
		return v.findViewById(R.id.person_stat_middle_count);
	}

	public static TextView getMiddleStatLabel(PersonDetailPageView v) {
		return v.findViewById(R.id.person_stat_middle_label);
	}

	public static TextView getRightStatCount(PersonDetailPageView v) {
		return v.findViewById(R.id.person_stat_right_count);
	}

	public static TextView getRightStatLabel(PersonDetailPageView v) {
		return v.findViewById(R.id.person_stat_right_label);
	}

	public static Button getPrimaryButton(PersonDetailPageView v) {
		return v.findViewById(R.id.person_primary);
	}

	public static Button getSecondaryButton(PersonDetailPageView v) {
		return v.findViewById(R.id.person_secondary);
	}

	public static ListView getItemList(PersonDetailPageView v) {
		return v.findViewById(R.id.person_items);
	}

	public static View getMoreButton(PersonDetailPageView v) {
		return v.findViewById(R.id.person_more);
	}

	public PersonDetailPageView(Context context) {
		super(context);
		// Inflates into this layout, so child 0 is the layout's root; init casts that root to
		// ScrollView, so it must be one.
		inflate(context, R.layout.person_detail, this);
	}

	/** 显示进度框并在后台加载动作对应的用户主页。 */
	public void init(BaseActivity activity, ActionItem item, ShareResultHolder holder) {
		this.activity = activity;
		this.actionItem = item;
		// Kept in a field so other code can reach it through getProgressDialog.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.show();
		new Thread(loadRunnable).start();
		// 焦点先落在头像上，页面从资料行开始显示
		((ScrollView) getChildAt(0)).requestChildFocus(getAvatarView(this), null);
	}

	/** 失败状态：状态中的动作，可重试时加“重试”，最后是“关闭”。 */
	public void showFailure(BaseActivity activity, ResultStatus callback) {
		// The same labels go both to the dialog and to PersonStatusClickListener, so the listener
		// sees exactly the list the user taps.
		CharSequence[] labels = callback.labels(activity);
		// The title joins the AlertTitle string and the status title with a colon.
		new AlertDialog.Builder(activity).setIcon(R.drawable.exclamation_thick)
				.setTitle(activity.getString(R.string.AlertTitle) + ":" + callback.title)
				.setItems(labels, new PersonStatusClickListener(this, callback, activity, labels)).show();
	}
}
