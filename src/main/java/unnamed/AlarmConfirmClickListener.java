package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.AlarmAlert;
import cn.ralrotra.client2022346.CheckAlarmReceiver;

/**
 * Opens the new content of a notification: the action of type ZhuiType whose id is ZhuiID.
 */
public final class AlarmConfirmClickListener implements DialogInterface.OnClickListener
{
	private AlarmAlert alert;
	private AlarmInfo info;

	public AlarmConfirmClickListener(AlarmAlert alert, AlarmInfo info)
	{
		this.alert = alert;
		this.info = info;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		ActionItem item = new ActionItem();
		item.type = info.zhuiType;
		// zhuiId becomes the action id as a string. zid stays 0, and sourceId and actionParam stay
		// empty.
		item.actionId = String.valueOf(info.zhuiId);
		item.title = info.newContent;
		// Opening the content resets the receiver's pending count to zero.
		CheckAlarmReceiver.pendingCount = 0;
		ActionLauncher.runAction((Context) alert, item, null);
		alert.finish();
	}
}
