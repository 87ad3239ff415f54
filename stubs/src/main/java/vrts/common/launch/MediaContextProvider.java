// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

/**
 * Marks a provider of the MEDIA_CONTEXT context.
 */
public interface MediaContextProvider extends ContextProvider {
}
