package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the NdAnalytics usage-statistics SDK: it logs session starts and stops locally and
 * sends nothing.
 */
public class NdAnalytics
{
	public static void onStartSession(Context context)
	{
		Log.d("NdAnalytics", "start " + context.getClass().getName());
	}

	public static void onStopSession(Context context)
	{
		Log.d("NdAnalytics", "stop " + context.getClass().getName());
	}
}
