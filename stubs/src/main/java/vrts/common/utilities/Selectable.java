// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/** Selection states of things that may be wholly, partly or not at all selected. */
public interface Selectable {
	int DESELECTED = 0;
	int SOME_SELECTED = 1;
	int FULLY_SELECTED = 2;
}
