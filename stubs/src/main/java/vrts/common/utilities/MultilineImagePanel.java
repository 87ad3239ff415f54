// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * An image with text beside it that wraps over several lines (for notes and warnings): an
 * optional bold short text above a long text. setPreferredWidth sets the width of the whole
 * panel. Border styles: 0 none, 1 etched line (the default), 2 raised.
 */
public class MultilineImagePanel extends JPanel {

	private final JLabel label;
	private String shortText;
	private String longText;
	private final int textGap;
	private int preferredWidth;
	private Insets padding = new Insets(4, 4, 4, 4);
	private int borderStyle = 1;

	public MultilineImagePanel(Image image, String text) {
		this(image, null, text, 8, 0);
	}

	public MultilineImagePanel(Image image, String text, int imageSpacing) {
		this(image, null, text, imageSpacing, 0);
	}

	/** The image, a bold short text above a long text, the space after the image and between the texts. */
	public MultilineImagePanel(Image image, String shortText, String longText, int imageSpacing, int textGap) {
		super(new BorderLayout());
		this.shortText = shortText;
		this.longText = longText;
		this.textGap = textGap;
		label = new JLabel(new ImageIcon(image != null ? image : new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)));
		label.setVerticalTextPosition(SwingConstants.TOP);
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setIconTextGap(Math.max(0, imageSpacing));
		add(label, BorderLayout.CENTER);
		updateText();
		updateBorder();
	}

	/** Replaces the long text. */
	public void setLongText(String text) {
		longText = text;
		updateText();
	}

	/** The width of the whole panel; the text wraps to fit it. */
	public void setPreferredWidth(int width) {
		preferredWidth = width;
		updateText();
	}

	/** The space between the border and the image and text. */
	public void setInternalPadding(Insets insets) {
		padding = insets == null ? new Insets(0, 0, 0, 0) : insets;
		updateBorder();
		updateText();
	}

	/** 0 no border, 1 etched line, 2 raised. */
	public void setBorderStyle(int style) {
		borderStyle = style;
		updateBorder();
		updateText();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		label.setEnabled(enabled);
	}

	public void setFont(java.awt.Font font) {
		super.setFont(font);
		if (label != null) {
			label.setFont(font);
		}
	}

	private Border outerBorder() {
		switch (borderStyle) {
		case 1:
			return BorderFactory.createEtchedBorder();
		case 2:
			return BorderFactory.createRaisedBevelBorder();
		default:
			return null;
		}
	}

	private void updateBorder() {
		Border inner = BorderFactory.createEmptyBorder(padding.top, padding.left, padding.bottom, padding.right);
		Border outer = outerBorder();
		setBorder(outer == null ? inner : BorderFactory.createCompoundBorder(outer, inner));
	}

	private void updateText() {
		int textWidth = 0;
		if (preferredWidth > 0) {
			Insets in = getInsets();
			textWidth = preferredWidth - in.left - in.right - label.getIcon().getIconWidth() - label.getIconTextGap();
			textWidth = Math.max(40, textWidth);
		}
		label.setText(CommonUIFactory.wrapHtml(shortText, longText, textWidth, textGap));
		revalidate();
		repaint();
	}

	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		if (preferredWidth > 0 && !isPreferredSizeSet()) {
			d.width = preferredWidth;
		}
		return d;
	}
}
