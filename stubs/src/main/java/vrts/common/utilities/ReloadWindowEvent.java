// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Window;
import java.awt.event.WindowEvent;

/**
 * A window activation sent by the program itself to ask the window's views to reload their data
 * (an ordinary activation does not reload).
 */
public class ReloadWindowEvent extends WindowEvent {

	public ReloadWindowEvent(Window source) {
		super(source, WindowEvent.WINDOW_ACTIVATED);
	}
}
