// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.EventObject;

/** The user asked to see the details of what is selected in the source (e.g. a table). */
public class DrillDownEvent extends EventObject {
	public DrillDownEvent(Object source) {
		super(source);
	}
}
