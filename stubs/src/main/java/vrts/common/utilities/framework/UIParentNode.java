// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

/**
 * A node of the application tree that has children.
 */
public interface UIParentNode extends UIObject {

	/** Child at the index, or null when there is none there. */
	Object getChild(int index);
}
