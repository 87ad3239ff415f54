// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to buttons: each button press is handed to buttonClicked, which subclasses override
 * (by default a press is ignored).
 */
public class CommonButtonAdapter implements ActionListener {

	public void actionPerformed(ActionEvent event) {
		buttonClicked(event);
	}

	/** Called for each press of a button this adapter listens to. */
	public void buttonClicked(ActionEvent event) {
	}
}
