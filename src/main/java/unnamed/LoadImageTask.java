/*
 * Downloads the image at sourceId in the background and saves it as a PNG in the album directory,
 * under a name derived from its MD5. On success the saved file is loaded into the
 * ImageViewerActivity's WebView; on failure a long toast shows the exception message.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client2022346.ImageViewerActivity;
import cn.ralrotra.client2022346.R;

/**
 * 下载图片存入本地相册目录，再在查看器中显示；失败时提示错误。
 */
public final class LoadImageTask extends AsyncTask<Object, Void, Object> {
	private ImageViewerActivity activity;
	private String sourceId;

	public LoadImageTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	/** 看过的图片存放的目录，相册显示其中的图片。 */
	public static File albumDir(Context ctx) {
		File dir = new File(ctx.getFilesDir(), "album");
		// mkdirs does nothing when the directory exists, so repeated calls return the same
		// directory.
		dir.mkdirs();
		return dir;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			Bitmap bitmap = HttpClient.getBitmap(activity, sourceId);
			// The name depends only on sourceId, so opening the same image again overwrites the
			// same file.
			File file = new File(albumDir(activity), DisplayUtil.hash(sourceId) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			// The image is re-encoded as PNG, whatever format was downloaded.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file;
		} catch (Exception e) {
			// Any failure is returned as the exception, so onPostExecute can report it on the main
			// thread.
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result instanceof File) {
			ImageViewerActivity.getWebView(activity).loadUrl(Uri.fromFile((File) result).toString());
		} else {
			Toast.makeText(activity, activity.getString(R.string.messages_error) + ": " + ((Exception) result).getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}
}
