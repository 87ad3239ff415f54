// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import javax.swing.JMenu;

/**
 * A menu; a "|M" text suffix sets its mnemonic.
 */
public class JVMenu extends JMenu {

	public JVMenu(String text) {
		this(text, false);
	}

	/**
	 * @param tearOff passed on to JMenu (plain Swing ignores it)
	 */
	public JVMenu(String text, boolean tearOff) {
		super(JVLabel.textOf(text), tearOff);
		int m = JVLabel.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
	}
}
