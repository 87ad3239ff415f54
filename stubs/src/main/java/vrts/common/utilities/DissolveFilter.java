// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

/**
 * Image filter that makes an image look disabled: every pixel is turned grey
 * and partly see-through (dissolved into the background).
 */
public class DissolveFilter extends RGBImageFilter {
	private final int alphaPercent;

	/** A filter keeping the given percentage (0-100) of each pixel's opacity. */
	public DissolveFilter(int alphaPercent) {
		this.alphaPercent = Math.max(0, Math.min(100, alphaPercent));
		canFilterIndexColorModel = true;
	}

	public int filterRGB(int x, int y, int rgb) {
		int a = (rgb >>> 24) & 0xff;
		int r = (rgb >> 16) & 0xff;
		int g = (rgb >> 8) & 0xff;
		int b = rgb & 0xff;
		int grey = (r * 30 + g * 59 + b * 11) / 100;
		// lighten the grey so it reads as disabled on a light background
		grey = 255 - (255 - grey) * 2 / 3;
		a = a * alphaPercent / 100;
		return (a << 24) | (grey << 16) | (grey << 8) | grey;
	}

	/** A grey, half see-through copy of the image. */
	public static Image createDisabledImage(Image image) {
		if (image == null) {
			return null;
		}
		FilteredImageSource src = new FilteredImageSource(image.getSource(), new DissolveFilter(50));
		return Toolkit.getDefaultToolkit().createImage(src);
	}
}
