/*
 * Callback interface with a single teardown hook.
 */
package unnamed;

public interface DestroyCallback {
	void onDestroy();
}
