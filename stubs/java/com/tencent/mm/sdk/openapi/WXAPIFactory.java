package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for the WeChat open SDK. WeChat is a host program that can't be had here, so the API reports WeChat as
 * installed, keeps every request sendReq was given and answers it as WeChat would: it opens the app's
 * ".wxapi.WXEntryActivity" with the answer's code, which handleIntent hands to the registered IWXAPIEventHandler.
 */
public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new Api(context.getApplicationContext());
	}

	public static class Api implements IWXAPI {
		private final Context context;
		public boolean installed = true;
		/** The code WeChat answers with. */
		public int answer = BaseResp.ErrCode.ERR_OK;
		public final ArrayList<BaseReq> sent = new ArrayList<BaseReq>();

		Api(Context context) {
			this.context = context;
		}

		public boolean registerApp(String appId) {
			return true;
		}

		public boolean isWXAppInstalled() {
			return installed;
		}

		/**
		 * The SDK hands the request to WeChat; this answers at once through the app's entry
		 * activity.
		 */
		public boolean sendReq(BaseReq req) {
			sent.add(req);
			context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
					.putExtra("errCode", answer).putExtra("transaction", req.transaction)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return true;
		}

		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (!intent.hasExtra("errCode")) {
				return false;
			}
			SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
			resp.errCode = intent.getIntExtra("errCode", 0);
			resp.transaction = intent.getStringExtra("transaction");
			handler.onResp(resp);
			return true;
		}
	}
}
