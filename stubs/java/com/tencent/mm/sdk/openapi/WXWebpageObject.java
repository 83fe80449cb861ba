package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat open SDK: a web page link. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
