/*
 * Shows one map location as a card. onCreate reads the location from the intent and fixes the
 * image size, then builds the card view and hands it this activity. Other classes reach the
 * private card, sizes and views through the static accessors, which take the activity as their
 * first argument. Each setter returns the value it stored, so a call can be used inline.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DisplayUtil;
import unnamed.ListItem;
import unnamed.MapCardLoader;
import unnamed.MapCardView;

/**
 * Card of a map item (extra "mapitem"): the map image of its location, title, address, summary and phone.
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * Starts as the inherited default image.
	 */
	public Integer imageHandler = defaultImage;
	private ListItem.Location card;
	private int imageWidth, imageHeight;
	private ImageView imageView;
	private TextView titleView, addressView, summaryView, phoneView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the intent has no "mapitem" extra. It is set before the card view is built, so
		// it is already in place if that view reads it.
		card = (ListItem.Location) getIntent().getSerializableExtra("mapitem");
		imageWidth = getResources().getDisplayMetrics().widthPixels;
		// The image spans the full screen width and is a fixed 200 dp tall, converted to pixels.
		imageHeight = DisplayUtil.dipToPx(this, 200);
		container.addView(new MapCardView(this, this));
	}

	public static ListItem.Location getCard(MapCardActivity a) {
		return a.card;
	}

	public static int getImageWidth(MapCardActivity a) {
		return a.imageWidth;
	}

	public static int getImageHeight(MapCardActivity a) {
		return a.imageHeight;
	}

	public static void startLoading(MapCardActivity a) {
		// Calls run() directly, so the loader starts on the caller's thread, not on a new one.
		new MapCardLoader(a).run();
	}

	public static ImageView getImageView(MapCardActivity a) {
		return a.imageView;
	}

	public static ImageView setImageView(MapCardActivity a, ImageView v) {
		a.imageView = v;
		return v;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static TextView setTitleView(MapCardActivity a, TextView v) {
		a.titleView = v;
		return v;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static TextView setAddressView(MapCardActivity a, TextView v) {
		a.addressView = v;
		return v;
	}

	public static TextView getSummaryView(MapCardActivity a) {
		return a.summaryView;
	}

	public static TextView setSummaryView(MapCardActivity a, TextView v) {
		a.summaryView = v;
		return v;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static TextView setPhoneView(MapCardActivity a, TextView v) {
		a.phoneView = v;
		return v;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity a) {
		return a.phoneLayout;
	}

	public static RelativeLayout setPhoneLayout(MapCardActivity a, RelativeLayout v) {
		a.phoneLayout = v;
		return v;
	}
}
