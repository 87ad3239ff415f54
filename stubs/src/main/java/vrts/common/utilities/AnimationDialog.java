// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Dialog with a small animation in its middle, for "working..." messages. The animation image
 * is a strip of frames side by side, each frameWidth x frameHeight; it plays while the dialog
 * shows.
 */
public class AnimationDialog extends CommonDialog {

	/** The animation shown in the middle of the dialog. */
	protected Animation animation;

	public AnimationDialog(Window owner, boolean modal, String imagePath, int frames, int frameWidth, int frameHeight) {
		super(owner, "", modal);
		animation = new Animation(Util.getImage(Util.getURL(imagePath)), frames, frameWidth, frameHeight);
		getContentPane().add(animation, BorderLayout.CENTER);
	}

	public void setVisible(boolean visible) {
		animation.setRunning(visible);
		super.setVisible(visible);
	}

	public void dispose() {
		animation.setRunning(false);
		super.dispose();
	}

	/** Paints one frame of the strip after the other. */
	public static class Animation extends JComponent {

		private static final int DELAY = 100;

		private final Image strip;
		private final int frames;
		private final int frameWidth;
		private final int frameHeight;
		private final Timer timer;
		private int frame = 0;
		private boolean repaint = false;

		Animation(Image strip, int frames, int frameWidth, int frameHeight) {
			this.strip = strip;
			this.frames = Math.max(1, frames);
			this.frameWidth = Math.max(1, frameWidth);
			this.frameHeight = Math.max(1, frameHeight);
			timer = new Timer(DELAY, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					frame = (frame + 1) % Animation.this.frames;
					if (repaint) {
						repaint();
					}
				}
			});
			setPreferredSize(new Dimension(this.frameWidth, this.frameHeight));
		}

		/** Whether each new frame is painted as it comes (true) or only on the next paint. */
		public void setRepaint(boolean repaint) {
			this.repaint = repaint;
		}

		void setRunning(boolean running) {
			if (running) {
				timer.start();
			} else {
				timer.stop();
			}
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			int x = (getWidth() - frameWidth) / 2;
			int y = (getHeight() - frameHeight) / 2;
			int sx = frame * frameWidth;
			g.drawImage(strip, x, y, x + frameWidth, y + frameHeight, sx, 0, sx + frameWidth, frameHeight, this);
		}
	}
}
