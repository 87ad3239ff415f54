// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Image;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * A push button showing an image with a bold title and a description beside it, wrapped over
 * several lines. Border styles: 0 none, 1 etched line, 2 raised. Border visibility: 0 shown
 * while the mouse is over the button, 1 always shown, 2 never shown.
 */
public class MultilineImageButton extends CommonImageButton {

	private final String title;
	private final String description;
	private final int textGap;
	private int preferredWidth;
	private Insets padding = new Insets(2, 2, 2, 2);
	private int borderStyle = 2;
	private int borderVisibility;
	private boolean mouseOver;

	public MultilineImageButton(Image image, String title, String description, int imageSpacing, int textGap) {
		super();
		this.title = CommonUIFactory.textOf(title);
		this.description = description;
		this.textGap = textGap;
		setIcon(new ImageIcon(image != null ? image : new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)));
		setIconTextGap(Math.max(0, imageSpacing));
		setHorizontalAlignment(SwingConstants.LEFT);
		setVerticalAlignment(SwingConstants.TOP);
		setVerticalTextPosition(SwingConstants.TOP);
		setContentAreaFilled(false);
		setFocusPainted(true);
		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				mouseOver = true;
				updateBorder();
			}

			public void mouseExited(MouseEvent e) {
				mouseOver = false;
				updateBorder();
			}
		});
		updateText();
		updateBorder();
	}

	/** The width of the whole button; the text wraps to fit it. */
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
	}

	/** 0 border shown while the mouse is over the button, 1 always, 2 never. */
	public void setBorderVisibility(int visibility) {
		borderVisibility = visibility;
		updateBorder();
	}

	private void updateBorder() {
		boolean show = borderVisibility == 1 || (borderVisibility == 0 && mouseOver);
		Border outer = null;
		if (borderStyle == 1) {
			outer = BorderFactory.createEtchedBorder();
		} else if (borderStyle == 2) {
			outer = BorderFactory.createRaisedBevelBorder();
		}
		// the space of the border is kept while it is hidden, so the text does not move
		Border shown = outer != null && show ? outer
				: BorderFactory.createEmptyBorder(2, 2, 2, 2);
		Border inner = BorderFactory.createEmptyBorder(padding.top, padding.left, padding.bottom, padding.right);
		setBorder(BorderFactory.createCompoundBorder(shown, inner));
		repaint();
	}

	private void updateText() {
		int textWidth = 0;
		if (preferredWidth > 0) {
			textWidth = preferredWidth - padding.left - padding.right - 4 - getIcon().getIconWidth() - getIconTextGap();
			textWidth = Math.max(40, textWidth);
		}
		super.setText(CommonUIFactory.wrapHtml(title, description, textWidth, textGap));
		revalidate();
	}
}
