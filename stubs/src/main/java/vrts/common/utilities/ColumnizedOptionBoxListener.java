// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/** Hears when the user asks a ColumnizedOptionBox for its list (before the list is shown). */
public interface ColumnizedOptionBoxListener {
	/** The user pressed the box's button; the list dialog opens after this returns. */
	void onSelect(ColumnizedOptionBox columnizedOptionBox);
}
