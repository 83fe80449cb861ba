package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the ZXing barcode scanner activity: the camera scanner is a device that can't be had here, so this
 * screen only says so; Back closes it.
 */
public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("QR scanner stand-in: no camera here");
		setContentView(text);
	}
}
