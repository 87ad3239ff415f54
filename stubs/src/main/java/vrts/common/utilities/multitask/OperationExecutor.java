// Replacement for the missing vrts.common.utilities.multitask library class, written from its callers in this project.
package vrts.common.utilities.multitask;

/** Carries out operation definitions for a RecurrenceSystem. */
public interface OperationExecutor {
	/** Carries out the operation and returns its result. */
	Object execute(OperationDefinition definition);

	/** Pretends to carry out the operation (for trying the system out) and returns a result. */
	Object executePseudo(OperationDefinition definition);

	/** A new executor of the same kind, for use on another thread. */
	OperationExecutor cloneIt();
}
