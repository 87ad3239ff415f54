// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * Token that a table gives to a row object so the object can keep track of
 * the row that shows it. The row objects only store and return it.
 */
public class RowHandle {
	public RowHandle() {
	}
}
