/*
 * Builds the launcher activity only after CmsServer is listening on the port taken from
 * server_url, so the activity's first loads reach it. It then waits on the main looper until the
 * menu grid has an adapter and the splash view is gone, and lays the decor view out at an exact
 * size. The same laid-out tree is both printed and drawn. print walks visible views depth-first,
 * reaching adapter rows through their adapters.
 */
package cn.ralrotra.client2022346;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import cms.CmsServer;

/**
 * The start command (see README): starts the CMS server stand-in on the app's server_url port, then the launcher
 * activity `main` under Robolectric; prints the texts of the first screen and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartMain {
	@Test
	public void start() throws Exception {
		String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
		CmsServer.start(Integer.parseInt(url.replaceAll(".*:", "")));
		main m = Robolectric.buildActivity(main.class).setup().get();
		// waitFor stops after 500 rounds of 20 ms without failing, so the screen is captured in
		// whatever state it has reached by then.
		TestServer.waitFor(() -> main.getMenuGridView(m).getAdapter() != null && main.splashView(m).getVisibility() == View.GONE);
		View root = m.getWindow().getDecorView();
		// At the mdpi qualifier 1 dp is 1 px, so 360x640 px matches w360dp-h640dp; without measure
		// and layout the views would have no size to draw.
		root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 360, 640);
		System.out.println("=== first screen of main ===");
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/main-screen.png");
		CmsServer.stop();
	}

	/**
	 * A view that is INVISIBLE or GONE is skipped together with its whole subtree; buttons are
	 * TextViews, so their labels print too.
	 */
	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(((TextView) v).getText());
		}
		// Because of the else, an AdapterView's own laid-out children are not walked, so each row
		// prints once; every row is built fresh with no view to reuse, including rows outside the
		// visible area.
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				print(list.getAdapter().getView(i, null, list));
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
