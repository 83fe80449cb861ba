/*
 * Runs an action request on a worker thread behind a cancelable spinner dialog, then presents the
 * result. The constructor shows the dialog at once, doInBackground calls fetchResult, which stores
 * the loaded holder in the result field, and onPostExecute reads that field rather than its
 * argument. A non-negative launch mode packs the result and the action's fields into an Intent for
 * BaseActivity and may start it. A negative mode binds an ActionView into the given container, and
 * a failed status posts the status message instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.LayoutRelative;
import cn.ralrotra.client2022346.view.ActionView;

public final class ActionLoadTask extends AsyncTask {
	
	private ActionItem action;
	private Intent intent;
	private Context context;
	private ProgressDialog dialog;
	/**
	 * Launch mode: 0 starts the activity plainly, 1 starts it for a result, and any negative value
	 * shows the result inline in container; other positive values build the Intent but start
	 * nothing.
	 */
	private int mode;
	/**
	 * Appended to action.actionParam when the request is made.
	 */
	private String param;
	private int shareType;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private ShareResultHolder result;
	
	@Override
	protected final void onPostExecute(Object loaded) {
		ShareResultHolder api = (ShareResultHolder)loaded;
		// Only a non-null result with a success status is shown; a null result, as after
		// fetchResult caught an exception on a fresh task, skips both branches and only dismisses
		// the dialog.
		if (result != null && result.status.success) {
			
			if (mode >= 0) {
				
				intent = new Intent(context, BaseActivity.class); 
				
				intent.putExtra("ApiFormShowList", result);
				
				//将参入的ActionItem以及相关处理结果放入Intent，以便于传入Activity
				
				intent.putExtra("ActionItem", action);
				intent.putExtra("ZID", action.zid);
				intent.putExtra("ActionID", action.actionId);
				intent.putExtra("SourceID", action.sourceId);
				intent.putExtra("ActionParam",action.actionParam);
				intent.putExtra("InnerItem", innerItem);
				intent.putExtra("ShareType", shareType);
				
		        // Without keepHistory the launched activity is not kept in the back stack.
		        if (!action.keepHistory) {
		            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		        }
		                
		        //启动Activity
		        
		        if (mode == 0) {
		        	context.startActivity(intent);
		        }
		        else if (mode == 1) {
		            ((Activity) context).startActivityForResult(intent, 60234);
		        }
			}
			else {
				// The result is bound into a new ActionView with the caller's layout params and
				// appended to the container; context must be a BaseActivity for this cast.
				final ActionView view = new ActionView(context);
		        view.setLayoutParams(layoutParams);
		        view.bind((BaseActivity)context,action,result,0);
		        container.addView(view);
			}
		}
		else if(result != null){
            //如果未成功处理则显示操作失败的相关信息
			
            ActionLauncher.postMessage((Activity)context, result.status.message, result.status);
		}
			
		// Reached on every path, so the spinner closes after success and failure alike.
		dialog.dismiss();
		super.onPostExecute(api);
	}
	
	/**
	 * Shows the spinner immediately. Back or an outside touch closes the dialog but does not
	 * cancel the task. The intent argument is not stored; the field starts as null and is built in
	 * onPostExecute.
	 */
	public ActionLoadTask(Context context, ActionItem actionItem, Intent intent, String actionParam, int shareType, int launchMode, InnerItem innerItem, LayoutRelative action, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = actionItem;
		this.intent = null;
		this.mode = launchMode;
		this.innerItem = innerItem;
		this.container = action;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.param = actionParam;
		
		this.dialog = new ProgressDialog(context);
		this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.dialog.setMessage(context.getString(R.string.loading));
		this.dialog.setCancelable(true);
		this.dialog.setCanceledOnTouchOutside(true);
		this.dialog.show();
	}
	
	/**
	 * The request parameter is action.actionParam followed by param. On an exception the stack
	 * trace is printed, the dialog closed and the message posted, and result keeps its earlier
	 * value, null for a fresh task.
	 */
	private ShareResultHolder fetchResult() {
		try {
            result = Analytics.loadAction(context, action.zid, action.actionId, action.sourceId,
            		action.actionParam + param, action, false);
		} catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            ActionLauncher.postMessage((Activity)context, e.getMessage(), null);
		}
		
		return result;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchResult();
	}
}
