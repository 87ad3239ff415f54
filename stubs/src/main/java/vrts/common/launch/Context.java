// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

/**
 * The place a console opens at: an ID from ContextConstants.
 */
public class Context implements ContextConstants {
	private final int contextID;

	public Context(int contextID) {
		this.contextID = contextID;
	}

	public int getContextID() {
		return contextID;
	}

	public String toString() {
		return "Context[" + contextID + "]";
	}
}
