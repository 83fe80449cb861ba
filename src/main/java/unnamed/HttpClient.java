/*
 * Fetches URLs over HttpURLConnection. request returns a UTF-8 body and can use an in-memory cache
 * keyed by URL. getBitmap decodes the bytes as an image, and post sends a form body. All three go
 * through read, which throws IOException for any status other than 200.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * HTTP GET 请求，可按秒缓存结果；密码等表单参数用 POST 放在请求体里。
 */
public final class HttpClient {
	/**
	 * Maps a URL to {fetch time in ms, body}. Every access locks the map itself, so calls from
	 * different threads don't interleave on it.
	 */
	private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	public static String request(Context ctx, String url, int cacheTime, boolean useCache, boolean flag) throws IOException {
		Object[] cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		// cacheTime is in seconds, and 1000L keeps the product a long. With a cacheTime of 60, an
		// entry fetched 45 000 ms ago is served, but one fetched 60 000 ms ago is fetched again.
		if (useCache && cached != null && System.currentTimeMillis() - (Long) cached[0] < cacheTime * 1000L) {
			return (String) cached[1];
		}
		String body = new String(read(url, null), "UTF-8");
		// With useCache false the cache is neither read nor updated.
		if (useCache) {
			synchronized (cache) {
				cache.put(url, new Object[] { System.currentTimeMillis(), body });
			}
		}
		return body;
	}

	public static Bitmap getBitmap(Context ctx, String url) throws IOException {
		byte[] data = read(url, null);
		// decodeByteArray returns null when the bytes are not a decodable image.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** POST：form 是 URL 编码的参数，不进 URL，也不缓存。 */
	public static String post(Context ctx, String url, String form) throws IOException {
		return new String(read(url, form), "UTF-8");
	}

	private static byte[] read(String url, String form) throws IOException {
		Analytics.log("HttpClient", url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try {
			if (form != null) {
				// setDoOutput makes the connection send this body as a POST.
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// Any code other than 200, including other 2xx codes, becomes an IOException that
				// names the code and the URL.
				throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			// Disconnect runs both on success and on any exception.
			conn.disconnect();
		}
	}
}
