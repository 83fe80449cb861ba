package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.R;

/**
 * Asks whether to open account management, from the main grid's context.
 */
final class AccountPrompt
{
	final MainGridAdapter host;

	AccountPrompt(MainGridAdapter host)
	{
		this.host = host;
		// The dialog shows as soon as the prompt is built. Only the positive button leads on,
		// through ManageAccountListener.
		new AlertDialog.Builder(host.context).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.conf_popup_title)
			.setMessage(R.string.reg_note).setPositiveButton(R.string.manage_account, new ManageAccountListener(this))
			.setNegativeButton(R.string.cancel, null).show();
	}
}
