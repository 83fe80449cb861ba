/*
 * Declines the chosen file by dismissing the dialog; no result is set and the activity stays open.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 不选择该文件：关闭对话框。
 */
final class FileOpenCancelListener implements DialogInterface.OnClickListener {
	FileOpenCancelListener(FileItemClickListener listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
