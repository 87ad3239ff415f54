// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

/**
 * A view that displays data of a management application (such as its topology), registered with
 * the application's actions.
 */
public interface DataDisplayer {
}
