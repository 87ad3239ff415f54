// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

/**
 * An object that names the object really carrying out the actions asked of it.
 */
public interface ActionTarget {

	/** The object that implements the actions; usually the object itself. */
	Object getTarget();
}
