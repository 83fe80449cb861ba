/*
 * Single-method interface through which a caller asks for an operation to run again.
 */
package unnamed;

public interface Retryable {
	void retry();
}
