package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat open SDK: WeChat's answer to a request. */
public class BaseResp {
	public int errCode;
	public String transaction;

	public static class ErrCode {
		public static final int ERR_OK = 0;
		public static final int ERR_USER_CANCEL = -2;
		public static final int ERR_AUTH_DENIED = -4;
	}
}
