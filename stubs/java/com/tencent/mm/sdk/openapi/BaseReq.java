package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat open SDK: a request to WeChat. */
public class BaseReq {
	public String transaction;
}
