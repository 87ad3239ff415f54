// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

/**
 * An object of the configuration (such as a storage unit) handled by the configuration views.
 */
public interface ConfigInfoInf {
}
