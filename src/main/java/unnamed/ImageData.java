/*
 * Wraps the source id of a form image, stored as given.
 */
package unnamed;

/**
 * 表单中的图片：原图地址。
 */
public final class ImageData {
	public String sourceId;

	public ImageData(String sourceId) {
		this.sourceId = sourceId;
	}
}
