/*
 * Sets bitmaps on ImageViews. A cached bitmap is shown at once. Otherwise the placeholder is
 * shown, and a pool of 3 threads downloads the bitmap, caches it and posts it to the main thread.
 * pending remembers the last URL requested for each view, so a late download cannot replace a
 * newer request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载网络图片：先显示占位图，下载完成后在主线程设置。
 */
public final class ImageLoader {
	/**
	 * With no sizeOf override the limit counts entries, so at most 64 bitmaps are kept.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	public void loadImage(final Context ctx, final String url, final ImageView view, Object placeholder, int width,
			int height, Object listener, int flags) {
		Bitmap bitmap = url == null ? null : cache.get(url);
		// This is recorded before any return, so even a null, empty or cached URL supersedes
		// downloads still running for this view.
		pending.put(view, url);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		if (placeholder instanceof Integer) {
			view.setImageResource((Integer) placeholder);
		}
		if (url == null || url.equals("")) {
			return;
		}
		pool.execute(new Runnable() {
			public void run() {
				try {
					final Bitmap loaded = HttpClient.getBitmap(ctx, url);
					cache.put(url, loaded);
					handler.post(new Runnable() {
						public void run() {
							// Skips the bitmap when the view has since been asked for a different
							// URL.
							if (url.equals(pending.get(view))) {
								view.setImageBitmap(loaded);
							}
						}
					});
				} catch (Exception e) {
					// A failed download leaves the placeholder in place and is only logged.
					Analytics.log("ImageLoader", e.toString());
				}
			}
		});
	}
}
