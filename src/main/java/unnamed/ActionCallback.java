package unnamed;

/**
 * 页面重新显示或加载完成时的回调；实现者各用其中一个名字。
 */
public interface ActionCallback {
	default void onAction() {
	}

	default void onCallback() {
	}

	default void onResume() {
	}

	default void onFinished() {
	}
}
