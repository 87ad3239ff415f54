package vrts.nbu.admin.bpmgmt;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The small icons of the policy operations.
 */
interface Icons {

    Icon NEWS_ICON = IconLoader.load(URLs.NEWS_GIF);
    Icon INSERTS_ICON = IconLoader.load(URLs.INSERTS_GIF);
    Icon DELETES_ICON = IconLoader.load(URLs.DELETES_GIF);
    Icon CHANGES_ICON = IconLoader.load(URLs.CHANGES_GIF);

    /** Loads an icon, giving a blank 16x16 icon when the image is missing. */
    class IconLoader {
	static Icon load(URL url) {
	    if (url != null) {
		ImageIcon icon = new ImageIcon(url);
		if (icon.getIconWidth() > 0)
		    return icon;
	    }
	    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	}
    }
}
