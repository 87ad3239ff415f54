package vrts.nbu.admin.common;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A label in a sunken border that shows a value the user cannot edit (a host name, for
 * instance). It keeps the height of one line of text when its text is empty.
 */
public class BorderedLabel extends JLabel {

	public BorderedLabel(String text) {
		super(text);
		setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLoweredBevelBorder(),
				BorderFactory.createEmptyBorder(1, 3, 1, 3)));
	}

	/** Sets the color of the text. */
	public void setTextColor(Color color) {
		setForeground(color);
	}

	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		int lineHeight = getFontMetrics(getFont()).getHeight()
				+ getInsets().top + getInsets().bottom;
		return new Dimension(d.width, Math.max(d.height, lineHeight));
	}
}
