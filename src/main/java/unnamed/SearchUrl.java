/*
 * Immutable holder for one search address, fixed at construction.
 */
package unnamed;

/**
 * 模块搜索框生成的搜索地址。
 */
public final class SearchUrl {
	public final String url;

	public SearchUrl(String url) {
		this.url = url;
	}
}
