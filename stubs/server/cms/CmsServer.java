/*
 * start must run before any request, because it sets data and base: it reads every .json file and
 * merges them key by key. When both sides hold an object under a top-level key, their members are
 * merged; otherwise the later file's value replaces the earlier one, in whatever order listFiles
 * gives. serve answers /content/StaticMap.aspx with a PNG, redirects Jump.aspx with a 302 and
 * reads /img/ names from the app's drawables. Anything else goes to handle with query and body
 * parameters in one map, where a body value overrides a query value of the same name. {server} in
 * the answer becomes base, and an answer starting with '<' is sent as HTML.
 */
package cms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's CMS server, which can't be had: a small HTTP server on 127.0.0.1 that answers the app's
 * requests with JSON built from the data files in stubs/server/data (all *.json merged by top-level key) and from
 * what the request sends. Images under /img/NAME are the app's own placeholder drawables.
 * Run alone: java cms.CmsServer [port] (default 18346, the app's server_url setting).
 */
public final class CmsServer {
	public static JSONObject data;
	public static String base;
	/** Path and query of every request, in the order they came, for the tests to see what the app asked. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	private static HttpServer server;

	public static synchronized int start(int port) throws Exception {
		data = new JSONObject();
		File[] files = new File("stubs/server/data").listFiles((d, n) -> n.endsWith(".json"));
		for (File f : files) {
			JSONObject part = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
			for (Iterator<String> it = part.keys(); it.hasNext();) {
				String key = it.next();
				JSONObject mine = data.optJSONObject(key), theirs = part.optJSONObject(key);
				if (mine != null && theirs != null) {
					for (Iterator<String> k = theirs.keys(); k.hasNext();) {
						String name = k.next();
						mine.put(name, theirs.get(name));
					}
				} else {
					data.put(key, part.get(key));
				}
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", CmsServer::serve);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void serve(HttpExchange ex) {
		try {
			requests.add(ex.getRequestURI().toString());
			String path = ex.getRequestURI().getPath();
			byte[] body;
			String type = "application/json; charset=utf-8";
			if (path.equals("/content/StaticMap.aspx")) {
				body = MapRoutes.staticMap(query(ex.getRequestURI().getRawQuery()));
				type = "image/png";
			} else if (path.equals("/content/Jump.aspx")) {
				// a jump link: redirects to the web page of the same ID
				ex.getResponseHeaders().set("Location", base + "/content/Page.aspx?" + ex.getRequestURI().getRawQuery());
				ex.sendResponseHeaders(302, -1);
				return;
			} else if (path.startsWith("/img/")) {
				body = Files.readAllBytes(new File("src/main/res/drawable/" + new File(path).getName()).toPath());
				type = "image/png";
			} else {
				body = handle(path, query(ex.getRequestURI().getRawQuery() + "&"
						+ new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).replace("{server}", base)
						.getBytes(StandardCharsets.UTF_8);
				type = body.length > 0 && body[0] == '<' ? "text/html; charset=utf-8" : type;
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	static Map<String, String> query(String raw) throws Exception {
		Map<String, String> q = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return q;
	}

	/** Answers one request; q holds the decoded query parameters. */
	public static String handle(String path, Map<String, String> q) throws Exception {
		switch (path) {
		case "/content/Menu.aspx":
			return menu();
		case "/content/Action.aspx":
			return action(q);
		case "/content/Content.aspx":
			return WebRoutes.content(q);
		case "/content/Page.aspx":
			return WebRoutes.page(q);
		case "/content/List.aspx":
			return ListsRoutes.list(q);
		case "/content/WeiboDetail.aspx":
			return DetailRoutes.weiboDetail(q);
		case "/content/WeiboList.aspx":
			return DetailRoutes.weiboList(q);
		case "/content/Person.aspx":
			return DetailRoutes.person(q);
		case "/content/Search.aspx":
			return DetailRoutes.search(q);
		case "/content/Shake.aspx":
			return MapRoutes.shake(q);
		case "/passport/UserLogin.aspx": case "/passport/UserReg.aspx": case "/passport/UserRegAuto.aspx": case "/passport/UserNameEdit.aspx": case "/passport/UserPswEdit.aspx": case "/utility/Update.aspx": case "/content/NewCheck.aspx": case "/apns/Bind.aspx":
			return AccountRoutes.handle(path, q);
		case "/content/Submit.aspx":
			return ActionRoutes.submit(q);
		case "/content/share2aiidnew.aspx":
			return ActionRoutes.share(q);
		case "/content/ActionItems.aspx":
			return ActionRoutes.items(q);
		case "/pay/PayGet.aspx":
			return ActionRoutes.payGet(q);
		case "/pay/alipay.apk":
			return ActionRoutes.alipayApk();
		default:
			return fail("unknown path " + path);
		}
	}

	/** The main menu: the config, with every area's menu_* group appended. */
	static String menu() throws Exception {
		JSONObject config = new JSONObject(data.getJSONObject("config").toString());
		JSONArray groups = config.getJSONArray("groups");
		for (Iterator<String> it = data.keys(); it.hasNext();) {
			String key = it.next();
			if (key.startsWith("menu_")) {
				groups.put(data.get(key));
			}
		}
		return ok(config);
	}

	/** An action's result from the data's "actions", by ActionID. */
	static String action(Map<String, String> q) throws Exception {
		JSONObject a = data.getJSONObject("actions").optJSONObject(q.getOrDefault("ActionID", ""));
		return a == null ? fail("no action " + q.get("ActionID")) : ok(new JSONObject(a.toString()));
	}

	public static String ok(JSONObject body) throws Exception {
		JSONObject status = body.optJSONObject("status");
		if (status == null) {
			body.put("status", status = new JSONObject());
		}
		status.put("success", true);
		return body.toString();
	}

	public static String fail(String message) throws Exception {
		return new JSONObject().put("status", new JSONObject().put("success", false).put("message", message)).toString();
	}

	/** Cuts page `page` (from 1) of `size` items out of `all`; gives items, total and pageInfo.pageCount. */
	public static JSONObject page(JSONArray all, int page, int size) throws Exception {
		size = size <= 0 ? 20 : size;
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.length(), page * size); i++) {
			items.put(all.get(i));
		}
		int count = Math.max(1, (all.length() + size - 1) / size);
		return new JSONObject().put("items", items).put("total", all.length())
				.put("pageInfo", new JSONObject().put("pageCount", count));
	}

	public static void main(String[] args) throws Exception {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 18346);
		System.out.println("CMS server stand-in on " + base + " (port " + port + ")");
	}
}
