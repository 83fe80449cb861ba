/*
 * Static helpers used across the client: debug logging, simple dialogs, and loaders that request
 * server pages and parse the replies into result objects. Most loaders go through get, which
 * places the query between the page URL built from ServerConfig and the common parameters, then
 * fetches it with HttpClient.request. loadAction, the weibo loaders and parseUrl's http links use
 * a server-given address instead. parseUrl reads the schemes of in-page links; it either fills a
 * UrlResult for the caller to act on or starts an activity or fetch itself.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * 日志、统计、对话框和服务器数据的加载。
 */
public final class Analytics {
	/**
	 * Tag used by the one-argument log.
	 */
	private static final String TAG = "client2022346";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	/** 统计页面的开始与结束。 */
	public static void onStart(Activity activity) {
		// Only writes a debug line under the "session" tag, such as "start MainActivity".
		log("session", "start " + activity.getClass().getSimpleName());
	}

	public static void onStop(Activity activity) {
		log("session", "stop " + activity.getClass().getSimpleName());
	}

	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static ProgressDialog showProgressDialog(Activity activity, String title, String message, boolean cancelable) {
		// The dialog is indeterminate; cancelable decides whether BACK can dismiss it.
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/** 指定尺寸的图片地址，尺寸为0时不变。 */
	public static String buildImageUrl(Context ctx, String url, int width, int height) {
		// A null or empty URL, or both sizes at zero or below, returns the URL unchanged. One
		// positive size is enough to add both values: width 48 with height 0 gives "?w=48&h=0".
		if (url == null || url.equals("") || (width <= 0 && height <= 0)) {
			return url;
		}
		// Uses & when a query already exists: "a.jpg?x=1" with 48 and 48 becomes
		// "a.jpg?x=1&w=48&h=48".
		return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
	}

	/** 读取服务器 /content/ 下的页面，query 不以 & 开头。 */
	public static String get(Context ctx, String page, String query) throws IOException {
		// For page "List", the URL is the server URL, then "/content/List.", the extension, "?",
		// the query, then the common parameters appended as they are.
		return HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, "") + "/content/" + page + "."
				+ ServerConfig.pageExtension + "?" + query + ServerConfig.getCommonParams(ctx), 0, false, true);
	}

	/** 列表的一页（List 页面）：request 给出动作与 itemId，params 是动作参数（&k=v），pageSize 为0时用服务器的默认值。 */
	public static ListResult requestList(Context ctx, ActionItem request, String key, int page, int pageSize, String params)
			throws Exception {
		// The three ids are URL-encoded here, but key and params are appended raw and so need
		// their own leading &. Page 2 with pageSize 0 adds "&Page=2&PageSize=0".
		return new ListResult(get(ctx, "List", "ZID=" + request.zid + "&ActionID=" + URLEncoder.encode(request.actionId)
				+ "&SourceID=" + URLEncoder.encode(request.sourceId) + "&ItemID=" + URLEncoder.encode(request.itemId)
				+ "&Page=" + page + "&PageSize=" + pageSize + key + params));
	}

	/** 摇一摇（Shake 页面）：服务器从动作的结果中随机给出一个。 */
	public static ShakeResult shake(Context ctx, ActionItem item) throws Exception {
		// Sends the action's own ZID, ActionID, SourceID and actionParam, unencoded.
		return new ShakeResult(get(ctx, "Shake", item.toParamString()));
	}

	/** 以 location（"纬度,经度"）为中心的静态地图图片（StaticMap 页面）。 */
	public static String buildMapImageUrl(Context ctx, String location, int width, int height) {
		// The zoom is fixed at 14 and location is inserted raw; for example, "30.5,114.3" with 200
		// and 100 asks for a 200 by 100 map.
		return ServerConfig.getServerUrl(ctx, "") + "/content/StaticMap." + ServerConfig.pageExtension + "?center="
				+ location + "&width=" + width + "&height=" + height + "&zoom=14";
	}

	/** 执行动作，带地址的动作（如搜索）直接读取该地址。 */
	public static ShareResultHolder loadAction(Context ctx, long zid, String actionId, String sourceId,
			String actionParam, ActionItem item, boolean cached) throws Exception {
		// A non-empty item URL wins: that address plus the common parameters is fetched, and zid,
		// the ids and actionParam are not sent.
		if (item != null && !item.url.equals("")) {
			return new ShareResultHolder(HttpClient.request(ctx, item.url + ServerConfig.getCommonParams(ctx), 0, false, true));
		}
		// Without such a URL, the Action page is requested with the ids encoded and actionParam
		// appended raw.
		return new ShareResultHolder(get(ctx, "Action", "ZID=" + zid + "&ActionID=" + URLEncoder.encode(actionId)
				+ "&SourceID=" + URLEncoder.encode(sourceId) + actionParam));
	}

	/** 内容页和商品详情的HTML：GET /content/Content.aspx，夜间模式取自设置；html 为 StringBuilder 时追加到其后。 */
	public static PageData buildHtml(Context ctx, long zid, String actionId, String sourceId, String actionParam, int page,
			int noOptimize, CharSequence html, String pageFlag, int width, ActionItem item, boolean refresh) throws Exception {
		// Night mode comes from the default shared preferences key "NightMode" and is sent as 1 or
		// 0.
		boolean night = android.preference.PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("NightMode", false);
		PageData data = new PageData(new org.json.JSONObject(get(ctx, "Content", "ZID=" + zid + "&ActionID="
				+ URLEncoder.encode(actionId) + "&SourceID=" + URLEncoder.encode(sourceId) + actionParam + "&Page=" + page
				+ "&NoOptimize=" + noOptimize + "&NightMode=" + (night ? 1 : 0) + "&PageFlag=" + pageFlag + "&Width=" + width)));
		// Only a StringBuilder is joined. Its text comes first, the server's html is appended to
		// the builder itself, and the result replaces data.html. Any other CharSequence is
		// ignored.
		if (html instanceof StringBuilder) {
			data.html = ((StringBuilder) html).append(data.html).toString();
		}
		return data;
	}

	/** 微博详情：url 是动作给出的 WeiboDetail 页面地址，加上页码和图片宽度。 */
	public static PageData loadWeiboDetail(Context ctx, String url, String title, String sourceId, String postId, int page,
			int noOptimize, String html, String pageFlag, int width, ActionItem item, boolean refresh) throws Exception {
		// Page and Width are joined with &, so the given URL must already contain a query.
		return new PageData(new org.json.JSONObject(HttpClient.request(ctx, url + "&Page=" + page + "&Width=" + width
				+ ServerConfig.getCommonParams(ctx), 0, false, true)));
	}

	/** 评论或转发列表的一页，地址在列表动作的 url 中（WeiboList 页面）。 */
	public static WeiboDetailState loadWeiboList(Context ctx, ActionItem list, int page, boolean refresh) throws Exception {
		// As with the detail, the list action's URL must already carry a query, since Page is
		// added with &.
		return new WeiboDetailState(HttpClient.request(ctx, list.url + "&Page=" + page + ServerConfig.getCommonParams(ctx), 0,
				false, true));
	}

	/** 用户主页（Person 页面）。 */
	public static PersonDetail loadPerson(Context ctx, ActionItem item) throws Exception {
		return new PersonDetail(get(ctx, "Person", item.toParamString()));
	}

	/**
	 * 页面内链接：http(s) 在页面内打开；action:N 页面的第N个动作；actiongroup:N 动作组；
	 * reload:ActionParam=..&PageFlag=.. 以新参数重新加载内容；actionitems:N 打开编号N的动作；
	 * htmlmode:地址 / fullscreen:地址 以HTML模式（全屏）打开；phonegap:地址 以PhoneGap打开。
	 */
	public static UrlResult parseUrl(Activity activity, String url) {
		UrlResult result = new UrlResult();
		// The scheme is the text before the first colon, and rest is everything after it:
		// "action:3" gives "action" and "3". With no colon, the scheme is empty and rest drops the
		// URL's first character, so no branch matches.
		String scheme = url.substring(0, Math.max(url.indexOf(':'), 0)), rest = url.substring(scheme.length() + 1);
		if (scheme.equals("http") || scheme.equals("https")) {
			// This branch only sets the flag; the caller does the loading.
			result.loadInWebView = true;
		} else if (scheme.equals("action") || scheme.equals("actiongroup")) {
			result.type = scheme.equals("action") ? UrlType.ACTION : UrlType.ACTIONGROUP;
			// The index stays a string; "actiongroup:2" gives type ACTIONGROUP and index "2".
			result.index = rest;
		} else if (scheme.equals("reload")) {
			android.net.Uri query = android.net.Uri.parse("reload://?" + rest);
			result.reloadContent = true;
			result.actionParam = query.getQueryParameter("ActionParam") == null ? "" : query.getQueryParameter("ActionParam");
			result.pageParam = query.getQueryParameter("PageFlag") == null ? "" : query.getQueryParameter("PageFlag");
		} else if (scheme.equals("actionitems")) {
			// The fetch starts here and the returned result keeps its defaults. A non-numeric rest
			// throws NumberFormatException out of parseUrl.
			ActionLauncher.fetchItem(activity, Long.parseLong(rest));
		} else if (scheme.equals("htmlmode") || scheme.equals("fullscreen") || scheme.equals("phonegap")) {
			// "phonegap" opens PhoneGap and the other two open HtmlModeActivity. The FullScreen
			// extra is true only for "fullscreen", and the result again keeps its defaults.
			activity.startActivity(new android.content.Intent(activity, scheme.equals("phonegap")
					? cn.ralrotra.client2022346.PhoneGap.class : cn.ralrotra.client2022346.HtmlModeActivity.class)
					.setData(android.net.Uri.parse(rest)).putExtra("FullScreen", scheme.equals("fullscreen")));
		}
		return result;
	}
}
