/*
 * Loads one icon off the UI thread and then makes it clickable. The background step decodes a
 * privately cached file, or downloads the icon, scales it and caches it. The post step shows the
 * bitmap, attaches IconClickListener and marks the icon as loaded. The activity's icon latch is
 * counted down even when no bitmap came back, so anything waiting on it is released on failure
 * too. The urls list is shared with the click listener, which runs its first item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2022346.main;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 图标异步加载的线程任务。
 */
public final class IconLoadTask extends AsyncTask<String, Integer, Bitmap> {
    /** Activity对象。 */
    final main activity;

    /** 上下文对象。 */
    private Context context;

    /** 显示图标的ImageView。 */
    private ImageView imageView;

    /** 操作项列表。 */
    ArrayList urls;

    /**
     * 异步加载网络图标的构造方法。
     *
     * @param mActivity
     *            启动的Activity对象
     * @param ctx
     *            上下文
     * @param iv
     *            ImageView对象
     * @param mUrls
     *            操作项列表
     */
    public IconLoadTask(main mActivity, Context ctx, ImageView iv, ArrayList mUrls) {
        super();
        activity = mActivity;
        context = ctx;
        imageView = iv;
        urls = mUrls;
    }

    /**
     * 后台获得图标资源。
     *
     * @param params
     *            参数内容
     * @return 图标
     */
    @Override
    protected Bitmap doInBackground(String... params) {
        // The first parameter must be the icon URL. If no argument is given, decodeIcon throws
        // inside its try block and returns null.
        return decodeIcon(params);
    }

    /**
     * 将图标显示在ImageView上。
     *
     * @param result
     *            获得的图标
     */
    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            imageView.setImageBitmap(result);
            imageView.setOnClickListener(new IconClickListener(this));
            main.setIconLoaded(activity, true);
        }
        // 加载完毕，扩展启动前的等待
        main.getIconLatch(activity).countDown();
    }

    /**
     * 从本地缓存或网络加载图标，失败时返回null。
     */
    private Bitmap decodeIcon(String... params) {
        // 需要返回的图标资料
        Bitmap bitmap = null;
        try {
            String iconUrl = params[0];
            // 构造图标文件名
            String cachePath = "ZHUI_ICONCACHE_"
                    + DisplayUtil.hash(iconUrl) + ".png";
            // 判断本地是否已经有缓存了
            File mCachedFile = activity.getFileStreamPath(cachePath);
            // The cache name comes from a hash of the URL, so the same URL reuses one file. A
            // cached file was already scaled when it was written, so it is decoded without
            // resizing.
            if (mCachedFile.exists()) {
                // 如果本地缓存已经存在，从文件内加载图标
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(
                        cachePath).getAbsolutePath());
            } else {
                // 根据URL获取图标
                Bitmap img = HttpClient.getBitmap(context, iconUrl);
                // 根据屏幕尺寸计算新宽度
                // 屏幕按60%计算
                int origHeight = img.getHeight();
                int origWidth = img.getWidth();
                int width = activity.getWindowManager().getDefaultDisplay()
                        .getWidth()
                        * 60 / 100;
                // The width is 60% of the screen width and the height keeps the aspect ratio. For
                // example, a 100x50 icon on a 720-pixel-wide screen gives 720*60/100 = 432 and
                // 50*432/100 = 216.
                int height = origHeight * width / origWidth;
                // 将图标转换成指定尺寸
                Bitmap bitmapOrig = Bitmap.createScaledBitmap(img, width,
                        height, true);
                img.recycle();
                bitmap = bitmapOrig;
                // 将图标保存为本地文件
                FileOutputStream fOut;
                fOut = activity.openFileOutput(cachePath,
                        Context.MODE_PRIVATE);
                // The finally block closes the stream even if compress throws.
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                } finally {
                    fOut.close();
                }
            }
        } catch (Exception e) {
            // Any exception, such as a failed download, a failed decode or a failed write, becomes
            // a null result, and then onPostExecute leaves the ImageView untouched.
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
