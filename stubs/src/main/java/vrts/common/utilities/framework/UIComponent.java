// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import vrts.common.swing.BusyAnimation;
import vrts.common.swing.BusyWorker;
import vrts.common.swing.MessageDisplayer;

/**
 * Panel of an application in the console. It holds the application's content, can show itself
 * busy (a turning wheel over the window, input blocked) while work runs in the background, and
 * shows messages to the user in dialogs over itself.
 */
public class UIComponent extends JPanel {

	/** True while the busy animation is shown. */
	protected boolean busyShowing_ = false;

	private Component content_ = null;
	private BusyAnimation busyAnimation_ = null;
	private MessageDisplayer messageDisplayer_ = null;

	public UIComponent() {
		super(new BorderLayout());
	}

	/** Makes the panel show the given content (in place of the one shown before). */
	public void setContent(Component content) {
		if (content_ != null)
			remove(content_);
		content_ = content;
		if (content != null)
			add(content, BorderLayout.CENTER);
		revalidate();
		repaint();
	}

	/** Shows the busy animation over the window and blocks its input until hideBusyAnimation. */
	public void showBusyAnimation() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					showBusyAnimation();
				}
			});
			busyShowing_ = true;
			return;
		}
		busyShowing_ = true;
		if (busyAnimation_ == null)
			busyAnimation_ = new BusyAnimation();
		busyAnimation_.showPane(this);
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	/** Removes the busy animation; does nothing when it is not shown. */
	public void hideBusyAnimation() {
		if (!SwingUtilities.isEventDispatchThread()) {
			busyShowing_ = false;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					hideBusyAnimation();
				}
			});
			return;
		}
		busyShowing_ = false;
		if (busyAnimation_ != null)
			busyAnimation_.hidePane();
		setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * Runs worker.startWork(argument) on a background thread with the panel shown busy, then
	 * hands the result to worker.workFinished on the event thread (or calls workInterrupted when
	 * the work was interrupted or failed). The busy state is ended when this call started it.
	 */
	public void startBusyWorker(final BusyWorker worker, final Object argument) {
		final boolean wasBusy = busyShowing_;
		if (!wasBusy)
			showBusyAnimation();
		Thread thread = new Thread("UIComponent busy worker") {
			public void run() {
				Object result = null;
				boolean interrupted = false;
				try {
					result = worker.startWork(argument);
					interrupted = isInterrupted();
				} catch (RuntimeException e) {
					e.printStackTrace();
					interrupted = true;
				}
				final Object finalResult = result;
				final boolean finalInterrupted = interrupted;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (!wasBusy)
							hideBusyAnimation();
						if (finalInterrupted)
							worker.workInterrupted();
						else
							worker.workFinished(finalResult);
					}
				});
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	/** Shows messages in dialogs over this panel; the type is a JOptionPane message type. */
	public MessageDisplayer getMessageDisplayer() {
		if (messageDisplayer_ == null) {
			messageDisplayer_ = new MessageDisplayer() {
				public void showMessage(String message, String title) {
					showMessage(message, title, JOptionPane.INFORMATION_MESSAGE);
				}

				public void showMessage(final String message, final String title, final int messageType) {
					Runnable show = new Runnable() {
						public void run() {
							JOptionPane.showMessageDialog(UIComponent.this, message, title, messageType);
						}
					};
					if (SwingUtilities.isEventDispatchThread())
						show.run();
					else
						SwingUtilities.invokeLater(show);
				}
			};
		}
		return messageDisplayer_;
	}
}
