// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A push button with text and/or an image. A "text|M" string shows the text with M as the
 * mnemonic. A key string can be stored with the button to tell its state apart from its text.
 */
public class CommonImageButton extends JButton {

	private String key;

	public CommonImageButton() {
		super();
	}

	public CommonImageButton(String text) {
		super(text);
	}

	/** A button showing the image at the URL (a blank image when it is missing). */
	public CommonImageButton(URL imageURL) {
		super(iconFor(imageURL));
	}

	/** A button showing the image at the URL and the text. */
	public CommonImageButton(URL imageURL, String text) {
		super(text, iconFor(imageURL));
	}

	/** The icon of the image at the URL; a blank 16x16 icon when there is no image. */
	static Icon iconFor(URL url) {
		if (url != null) {
			ImageIcon icon = new ImageIcon(url);
			if (icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
				return icon;
			}
		}
		return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	}

	public void setText(String text) {
		super.setText(CommonUIFactory.textOf(text));
		int m = CommonUIFactory.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
	}

	/** Stores a key that callers use to know which state the button is in. */
	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/** Where the text and image sit in the button (SwingConstants.LEFT, CENTER, RIGHT). */
	public void setAlignment(int alignment) {
		setHorizontalAlignment(alignment);
	}

	/** The space between the border and the text or image. */
	public void setPadding(Insets insets) {
		setMargin(insets);
	}

	/** Hands the event to this button's action listeners, as if the button had been pressed. */
	public void redispatch(ActionEvent event) {
		fireActionPerformed(event);
	}

	/** Toolbar look: only the image (when there is one), small margins, no focus. */
	public void setDefaultToolBarButtonLAF() {
		if (getIcon() != null) {
			setHideActionText(true);
		}
		setMargin(new Insets(1, 1, 1, 1));
		setFocusable(false);
		setRolloverEnabled(true);
		setDefaultCapable(false);
	}
}
