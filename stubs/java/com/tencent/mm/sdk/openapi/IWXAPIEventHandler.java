package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat open SDK: receives what WeChat hands back to the app. */
public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
