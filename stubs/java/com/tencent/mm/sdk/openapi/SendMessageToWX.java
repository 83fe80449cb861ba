package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat open SDK: sending a message to a chat (scene 0) or the timeline (scene 1). */
public class SendMessageToWX {
	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;
	}

	public static class Resp extends BaseResp {
	}
}
