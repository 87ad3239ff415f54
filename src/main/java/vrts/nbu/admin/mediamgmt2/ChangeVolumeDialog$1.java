package vrts.nbu.admin.mediamgmt2;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * The panel of ChangeVolumeDialog that holds the table of the chosen volumes. Its preferred
 * height is kept to a few rows, so that a long selection scrolls inside the table instead of
 * pushing the change options out of the dialog.
 */
class ChangeVolumeDialog$1 extends JPanel {
	private static final int MAX_PREFERRED_HEIGHT = 150;

	ChangeVolumeDialog$1(ChangeVolumeDialog dialog) {
		super();
	}

	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		return new Dimension(d.width, Math.min(d.height, MAX_PREFERRED_HEIGHT));
	}
}
