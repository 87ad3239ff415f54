package vrts.nbu.admin.common;

import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JLabel;

/**
 * A label that is as wide as the widest of a set of labels, so that the fields to the right
 * of a column of such labels line up.
 */
public class AlignmentLabel extends JLabel {

	/** Texts of all the labels of the column (this label's text among them). */
	private String[] alignTexts_;

	/**
	 * @param text        the text of this label
	 * @param alignTexts  the texts of all labels of the column
	 */
	public AlignmentLabel(String text, String[] alignTexts) {
		super(text);
		alignTexts_ = (alignTexts == null) ? new String[0] : alignTexts;
	}

	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		FontMetrics fm = getFontMetrics(getFont());
		int own = (getText() == null) ? 0 : fm.stringWidth(getText());
		int widest = own;
		for (int i = 0; i < alignTexts_.length; i++) {
			if (alignTexts_[i] != null) {
				widest = Math.max(widest, fm.stringWidth(alignTexts_[i]));
			}
		}
		return new Dimension(d.width + (widest - own), d.height);
	}

	public Dimension getMinimumSize() {
		return getPreferredSize();
	}
}
