/*
 * Single-method callback for a refresh request; implementers decide what a refresh reloads.
 */
package unnamed;

public interface RefreshCallback {
	void onRefresh();
}
