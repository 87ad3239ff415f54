// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Base top-level window of the console.
 */
public class CommonFrame extends JFrame {

	public CommonFrame() {
		this("");
	}

	public CommonFrame(String title) {
		super(title);
	}

	/** Makes the button the one that Enter presses. */
	public void setDefaultButton(JButton button) {
		getRootPane().setDefaultButton(button);
	}
}
