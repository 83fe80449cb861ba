package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel of the exit question: RESULT_CANCELED, and the HTML mode stays open.
 */
final class HtmlDragCancelListener implements DialogInterface.OnClickListener {
	private HtmlDragTouchListener owner;

	HtmlDragCancelListener(HtmlDragTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the result changes; finish is never called, so the screen stays.
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
