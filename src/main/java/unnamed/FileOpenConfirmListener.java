/*
 * Accepts the chosen file: it sends the path as a file Uri with RESULT_OK to the activity's caller
 * and closes the file list.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 确定选择文件：把文件交回打开文件列表的页面。
 */
final class FileOpenConfirmListener implements DialogInterface.OnClickListener {
	private final FileItemClickListener listener;
	private final String path;

	FileOpenConfirmListener(FileItemClickListener listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The result must be set before finish, or the caller would not receive it.
		listener.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		listener.adapter.activity.finish();
	}
}
