/*
 * Every account request goes through handle, which first reloads the user table from
 * CmsServer.data whenever start has replaced that object; this clears users and login strings but
 * keeps push tokens. Registration and the two login paths end in login, which maps a fresh random
 * hex string to the user name. A name change moves the user's record to the new key, drops the old
 * string and issues a new one. Nothing is written back to the data files, so accounts made here
 * last only until the next start.
 */
package cms;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in routes of the account area: the user store (kept in memory, seeded from the data's "users"),
 * login / registration / name and password changes, the update check, the new-content check and the push
 * token binding. The login string of a request (LoginStr) identifies its user.
 */
public final class AccountRoutes {
	/** user name → {password, phone, email} */
	static final Map<String, JSONObject> users = new HashMap<>();
	/** login string → user name; push token by login string */
	static final Map<String, String> logins = new HashMap<>(), tokens = new HashMap<>();
	private static final Random random = new Random();
	private static JSONObject seededFrom;

	/** Answers an account route, or null when the path is not one. */
	public static synchronized String handle(String path, Map<String, String> q) throws Exception {
		if (seededFrom != CmsServer.data) {
			seededFrom = CmsServer.data;
			users.clear();
			logins.clear();
			JSONArray seed = CmsServer.data.optJSONArray("users");
			for (int i = 0; seed != null && i < seed.length(); i++) {
				users.put(seed.getJSONObject(i).getString("username"), seed.getJSONObject(i));
			}
		}
		switch (path) {
		case "/passport/UserLogin.aspx": {
			JSONObject u = users.get(q.getOrDefault("u", ""));
			return u == null || !u.getString("password").equals(q.get("p")) ? CmsServer.fail("用户名或密码错误") : login(q.get("u"), "登录成功");
		}
		case "/passport/UserReg.aspx":
			return register(q.getOrDefault("UserName", ""), q.getOrDefault("PassWord", ""), q.getOrDefault("UserPhone", ""), q.getOrDefault("UserEmail", ""));
		case "/passport/UserRegAuto.aspx": {
			String name;
			do {
				name = q.getOrDefault("DevName", "user") + (10000 + random.nextInt(90000));
			} while (users.containsKey(name));
			String password = String.valueOf(100000 + random.nextInt(900000));
			return new JSONObject(register(name, password, "", "")).put("username", name).put("password", password).toString();
		}
		case "/passport/UserNameEdit.aspx": {
			String name = logins.get(q.getOrDefault("LoginStr", "")), newName = q.getOrDefault("NewUserName", "");
			if (name == null || !users.get(name).getString("password").equals(q.get("PassWord"))) {
				return CmsServer.fail(name == null ? "请先登录" : "密码错误");
			}
			if (newName.isEmpty() || users.containsKey(newName)) {
				return CmsServer.fail(newName.isEmpty() ? "请输入新用户名" : "用户名已存在");
			}
			users.put(newName, users.remove(name));
			logins.remove(q.get("LoginStr"));
			return login(newName, "用户名已修改");
		}
		case "/passport/UserPswEdit.aspx": {
			String name = logins.get(q.getOrDefault("LoginStr", "")), newPassword = q.getOrDefault("NewPassWord", "");
			if (name == null || !users.get(name).getString("password").equals(q.get("OldPassWord"))) {
				return CmsServer.fail(name == null ? "请先登录" : "原密码错误");
			}
			if (newPassword.isEmpty()) {
				return CmsServer.fail("请输入新密码");
			}
			users.get(name).put("password", newPassword);
			return CmsServer.ok(new JSONObject().put("status", new JSONObject().put("message", "密码已修改")));
		}
		case "/utility/Update.aspx": {
			JSONObject u = CmsServer.data.getJSONObject("update");
			return compare(u.getString("version"), q.getOrDefault("Ver", "0")) <= 0 ? CmsServer.fail("当前已是最新版本")
					: CmsServer.ok(new JSONObject().put("newVersion", u.getString("version")).put("updateNotes", u.getString("notes"))
							.put("downloadUrl", u.getString("url")));
		}
		case "/content/NewCheck.aspx":
			return newCheck(Long.parseLong(q.getOrDefault("LastID", "0")));
		case "/apns/Bind.aspx":
			if (q.getOrDefault("TOKEN", "").isEmpty()) {
				return CmsServer.fail("TOKEN 为空");
			}
			tokens.put(q.getOrDefault("LoginStr", ""), q.get("TOKEN"));
			return CmsServer.ok(new JSONObject());
		default:
			return null;
		}
	}

	private static String register(String name, String password, String phone, String email) throws Exception {
		if (name.isEmpty() || password.isEmpty() || users.containsKey(name)) {
			return CmsServer.fail(name.isEmpty() || password.isEmpty() ? "请输入用户名和密码" : "用户名已存在");
		}
		users.put(name, new JSONObject().put("username", name).put("password", password).put("phone", phone).put("email", email));
		return login(name, "注册成功");
	}

	/** A new login string for the user. */
	private static String login(String name, String message) throws Exception {
		String loginStr = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		logins.put(loginStr, name);
		return CmsServer.ok(new JSONObject().put("data", loginStr).put("status", new JSONObject().put("message", message)));
	}

	/** Items of the followed list newer than lastId: their count, the newest id and its title. */
	private static String newCheck(long lastId) throws Exception {
		JSONObject check = CmsServer.data.getJSONObject("newcheck");
		JSONArray items = CmsServer.data.getJSONObject("lists").getJSONObject(check.getString("zhuiId")).getJSONArray("items");
		JSONObject r = new JSONObject().put("newCount", 0).put("lastId", "0").put("content", "")
				.put("zhuiType", check.getInt("zhuiType")).put("zhuiId", check.getInt("zhuiId"));
		long newest = lastId;
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.getLong("id") > lastId) {
				r.put("newCount", r.getInt("newCount") + 1);
				if (item.getLong("id") > newest) {
					newest = item.getLong("id");
					r.put("lastId", String.valueOf(newest)).put("content", item.getString("title"));
				}
			}
		}
		return CmsServer.ok(r);
	}

	private static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}
}
