package cn.ralrotra.client2022346;

import android.os.Looper;

import cms.CmsServer;

import unnamed.ServerConfig;

import static org.robolectric.Shadows.shadowOf;

/** Starts the CMS server stand-in on a free port, points the app at it, and waits for background work. */
public final class TestServer {
	public static void start() throws Exception {
		// The server starts once per JVM on a free port. Later calls only re-point the config,
		// which tests may have changed.
		if (CmsServer.base == null) {
			CmsServer.start(0);
		}
		ServerConfig.serverUrl = CmsServer.base;
		ServerConfig.loginString = "";
	}

	/** Runs the main looper until the condition holds (background threads post their results to it). */
	public static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
		// At most 500 rounds of 20 ms, about 10 s. A timeout does not fail here; the caller's
		// assertions fail instead.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
