// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import javax.swing.JCheckBox;

/**
 * A check box; a "|M" text suffix sets its mnemonic.
 */
public class JVCheckBox extends JCheckBox {

	public JVCheckBox() {
		super();
	}

	public JVCheckBox(String text) {
		super(JVLabel.textOf(text));
		int m = JVLabel.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
	}
}
