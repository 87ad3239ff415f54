// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import javax.swing.JComponent;

/**
 * Shows an image at its own size. The image is loaded completely when the canvas is made, so
 * the canvas has the image's size at once; a missing image gives an empty 16x16 canvas.
 */
public class LightImageCanvas extends JComponent {

	private final Image image;

	/** The canvas for the image; the component is used to wait for the image to load. */
	public LightImageCanvas(Image image, Component observer) {
		this.image = image != null ? image : new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		Util.waitForImage(this.image, observer != null ? observer : this);
		int w = this.image.getWidth(null);
		int h = this.image.getHeight(null);
		Dimension d = new Dimension(w > 0 ? w : 16, h > 0 ? h : 16);
		setPreferredSize(d);
		setSize(d);
	}

	protected void paintComponent(Graphics g) {
		int x = Math.max(0, (getWidth() - image.getWidth(null)) / 2);
		int y = Math.max(0, (getHeight() - image.getHeight(null)) / 2);
		g.drawImage(image, x, y, this);
	}
}
