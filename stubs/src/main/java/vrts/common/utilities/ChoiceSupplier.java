// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/** Supplies the current choices for a pick list (asked each time the list is shown). */
public interface ChoiceSupplier {
	/** The choices, or null when there are none yet. */
	String[] getChoices();
}
