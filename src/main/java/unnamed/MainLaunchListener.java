/*
 * Home row click handler. It starts the main activity with clear-top and single-top flags, so an
 * existing main instance comes forward and the activities above it are closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.main;

final class MainLaunchListener implements View.OnClickListener
{
	private ImageListAdapter adapter;

	MainLaunchListener(ImageListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
