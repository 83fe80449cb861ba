package cms;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Form submits, shares, action groups and payment orders of the CMS server stand-in (data: stubs/server/data/action.json).
 */
public final class ActionRoutes {
	private static final Map<String, Integer> counts = new HashMap<>();

	/** /content/Submit.aspx: a type-4 action with the form's fields (POST); the message is filled from what was sent. */
	static String submit(Map<String, String> q) throws Exception {
		String id = q.getOrDefault("ActionID", "");
		JSONObject submit = CmsServer.data.getJSONObject("submits").optJSONObject(id);
		if (submit == null) {
			return CmsServer.fail("no action " + id);
		}
		String message = submit.getString("message").replace("{count}", String.valueOf(counts.merge(id, 1, Integer::sum)));
		for (Map.Entry<String, String> p : q.entrySet()) {
			message = message.replace("{" + p.getKey() + "}", p.getValue());
		}
		for (Map.Entry<String, String> p : q.entrySet()) {
			if (q.containsKey(p.getKey() + "Name")) {
				message += "，附件 " + q.get(p.getKey() + "Name") + "（" + Base64.getDecoder().decode(p.getValue()).length + " 字节）";
			}
		}
		return CmsServer.ok(new JSONObject().put("status",
				new JSONObject().put("message", message).put("actions", submit.optJSONArray("actions"))));
	}

	/** /content/share2aiidnew.aspx: the share form for an existing action and a known share type. */
	static String share(Map<String, String> q) throws Exception {
		String item = CmsServer.query(q.getOrDefault("ActionItem", "")).getOrDefault("ActionID", "");
		String target = CmsServer.data.getJSONObject("shareTargets").optString(q.getOrDefault("sharetype", ""));
		if (!CmsServer.data.getJSONObject("actions").has(item)) {
			return CmsServer.fail("分享的内容不存在：" + item);
		} else if (target.isEmpty()) {
			return CmsServer.fail("不支持的分享方式");
		}
		JSONObject form = new JSONObject(CmsServer.data.getJSONObject("shareForm").toString());
		form.put("title", form.getString("title") + target);
		form.getJSONArray("fields").getJSONObject(0).put("value", q.get("title") + " " + q.get("description"));
		form.getJSONArray("fields").getJSONObject(1).put("imageUrl", q.get("imgurl"));
		form.getJSONArray("items").getJSONObject(0).put("actionParam", "&Target=" + URLEncoder.encode(target, "UTF-8"));
		return CmsServer.ok(form);
	}

	/** /content/ActionItems.aspx: the action group numbered ZID. */
	static String items(Map<String, String> q) throws Exception {
		JSONArray items = CmsServer.data.getJSONObject("actionitems").optJSONArray(q.getOrDefault("ZID", ""));
		return items == null ? CmsServer.fail("no action group " + q.get("ZID")) : CmsServer.ok(new JSONObject().put("items", items));
	}

	/** /pay/PayGet.aspx: the order string for the plugin (PayType 1 Alipay, signed; 2 UnionPay transaction number). */
	static String payGet(Map<String, String> q) throws Exception {
		String id = q.getOrDefault("SourceID", "");
		JSONObject order = CmsServer.data.getJSONObject("orders").optJSONObject(id);
		if (order == null) {
			return CmsServer.fail("订单不存在：" + id);
		}
		String info = "out_trade_no=\"" + id + "\"&subject=\"" + order.getString("subject") + "\"&total_fee=\""
				+ order.getString("price") + "\"";
		String sign = Integer.toHexString((info + CmsServer.data.getString("payKey")).hashCode());
		JSONObject answer = q.getOrDefault("PayType", "").equals("1")
				? new JSONObject().put("tradeNo", info + "&sign=\"" + sign + "\"").put("signData", sign)
				: new JSONObject().put("tradeNo", "TN" + id + sign);
		return CmsServer.ok(answer);
	}

	/** /pay/alipay.apk: the Alipay client's installer; billing is not rebuilt, so this file only names itself. */
	static String alipayApk() {
		return "Alipay installer stand-in";
	}
}
