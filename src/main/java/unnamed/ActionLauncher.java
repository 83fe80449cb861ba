/*
 * Dispatches menu actions. launchAction decides what to do from an ActionItem's child count and
 * type code. It either hands the work to an ActionLoadTask or a ShareWebpageTask, or builds an
 * Intent for an in-app screen, the dialer, a browser, the scanner or another installed app. The
 * public entry points runAction and runWithProgress pass a start mode into it. The exception is
 * type 4, which runs an ActionProgressThread behind a spinner dialog. showActionChooser lets the
 * user pick one of several ActionItems, and postMessage shows result dialogs through the shared
 * static handler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.ImageViewerActivity;
import cn.ralrotra.client2022346.MyApplication;
import cn.ralrotra.client2022346.PaylistActivity;
import cn.ralrotra.client2022346.R;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher 
{
	/**
	 * Created during class initialization, so it binds to the Looper of the thread that first uses
	 * ActionLauncher; postMessage posts through it.
	 */
	static Handler handler = new Handler();

	/**
	 * Mode 0 calls startActivity and mode 1 calls startActivityForResult, which needs ctx to be an
	 * Activity; any other mode builds the intent but starts nothing. param is appended to
	 * actionParam only for internal screens.
	 */
	private static void launchAction(Context ctx, ActionItem ai, String param, int mode, InnerItem item)
	{
		//如果是二级菜单
		if(ai.childCount > 0)
		{
			// Items with children are loaded as a submenu whatever their type is.
			ActionLoadTask ts = new ActionLoadTask(ctx, ai, null, param, 0, mode, item, null, null);
			ts.execute();
		}
		else
		{
			Intent intent;
			//是否为程序内部页面，内部页面需要附带动作参数
			boolean internal;
			switch (ai.type)
			{
			// Types 1 to 3 are loaded by ActionLoadTask just like submenus, and return before the
			// intent block below.
			case 1:
				new ActionLoadTask(ctx, ai, null, param, 0, mode, item, null, null).execute();
				return;
			case 2:
				new ActionLoadTask(ctx, ai, null, param, 0, mode, item, null, null).execute();
				return;
			case 3:
				new ActionLoadTask(ctx, ai, null, param, 0, mode, item, null, null).execute();
				return;
			case 10:
				intent = new Intent(ctx, BaseActivity.class);
				internal = true;
				break;
			//启动图片页面
			case 11:
				intent = new Intent(ctx, ImageViewerActivity.class);
				internal = true;
				break;
			//启动外部程序解析
			case 14:
			{
				// actionParam is expected to hold the package as "&PackageID=<name>"; removing the
				// prefix leaves the bare name, e.g. "&PackageID=com.example.app" becomes
				// "com.example.app".
				String packageName = ai.actionParam.replace("&PackageID=", "");
			
				Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
				mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			
				String classname = "";
				
				Analytics.log("CheckNewService", packageName);
				// Walks the launcher activities and takes the first whose package matches, so the
				// exact class can be started directly.
				List<ResolveInfo> mApps = ctx.getPackageManager()
									.queryIntentActivities(mainIntent, 0);
				for(int i=0; i<mApps.size(); i++)
				{
					Analytics.log("CheckNewService", mApps.get(i).activityInfo.packageName);
					if(mApps.get(i).activityInfo.packageName.equals(packageName))
					{
						classname = mApps.get(i).activityInfo.name;
						break;
					}
				}
				
				//未安装该程序时打开内部页面
				if (classname.equals(""))
				{
					// No launcher activity matched the package, so the action falls back to
					// BaseActivity with its parameters.
					intent = new Intent(ctx, BaseActivity.class);
					internal = true;
				}
				else
				{
					intent = new Intent();
					intent.setClassName(packageName, classname);
					internal = false;
				}
				break;
			}
			case 15:
			{
				intent = new Intent(ctx, PaylistActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ActionItem", ai);
				intent.putExtras(bundle);
				internal = true;
				break;
			}
			// Type 16, like any unknown type, leaves intent null, so nothing is started.
			case 16:
				internal = false;
				intent = null;
				break;
			//刷出拨号界面
			case 100:
			{
				String url = "tel:" + ai.sourceId;
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				internal = false;
				break;
			}
			//打开WEB浏览器
			case 101:
			case 102:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(ai.sourceId));
				internal = false;
				break;
			//二维码扫描
			case 103:
			{
				intent = new Intent(ctx, CaptureActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ActionItem", ai);
				intent.putExtras(bundle);
				internal = true;
				break;
			}
			//微信分享
			case 104:
			case 105:
				// The message appears only when wxApi exists and reports the app missing; a null
				// wxApi goes straight on to the share task.
				if(MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled())
				{
					postMessage((Activity)ctx,
						ctx.getString(R.string.message_uninstall), null);
					return;
				}
				// The last argument is true only for type 105, which separates the two share
				// variants.
				ShareWebpageTask sw = new ShareWebpageTask(ai.imageUrl, ai.sourceId, ai.summary, ai.title, (ai.type==105));
				sw.execute();
				return;
			default:
				internal = false;
				intent = null;
				break;
			}
			
			if (intent != null)
			{
				// Every started intent carries the InnerItem. Internal screens also get a copy of
				// the ActionItem whose actionParam has param appended, while the separate
				// ActionParam extra keeps the value without param.
				intent.putExtra("InnerItem", item);
				if (internal)
				{
					ActionItem actionItem = ai.copy();
					actionItem.actionParam = ai.actionParam + param;
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", ai.zid);
					intent.putExtra("ActionID", ai.actionId);
					intent.putExtra("SourceID", ai.sourceId);
					intent.putExtra("ActionParam", ai.actionParam);
					// Without keepHistory the opened screen is left off the back stack once the
					// user navigates away.
					if(!ai.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
				}
				else
				{
					// External intents have all their flags replaced by this fixed set.
					intent.setFlags(10239);
				}
			
				// Example: runAction(Context, ...) arrives here with mode 0, and runWithProgress
				// arrives with mode 1, so the result returns to the Activity's onActivityResult
				// with request code 60234.
				if(mode == 0) ctx.startActivity(intent);
				else if (mode == 1) ((Activity)ctx).startActivityForResult(intent,60234);			
			}
		}
	}

	/**
	 * Activity entry point. It goes through runWithProgress, so every type except 4 is started for
	 * a result.
	 */
	public static int runAction(Activity activity, ActionItem ai, InnerItem item)
	{
		return runWithProgress(activity, ai, "", null, item);
	}	
	/**
	 * Entry point for callers that hold only a Context; it always uses mode 0 and always returns
	 * 0.
	 */
	public static int runAction(Context ctx, ActionItem ai, InnerItem item)
	{
		launchAction(ctx, ai, "", 0, item);

		return 0;
	}

	public static int runWithProgress(Activity activity, ActionItem ai, String param, ActionParam[] aparam, InnerItem item)
	{
		// Type 4 is the only type that shows a spinner and runs on an ActionProgressThread; every
		// other type goes straight to launchAction in mode 1.
		if(ai.type != 4)   
		{
			launchAction(activity, ai, param, 1, item);
		}		
		else
		{				
			ProgressDialog progressDialog = new ProgressDialog(activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(activity.getString(R.string.taskdoing));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
			progressDialog.show();
			
			// The dialog is handed to the thread along with the other arguments; the user can also
			// dismiss it with back or a touch outside.
			ActionProgressThread thread = new ActionProgressThread(aparam, activity, ai, param, item, progressDialog);
	        thread.start();
		}
		return 0;
	}
	
	/**
	 * options must hold only ActionItem objects. A Cancel row is added at the end, so 2 options
	 * give 3 rows with Cancel at index 2.
	 */
	public static void showActionChooser(final Activity activity, final ArrayList options, final InnerItem item)
	{
		CharSequence[] items = new CharSequence[options.size() + 1];
		for (int i = 0; i < options.size(); ++i)
		{
			ActionItem option = (ActionItem)options.get(i);	
			items[i] = option.title;
		}
		items[items.length - 1] = activity.getString(R.string.cancel);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.chooseopt));
		builder.setItems(items, 
			new ChooserClickListener(items, activity, options, item));
		
		// Any exception while showing the dialog is caught and ignored, so the chooser just does
		// not appear.
		try
		{ builder.create().show(); }
		catch(Exception ex)
		{}
	}
	

	public static void fetchItem(Activity activity, long zid)
	{
		FetchItemTask t = new FetchItemTask(activity);
		t.execute(zid);
	}
	
	public static void fetchData(Activity activity, String param, String ds)
	{
		// The task receives its arguments in the order ds, then param.
		FetchDataTask t = new FetchDataTask(activity);
		t.execute(ds, param);
	}
	
	//提示框的弹出
	static void postMessage(Activity activity, String msg, ResultStatus callback) 
	{		
		// Posting through handler runs the dialog on the handler's thread, so background work can
		// call this method.
		handler.post(new ResultDialogRunnable(callback, activity, msg));
	}	
}
