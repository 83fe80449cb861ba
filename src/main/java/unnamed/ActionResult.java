/*
 * Pairs a submitted action with the status the server returned for it.
 */
package unnamed;

/**
 * 提交的结果：提交的动作和服务器返回的状态。
 */
final class ActionResult {
	final ActionItem item;
	final ResultStatus response;

	ActionResult(ActionItem item, ResultStatus response) {
		this.item = item;
		this.response = response;
	}
}
