/*
 * Static helpers for an Android context: a hex digest of a string, dip-to-pixel rounding, lookup
 * of drawable and layout resource ids by name, and encoding of a bitmap as PNG bytes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 尺寸换算、资源查找等工具。
 */
public final class DisplayUtil {
	public static String hash(String s) {
		try {
			// BigInteger(1, …) reads the digest as a positive number, and %032x left-pads it with
			// zeros, so the result is always 32 hex digits.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
		} catch (Exception e) {
			// Fallback when MD5 or UTF-8 is unavailable: the hashCode in hex, unpadded and at most
			// 8 digits.
			return Integer.toHexString(s.hashCode());
		}
	}

	public static int dipToPx(Context ctx, float dip) {
		// Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10 dip
		// at density 1.75 gives 17.5 + 0.5 = 18 px.
		return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getDrawableId(Context ctx, String name) {
		// getIdentifier returns 0 when no drawable has this name.
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}

	public static int layoutId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
	}

	public static byte[] bitmapToBytes(Bitmap bmp, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		// Recycling happens only after compress has read the pixels.
		if (recycle) {
			bmp.recycle();
		}
		return out.toByteArray();
	}
}
