package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the maker's push client service (socket push mode). It can be started and stopped and
 * keeps no connection: no push server is available here.
 */
public class TuisongService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
