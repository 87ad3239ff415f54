// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

/**
 * An application that can be moved to a context and registers itself for the context IDs it serves.
 */
public interface ContextProvider {

	void setContext(Context context);

	void registerAsContextProvider(ContextRegistry registry);

	void unregisterAsContextProvider(ContextRegistry registry);
}
