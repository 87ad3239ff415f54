// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.JProgressBar;

/** A horizontal progress bar that shows its percentage. */
public class CommonProgressBar extends JProgressBar {

	protected CommonProgressBar() {
		super(JProgressBar.HORIZONTAL);
		setStringPainted(true);
	}

	/** A new progress bar. */
	public static CommonProgressBar getInstance() {
		return new CommonProgressBar();
	}
}
