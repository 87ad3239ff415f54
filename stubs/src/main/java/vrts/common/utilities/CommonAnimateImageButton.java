// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.Icon;
import javax.swing.Timer;

/**
 * A button that shows an animation while it is started: the image is a strip of frames of the
 * given size (side by side or one under the other) that are shown in turn, refresh frames a
 * second. Stopped, it shows the still frame (the first one unless another is given).
 */
public class CommonAnimateImageButton extends CommonImageButton {

	private final Image image;
	private final int frameWidth;
	private final int frameHeight;
	private final int frameCount;
	private final int stillFrame;
	private int frame;
	private boolean doRepaint = true;
	private final Timer timer;

	public CommonAnimateImageButton(String imagePath, String text, int frameWidth, int frameHeight,
			int frameCount, int refresh) {
		this(imagePath, text, frameWidth, frameHeight, frameCount, refresh, 0);
	}

	public CommonAnimateImageButton(String imagePath, String text, int frameWidth, int frameHeight,
			int frameCount, int refresh, int stillFrame) {
		super(text);
		this.image = Util.getImage(Util.getURL(imagePath));
		Util.waitForImage(image, this);
		this.frameWidth = Math.max(1, frameWidth);
		this.frameHeight = Math.max(1, frameHeight);
		this.frameCount = Math.max(1, frameCount);
		this.stillFrame = Math.max(0, Math.min(stillFrame, this.frameCount - 1));
		this.frame = this.stillFrame;
		timer = new Timer(delayFor(refresh), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				frame = (frame + 1) % CommonAnimateImageButton.this.frameCount;
				if (doRepaint) {
					repaint();
				}
			}
		});
		setIcon(new FrameIcon());
		setMargin(new Insets(0, 0, 0, 0));
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusable(false);
		setSize(getPreferredSize());
	}

	private static int delayFor(int framesPerSecond) {
		return framesPerSecond <= 0 ? 100 : Math.max(20, 1000 / framesPerSecond);
	}

	/** Starts the animation. */
	public void start() {
		if (!timer.isRunning()) {
			timer.start();
		}
	}

	/** Stops the animation and shows the still frame. */
	public void stop() {
		timer.stop();
		frame = stillFrame;
		repaint();
	}

	/** Sets the speed, in frames a second. */
	public void setRefresh(int framesPerSecond) {
		timer.setDelay(delayFor(framesPerSecond));
	}

	/** Whether each new frame is painted while the animation runs. */
	public void setRepaint(boolean repaint) {
		doRepaint = repaint;
	}

	/** Paints the current frame out of the strip. */
	private class FrameIcon implements Icon {
		public int getIconWidth() {
			return frameWidth;
		}

		public int getIconHeight() {
			return frameHeight;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			int w = image.getWidth(null);
			int h = image.getHeight(null);
			if (w <= 0 || h <= 0) {
				return;
			}
			int sx = 0;
			int sy = 0;
			if (w >= frameWidth * frameCount) {
				sx = frame * frameWidth;
			} else if (h >= frameHeight * frameCount) {
				sy = frame * frameHeight;
			} else {
				g.drawImage(image, x, y, frameWidth, frameHeight, null);
				return;
			}
			g.drawImage(image, x, y, x + frameWidth, y + frameHeight, sx, sy, sx + frameWidth, sy + frameHeight, null);
		}
	}
}
