/*
 * Checked exception carrying a message, with an optional cause.
 */
package unnamed;

public final class AppException extends Exception {
	public AppException(String exception) {
		super(exception);
	}

	public AppException(String exception, Throwable e) {
		super(exception, e);
	}
}
