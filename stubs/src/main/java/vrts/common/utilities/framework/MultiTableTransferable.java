// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

/**
 * Several exported tables one after the other.
 */
public class MultiTableTransferable extends MultiExportTransferable {

	public MultiTableTransferable(AbstractTableTransferable[] tables) {
		super(tables);
	}
}
