// Replacement for the missing vrts.common.utilities.multitask library class, written from its callers in this project.
package vrts.common.utilities.multitask;

/** Describes one operation that a RecurrenceSystem runs again and again. */
public interface OperationDefinition {
	/** Whether the other definition describes the same operation. */
	boolean equals(OperationDefinition other);

	/** A copy of this definition. */
	OperationDefinition cloneIt();
}
