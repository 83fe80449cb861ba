package cms;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in routes of the map / shake area: a random shake result by ActionID, and a plain static map image.
 */
final class MapRoutes {
	private static final Random random = new Random();

	/** /content/Shake.aspx: one of the action's results in the data's "shake", at random. */
	static String shake(Map<String, String> q) throws Exception {
		JSONArray all = CmsServer.data.getJSONObject("shake").optJSONArray(q.getOrDefault("ActionID", ""));
		return all == null ? CmsServer.fail("no shake " + q.get("ActionID"))
				: CmsServer.ok(new JSONObject(all.getJSONObject(random.nextInt(all.length())).toString()));
	}

	/** /content/StaticMap.aspx: stands in for a static map renderer: a plain map-coloured PNG with a marker in the middle. */
	static byte[] staticMap(Map<String, String> q) throws Exception {
		int w = Integer.parseInt(q.getOrDefault("width", "320")), h = Integer.parseInt(q.getOrDefault("height", "200"));
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0xE9E5DC));
		g.fillRect(0, 0, w, h);
		g.setColor(new Color(0xD0403A));
		g.fillOval(w / 2 - 8, h / 2 - 8, 16, 16);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
