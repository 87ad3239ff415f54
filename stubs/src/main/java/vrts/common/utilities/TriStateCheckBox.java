// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * A check box with three states: 0 unchecked, 1 mixed (the hosts or objects edited together
 * differ), 2 checked. The mixed state is only used while tri-state behaviour is on; it is drawn
 * as a box with a small square in it. A click on a mixed box checks it.
 */
public class TriStateCheckBox extends JCheckBox {

	public static final int UNCHECKED = 0;
	public static final int MIXED = 1;
	public static final int CHECKED = 2;

	private boolean triStateBehavior;
	private boolean mixed;

	public TriStateCheckBox(String text) {
		super(CommonUIFactory.textOf(text));
		setIcon(new MixedIcon());
		setModel(new ToggleButtonModel() {
			public void setSelected(boolean b) {
				// any change of the check mark by click or program leaves the mixed state
				if (mixed) {
					mixed = false;
					if (b == isSelected()) {
						fireStateChanged();
					}
				}
				super.setSelected(b);
			}
		});
		// the mnemonic is kept in the model, so it is set once the model is in place
		int m = CommonUIFactory.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
	}

	/** Whether the mixed state may be used. Turning it off leaves a mixed box unchecked. */
	public void setTriStateBehavior(boolean tri) {
		triStateBehavior = tri;
		if (!tri && mixed) {
			mixed = false;
			repaint();
		}
	}

	public boolean getTriStateBehavior() {
		return triStateBehavior;
	}

	/** 0 unchecked, 1 mixed, 2 checked. */
	public int getState() {
		if (mixed) {
			return MIXED;
		}
		return isSelected() ? CHECKED : UNCHECKED;
	}

	/** Sets 0 unchecked, 1 mixed (only with tri-state behaviour on), or 2 checked. */
	public void setState(int state) {
		if (state == MIXED) {
			if (!triStateBehavior) {
				return;
			}
			setSelected(false);
			mixed = true;
			repaint();
		} else {
			setSelected(state == CHECKED);
		}
	}

	/** Whether the box shows the mixed state. */
	public boolean isTriState() {
		return mixed;
	}

	/** The look-and-feel's check box, with a square drawn in it for the mixed state. */
	private class MixedIcon implements Icon {
		private Icon base() {
			return UIManager.getIcon("CheckBox.icon");
		}

		public int getIconWidth() {
			Icon b = base();
			return b == null ? 13 : b.getIconWidth();
		}

		public int getIconHeight() {
			Icon b = base();
			return b == null ? 13 : b.getIconHeight();
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			Icon b = base();
			int w = getIconWidth();
			int h = getIconHeight();
			if (b != null) {
				b.paintIcon(c, g, x, y);
			} else {
				g.setColor(Color.white);
				g.fillRect(x, y, w, h);
				g.setColor(Color.darkGray);
				g.drawRect(x, y, w - 1, h - 1);
			}
			if (mixed) {
				g.setColor(isEnabled() ? Color.darkGray : Color.gray);
				g.fillRect(x + w / 4 + 1, y + h / 4 + 1, w / 2 - 1, h / 2 - 1);
			}
		}
	}
}
