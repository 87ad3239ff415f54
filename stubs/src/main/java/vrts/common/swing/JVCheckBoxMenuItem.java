// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * A check box menu item driven by an action; a text set with a "|M" (or "|M|key stroke") suffix
 * shows without it and gets M as its mnemonic.
 */
public class JVCheckBoxMenuItem extends JCheckBoxMenuItem {

	public JVCheckBoxMenuItem(Action action) {
		super(action);
	}

	public JVCheckBoxMenuItem(Action action, boolean selected) {
		super(action);
		setSelected(selected);
	}

	public void setText(String text) {
		super.setText(JVLabel.textOf(text));
		int m = JVLabel.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
	}
}
