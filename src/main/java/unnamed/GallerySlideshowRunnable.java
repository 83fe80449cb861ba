package unnamed;

import cn.ralrotra.client2022346.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Scrolls the container's gallery back and forth, with the reversed flag holding the current
 * direction.
 */
public final class GallerySlideshowRunnable implements Runnable
{
	private GalleryContainerView gallery;
	
	private ModuleConfig config;
	
	private ArrayList items;
	
	public GallerySlideshowRunnable(ModulePageLayout layout, GalleryContainerView gallery, ArrayList items, ModuleConfig config)
	{
		this.gallery = gallery;
		this.items = items;
		this.config = config;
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
			
			// The gallery is moved on the UI thread
			this.gallery.gallery.post(() -> {
			if (this.gallery.reversed)
			{
	            this.gallery.gallery.movePrevious();
	            // Reaching position 0 while moving back switches to forward.
	            if (this.gallery.gallery.getSelectedItemPosition() <= 0)
	                this.gallery.reversed = !this.gallery.reversed;
			}
			else
			{
				this.gallery.gallery.moveNext();
                // With more than one column the turn comes earlier by the column count. For
                // example, 10 items and 3 columns turn at 6, while one column turns at 9.
                if (this.gallery.gallery.getSelectedItemPosition() >= (items.size() - 1) - (this.config.columns > 1 ? this.config.columns : 0))
                    this.gallery.reversed = !this.gallery.reversed;
			}
			});
		}
	}
}
