/*
 * Static settings shared across the app: the server address and the parameters appended to each
 * request.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2022346.R;

import java.net.URLEncoder;

/**
 * 服务器地址和公共参数。
 */
public final class ServerConfig {
	/** 页面扩展名。 */
	public static String pageExtension = "aspx";
	/** 当前登录串。 */
	public static String loginString = "";
	/** 服务器地址，空时取设置 server_url。 */
	public static String serverUrl;

	public static String getServerUrl(Context ctx, String serverKey) {
		// Only null falls back to the server_url resource; a serverUrl that is set, even to an
		// empty string, is returned as is.
		return serverUrl != null ? serverUrl : ctx.getString(R.string.server_url);
	}

	/** 每个请求附带的参数，以 & 开头。 */
	public static String getCommonParams(Context ctx) {
		// Only the login string is encoded, using the platform default charset; e.g. "a b" gives
		// &LoginStr=a+b&Ver= followed by the version text.
		return "&LoginStr=" + URLEncoder.encode(loginString) + "&Ver=" + ctx.getString(R.string.txt_current_version);
	}
}
