// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps context IDs to the providers that registered for them.
 */
public class ContextRegistry {
	private final Map<Integer, ContextProvider> providers = new HashMap<Integer, ContextProvider>();

	/**
	 * Registers the provider for the context ID, replacing an earlier one.
	 */
	public synchronized void addContextProvider(int contextID, ContextProvider provider) {
		providers.put(Integer.valueOf(contextID), provider);
	}

	public synchronized void removeContextProvider(int contextID) {
		providers.remove(Integer.valueOf(contextID));
	}

	/**
	 * The provider registered for the context ID, or null.
	 */
	public synchronized ContextProvider getContextProvider(int contextID) {
		return providers.get(Integer.valueOf(contextID));
	}
}
