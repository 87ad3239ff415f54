// Replacement for the missing vrts.common.utilities.multitask library class, written from its callers in this project.
package vrts.common.utilities.multitask;

import java.util.EventObject;

/** One operation of a RecurrenceSystem has been carried out: its definition and result. */
public class RecurrenceEvent extends EventObject {
	private final OperationDefinition definition;
	private final Object result;

	public RecurrenceEvent(Object source, OperationDefinition definition, Object result) {
		super(source);
		this.definition = definition;
		this.result = result;
	}

	public OperationDefinition getDefinition() {
		return definition;
	}

	/** What the executor returned for the definition. */
	public Object getResult() {
		return result;
	}
}
