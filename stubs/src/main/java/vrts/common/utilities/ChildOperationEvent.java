// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.EventObject;

/** Tells a ChildOperationListener how a child operation ended. */
public class ChildOperationEvent extends EventObject {
	/** 0, as the callers read it (PanelStep4, NBCatalogConfigWizard.getOperationOutcome). */
	public static final int SUCCESS = 0;
	public static final int FAILURE = 1;
	public static final int UNKNOWN = 2;

	private final int outcome;

	public ChildOperationEvent(Object source, int outcome) {
		super(source);
		this.outcome = outcome;
	}

	/** UNKNOWN, SUCCESS or FAILURE. */
	public int getOperationOutcome() {
		return outcome;
	}
}
