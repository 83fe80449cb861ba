package unnamed;

import cn.ralrotra.client2022346.view.ActionView;

/**
 * 字符串对。
 */
public final class ActionViewStringPair {
	/**
	 * 构造方法。
	 * 
	 * @param actionView
	 *            操作视图
	 * @param mName
	 *            第一个字符串
	 * @param mMime
	 *            第二个字符串
	 */
	public ActionViewStringPair(ActionView actionView, String mName, String mMime) {
		// The ActionView argument is accepted but not kept; only the two strings are stored.
		this.first = mName;
		this.second = mMime;
	}

	/** 第一个字符串 */
	public String first;

	/** 第二个字符串 */
	public String second;
}
