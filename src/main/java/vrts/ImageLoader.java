package vrts;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

/**
 * Loads images named by classpath resource paths (the GF_ constants). The component is used to
 * wait until the image is fully loaded. An image that is missing or cannot be read gives a blank
 * 16x16 placeholder, so a caller never gets null.
 */
public class ImageLoader {

    private static final int PLACEHOLDER_SIZE = 16;

    public ImageLoader() {
    }

    /**
     * Returns the image at the resource path resName, loaded completely, or a blank placeholder.
     */
    public synchronized Image getImage(String resName, Component component) {
        URL url = null;
        if (resName != null) {
            String path = resName.startsWith("/") ? resName.substring(1) : resName;
            url = ImageLoader.class.getClassLoader().getResource(path);
        }
        if (url == null) {
            return createPlaceholder();
        }

        Image image = Toolkit.getDefaultToolkit().getImage(url);
        MediaTracker tracker = new MediaTracker(component);
        tracker.addImage(image, 0);
        try {
            tracker.waitForID(0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (tracker.isErrorID(0)) {
            return createPlaceholder();
        }
        return image;
    }

    private static Image createPlaceholder() {
        return new BufferedImage(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, BufferedImage.TYPE_INT_ARGB);
    }
}
