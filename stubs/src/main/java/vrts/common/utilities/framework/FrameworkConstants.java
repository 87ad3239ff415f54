// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

/**
 * Constants of the framework shared by its applications.
 */
public interface FrameworkConstants {
}
