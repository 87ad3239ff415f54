// Replacement for the missing third-party pv.jfcx widget library class, written from its callers in this project.
package pv.jfcx;

import javax.swing.JTextField;

/**
 * A plain one-line edit field.
 */
public class JPVEdit extends JTextField {

	public JPVEdit() {
		super();
	}
}
