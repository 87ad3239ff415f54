// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Dimension;
import javax.swing.JCheckBox;

/**
 * A check box whose text wraps over several lines: setSize(width, anything) (or the width given
 * at construction) sets the width of the whole check box; line breaks in the text are kept.
 */
public class MultilineCheckBox extends JCheckBox {

	private static final int MARK_WIDTH = 24;

	private String plainText;
	private int wrapWidth;

	public MultilineCheckBox(String text) {
		this(text, false);
	}

	public MultilineCheckBox(String text, boolean selected) {
		super(text, selected);
	}

	public MultilineCheckBox(String text, int width, boolean selected) {
		super(text, selected);
		setWrapWidth(width);
	}

	public void setText(String text) {
		plainText = CommonUIFactory.textOf(text);
		int m = CommonUIFactory.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
		super.setText(plainText == null ? null
				: CommonUIFactory.wrapHtml(null, plainText, wrapWidth > MARK_WIDTH ? wrapWidth - MARK_WIDTH : 0, 0));
	}

	private void setWrapWidth(int width) {
		if (width > 0 && width != wrapWidth) {
			wrapWidth = width;
			setText(plainText);
			revalidate();
		}
	}

	/** Sets the size; the width becomes the width the text wraps in. */
	public void setSize(int width, int height) {
		setWrapWidth(width);
		super.setSize(width, height);
	}

	public void setSize(Dimension d) {
		setSize(d.width, d.height);
	}
}
