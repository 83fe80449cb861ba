package unnamed;

import cn.ralrotra.client2022346.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Scrolls the pager's gallery back and forth, with the ready flag holding the current direction.
 */
public final class GalleryAutoScrollRunnable implements Runnable
{
	private GalleryPagerLayout spinner;
	
	private ArrayList items;
	
	public GalleryAutoScrollRunnable(ModulePageLayout layout, GalleryPagerLayout spinner, ArrayList items)
	{
		this.spinner = spinner;
		
		this.items = items;
	}
	
	public final void run()
	{
		// Scrolls back and forth every three seconds, turning around at either end
		while(true)
		{
			try
			{
				Thread.sleep(3000);
			}
			catch (InterruptedException e)
			{
				// the owning page is gone
				return;
			}
			
			// The gallery is read and moved on the UI thread
			this.spinner.gallery.post(() -> {
			// The position is read before the move, so the direction flips only after a move that
			// started at an end. For example, 5 items flip after a move from position 4.
			int n = this.spinner.gallery.getSelectedItemPosition();
			if (this.spinner.ready)
			{
	            this.spinner.gallery.movePrevious();
	            if (n <= 0) this.spinner.ready = !this.spinner.ready;
			}
			else
			{
				this.spinner.gallery.moveNext();
                if (n >= (this.items.size() - 1)) this.spinner.ready = !this.spinner.ready;
			}
			});
		}
	}
}
