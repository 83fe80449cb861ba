/*
 * Callback interface a page implements to react when shown again.
 */
package unnamed;

/**
 * 页面重新显示时的回调。
 */
public interface ActionCallback {
	void onResume();
}
