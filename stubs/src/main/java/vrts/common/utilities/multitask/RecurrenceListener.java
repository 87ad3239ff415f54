// Replacement for the missing vrts.common.utilities.multitask library class, written from its callers in this project.
package vrts.common.utilities.multitask;

import java.util.EventListener;

/**
 * Told by a RecurrenceSystem about its work. The calls come on the system's
 * own threads, not on the event dispatch thread.
 */
public interface RecurrenceListener extends EventListener {
	/** One operation has been carried out. */
	void recurrenceEventFinished(RecurrenceEvent event);

	/** All operations of a round are done; time is when (System.currentTimeMillis()). */
	void recurrenceActivityFinished(long time);
}
