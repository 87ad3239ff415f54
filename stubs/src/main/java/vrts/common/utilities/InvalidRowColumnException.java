// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/** A row or column number that is not in the table or list. */
public class InvalidRowColumnException extends IllegalArgumentException {
	public InvalidRowColumnException() {
		super();
	}

	public InvalidRowColumnException(String message) {
		super(message);
	}
}
