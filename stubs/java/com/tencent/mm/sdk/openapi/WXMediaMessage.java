package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat open SDK: a message with its media object. */
public class WXMediaMessage {
	public String title, description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	public interface IMediaObject {
	}
}
