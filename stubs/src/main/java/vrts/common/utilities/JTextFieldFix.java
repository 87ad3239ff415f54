// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.JTextField;

/** A plain text field (used as the base of the console's own text fields). */
public class JTextFieldFix extends JTextField {

	public JTextFieldFix() {
		super();
	}

	public JTextFieldFix(String text) {
		super(text);
	}

	public JTextFieldFix(int columns) {
		super(columns);
	}
}
