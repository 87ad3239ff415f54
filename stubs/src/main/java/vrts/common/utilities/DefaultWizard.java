// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * A wizard: a dialog that shows its pages ({@link LightWizardPanel}) one at a time with Back,
 * Next, Finish, Cancel and Help buttons. Pages are found by their number. Next asks the page
 * shown for the next page's number and argument and initializes that page with it; Back goes
 * to the page the shown page names as previous; Finish and Cancel close the wizard. Subclasses
 * override the *_clicked methods to check or do more and call them on super to move on.
 * The width given is the wizard's width (page texts wrap to it); the wizard is made as tall as its
 * tallest page needs at that width (at least the height given, at most the screen's).
 * As a {@link ChildOperation} a wizard is started by a tool and tells the tool's listeners when
 * it closes.
 */
public class DefaultWizard extends CommonDialog implements DefaultWizardPanelArgSupplier, ChildOperation {

	protected CommonImageButton backButton;
	protected CommonImageButton nextButton;
	protected CommonImageButton finishButton;
	protected CommonImageButton cancelButton;
	protected CommonImageButton helpButton;

	private final List<LightWizardPanel> panels = new ArrayList<LightWizardPanel>();
	private final CardLayout cards = new CardLayout();
	private final JPanel cardPanel = new JPanel(cards) {
		public void doLayout() {
			super.doLayout();
			pageLaidOut();
		}
	};
	/** Set while a refit is queued or running (its own layouts then ask for none). */
	private boolean refitQueued = false;
	private final boolean scrolledPanels;
	private final Image image;
	private final int wizardWidth;
	private final int wizardHeight;
	private final List<ChildOperationListener> listeners = new ArrayList<ChildOperationListener>();
	private LightWizardPanel currentPanel = null;
	private HelpTopicInfo helpTopicInfo = null;
	private int outcome = ChildOperationEvent.UNKNOWN;
	/** Whether the wizard is placed over its owner each time it is shown. */
	boolean centerOnShow = true;

	/**
	 * @param parent owner window
	 * @param modal whether showing the wizard blocks until it closes
	 * @param image picture shown left of every page, or null
	 * @param panelCount number of pages expected
	 * @param width width of the wizard window
	 * @param height height of the wizard window
	 * @param scrolledPanels whether each page sits in a scroll pane
	 * @param title window title
	 */
	public DefaultWizard(Frame parent, boolean modal, Image image, int panelCount, int width, int height,
			boolean scrolledPanels, String title) {
		super(parent, title == null ? "" : title, modal);
		this.image = image;
		this.scrolledPanels = scrolledPanels;
		this.wizardWidth = width;
		this.wizardHeight = height;

		backButton = makeButton("DefaultWizard.back", "< Back");
		nextButton = makeButton("DefaultWizard.next", "Next >");
		finishButton = makeButton("DefaultWizard.finish", "Finish");
		cancelButton = makeButton("DefaultWizard.cancel", "Cancel");
		helpButton = makeButton("DefaultWizard.help", "Help");
		backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!busy()) {
					backButton_clicked();
				}
			}
		});
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!busy()) {
					nextButton_clicked();
				}
			}
		});
		finishButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!busy()) {
					// Set here as well, for subclasses whose finishButton_clicked does not call super.
					outcome = ChildOperationEvent.SUCCESS;
					finishButton_clicked();
				}
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				outcome = ChildOperationEvent.FAILURE;
				cancelButton_clicked();
			}
		});
		helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpButton_clicked();
			}
		});

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(backButton);
		buttons.add(nextButton);
		buttons.add(finishButton);
		buttons.add(cancelButton);
		buttons.add(helpButton);
		JPanel south = new JPanel(new BorderLayout());
		south.add(new JSeparator(), BorderLayout.NORTH);
		south.add(buttons, BorderLayout.CENTER);

		getContentPane().setLayout(new BorderLayout());
		if (image != null) {
			JLabel picture = new JLabel(new ImageIcon(image));
			picture.setVerticalAlignment(JLabel.TOP);
			picture.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));
			getContentPane().add(picture, BorderLayout.WEST);
		}
		getContentPane().add(cardPanel, BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);

		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Subclasses may handle closing themselves; whatever is still open afterwards
				// is cancelled.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (isVisible()) {
							clickCancelButton();
						}
					}
				});
			}
		});
		if (width > 0 && height > 0) {
			setSize(width, height);
		}
		updateButtons();
	}

	private static CommonImageButton makeButton(String key, String text) {
		return new CommonImageButton(ResourceTranslator.translateDefaultBundle(key, text));
	}

	/** While the page shown is busy, Back, Next and Finish do nothing. */
	private boolean busy() {
		return currentPanel != null && currentPanel.isBusy();
	}

	/** Adds a page; it is found afterwards by its number. */
	public void addWizardPanel(LightWizardPanel panel) {
		panel.attach(this);
		panels.add(panel);
		Component shown = panel;
		if (scrolledPanels) {
			JScrollPane scroll = new JScrollPane(new PageHolder(panel));
			scroll.setBorder(null);
			shown = scroll;
		}
		cardPanel.add(shown, String.valueOf(panels.size() - 1));
		if (currentPanel == null) {
			currentPanel = panel;
			updateButtons();
		}
	}

	/** The page with the number, or null. */
	public LightWizardPanel getPanel(int number) {
		for (int i = 0; i < panels.size(); i++) {
			if (panels.get(i).getID() == number) {
				return panels.get(i);
			}
		}
		return null;
	}

	/** The page shown. */
	public LightWizardPanel getCurrentPanel() {
		return currentPanel;
	}

	/** Initializes the page with the argument and shows it. */
	public void showWizardPanel(int number, Object argument) {
		LightWizardPanel panel = getPanel(number);
		if (panel == null) {
			return;
		}
		panel.initialize(argument);
		show(panel);
	}

	private void show(LightWizardPanel panel) {
		currentPanel = panel;
		cards.show(cardPanel, String.valueOf(panels.indexOf(panel)));
		HelpTopicInfo pageHelp = panel.getHelpTopicInfo();
		if (pageHelp != null) {
			helpTopicInfo = pageHelp;
		}
		updateButtons();
		if (isVisible()) {
			fitToPages(panel);
		}
		cardPanel.revalidate();
		cardPanel.repaint();
	}

	/**
	 * Makes the wizard tall enough for the page (for all pages when page is null) laid out at the
	 * wizard's width; the wizard never shrinks and never grows past the screen.
	 */
	private void fitToPages(LightWizardPanel page) {
		int width = getWidth() > 0 ? getWidth() : Math.max(wizardWidth, 300);
		if (getWidth() <= 0 || getHeight() <= 0) {
			setSize(width, Math.max(wizardHeight, 200));
		}
		layOut(this);
		int pageWidth = cardPanel.getWidth();
		int needed = 0;
		for (int i = 0; i < panels.size(); i++) {
			if (page == null || panels.get(i) == page) {
				needed = Math.max(needed, heightAt(panels.get(i), pageWidth));
			}
		}
		int height = needed + getHeight() - cardPanel.getHeight();
		Rectangle screen = GraphicsEnvironment.isHeadless() ? null
				: GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		if (screen != null) {
			height = Math.min(height, screen.height);
		}
		if (height > getHeight()) {
			setSize(width, height);
			layOut(this);
		}
	}

	/** A page that has grown (rows, texts shown after a step) makes the shown wizard taller. */
	private void pageLaidOut() {
		LightWizardPanel page = currentPanel;
		if (page != null && !refitQueued && isVisible() && page.getPreferredSize().height > cardPanel.getHeight()) {
			refitQueued = true;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (isVisible() && currentPanel != null) {
						fitToPages(currentPanel);
					}
					refitQueued = false;
				}
			});
		}
	}

	/** The height the page takes when laid out at the width (its texts wrapped there). */
	private static int heightAt(Component page, int width) {
		int height = page.getPreferredSize().height;
		// Wrapped texts know their height only once they have their width: lay out again until
		// the height settles.
		for (int i = 0; i < 4; i++) {
			page.setSize(width, height);
			layOut(page);
			int h = page.getPreferredSize().height;
			if (h == height) {
				break;
			}
			height = h;
		}
		return height;
	}

	/** Lays out the component and everything inside it (also before the wizard is on screen). */
	private static void layOut(Component c) {
		if (c instanceof Container) {
			Container k = (Container) c;
			k.doLayout();
			for (int i = 0; i < k.getComponentCount(); i++) {
				layOut(k.getComponent(i));
			}
		}
	}

	/**
	 * Holds a page in its scroll pane: the page takes the pane's width (its texts wrap there)
	 * and scrolls up and down only.
	 */
	private final class PageHolder extends JPanel implements Scrollable {
		PageHolder(Component page) {
			super(new BorderLayout());
			add(page, BorderLayout.CENTER);
		}

		public void doLayout() {
			super.doLayout();
			pageLaidOut();
		}

		public Dimension getPreferredScrollableViewportSize() {
			return getPreferredSize();
		}

		public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction) {
			return 16;
		}

		public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction) {
			return orientation == SwingConstants.VERTICAL ? visible.height : visible.width;
		}

		public boolean getScrollableTracksViewportWidth() {
			return true;
		}

		public boolean getScrollableTracksViewportHeight() {
			return getParent() instanceof JViewport && getParent().getHeight() > getPreferredSize().height;
		}
	}

	/** Shows the page (initialized with the argument) and then the wizard. */
	public void setVisible(int number, Object argument) {
		showWizardPanel(number, argument);
		setVisible(true);
	}

	/** Sets Back, Next and Finish from what the page shown allows. */
	void updateButtons() {
		LightWizardPanel p = currentPanel;
		backButton.setEnabled(p != null && p.getPreviousPanel() >= 0 && getPanel(p.getPreviousPanel()) != null);
		nextButton.setEnabled(p != null && p.getNextPanel() >= 0 && getPanel(p.getNextPanel()) != null);
		finishButton.setEnabled(p != null && p.canFinishHere());
		cancelButton.setEnabled(true);
		helpButton.setEnabled(helpTopicInfo != null || (p != null && p.helpPageAvailableHere()));
		if (nextButton.isEnabled()) {
			getRootPane().setDefaultButton(nextButton);
		} else if (finishButton.isEnabled()) {
			getRootPane().setDefaultButton(finishButton);
		}
	}

	void setButtonsEnabled(boolean enabled) {
		backButton.setEnabled(enabled);
		nextButton.setEnabled(enabled);
		finishButton.setEnabled(enabled);
		cancelButton.setEnabled(enabled);
		helpButton.setEnabled(enabled);
	}

	/** Goes to the next page, initialized with the shown page's argument. */
	public void nextButton_clicked() {
		LightWizardPanel from = currentPanel;
		if (from == null) {
			return;
		}
		LightWizardPanel to = getPanel(from.getNextPanel());
		if (to == null || to == from) {
			return;
		}
		Object argument = from.getNextArgument();
		to.setPreviousPanel(from.getID());
		// Through showWizardPanel, so that a wizard overriding it sees every page change.
		showWizardPanel(from.getNextPanel(), argument);
	}

	/** Goes back to the page the shown page names as previous (it is not initialized again). */
	public void backButton_clicked() {
		LightWizardPanel from = currentPanel;
		if (from == null) {
			return;
		}
		LightWizardPanel to = getPanel(from.getPreviousPanel());
		if (to != null && to != from) {
			show(to);
		}
	}

	/** Closes the wizard as completed. */
	public void finishButton_clicked() {
		outcome = ChildOperationEvent.SUCCESS;
		setVisible(false);
		cleanup();
	}

	/** Closes the wizard as cancelled. */
	public void cancelButton_clicked() {
		if (outcome == ChildOperationEvent.UNKNOWN) {
			outcome = ChildOperationEvent.FAILURE;
		}
		setVisible(false);
		cleanup();
	}

	/** Shows the help topic of the wizard (or of the page shown). */
	public void helpButton_clicked() {
		HelpTopicInfo info = helpTopicInfo;
		if (currentPanel != null && currentPanel.getHelpTopicInfo() != null) {
			info = currentPanel.getHelpTopicInfo();
		}
		if (info != null) {
			Util.showHelpTopic(info.helpSet, info.helpTopic, this);
		}
	}

	/** Acts as if Cancel was pressed. */
	public void clickCancelButton() {
		cancelButton.doClick();
	}

	/** Sets the help topic; only the Help button follows (the page may have set the others). */
	public void setHelpTopicInfo(HelpTopicInfo info) {
		helpTopicInfo = info;
		helpButton.setEnabled(helpTopicInfo != null || (currentPanel != null && currentPanel.helpPageAvailableHere()));
	}

	public HelpTopicInfo getHelpTopicInfo() {
		return helpTopicInfo;
	}

	/** Shows the wait cursor over the whole wizard (or the normal one). */
	public void setWaitCursor(boolean wait) {
		setCursor(Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	/** Lets every page release what it holds; called when the wizard closes. */
	protected void cleanup() {
		for (int i = 0; i < panels.size(); i++) {
			panels.get(i).cleanup();
		}
	}

	public int getPreferredPanelWidth() {
		int width = wizardWidth > 0 ? wizardWidth : getWidth();
		if (image != null) {
			width -= Math.max(0, new ImageIcon(image).getIconWidth()) + 10;
		}
		Insets insets = getInsets();
		return Math.max(100, width - insets.left - insets.right);
	}

	public boolean isWizardUsingCommonImage() {
		return image != null;
	}

	public JDialog getParentDialog() {
		return this;
	}

	// ---- ChildOperation --------------------------------------------------------

	public void addChildOperationListener(ChildOperationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeChildOperationListener(ChildOperationListener listener) {
		listeners.remove(listener);
	}

	/** Starts the wizard: shows the page numbered startPanel, initialized with input. */
	public void startChildOperation(Object input, int startPanel) {
		// A number that names no page (callers pass -1) starts on the first page.
		if (getPanel(startPanel) == null && !panels.isEmpty()) {
			startPanel = panels.get(0).getID();
		}
		setVisible(startPanel, input);
	}

	/**
	 * How the wizard ended, for the listeners: ChildOperationEvent.SUCCESS after Finish,
	 * FAILURE after Cancel, UNKNOWN otherwise.
	 */
	protected int getOperationOutcome() {
		return outcome;
	}

	/** Tells the listeners that the wizard has ended. */
	public void notifyChildOperationListeners() {
		ChildOperationEvent event = new ChildOperationEvent(this, getOperationOutcome());
		ChildOperationListener[] copy = listeners.toArray(new ChildOperationListener[listeners.size()]);
		for (int i = 0; i < copy.length; i++) {
			copy[i].childOperationFinished(event);
		}
	}

	/** Hiding a shown wizard tells the listeners that it has ended. */
	public void setVisible(boolean visible) {
		boolean wasVisible = isVisible();
		if (visible && !wasVisible) {
			outcome = ChildOperationEvent.UNKNOWN;
			fitToPages(null);
			if (centerOnShow && getOwner() != null) {
				setLocationRelativeTo(getOwner());
			}
		}
		super.setVisible(visible);
		if (!visible && wasVisible) {
			notifyChildOperationListeners();
		}
	}

	/** Writes a debug line when the debug level is on. */
	public void debugPrintln(int level, String message) {
		Debug.println(level, getClass().getName() + "-> " + message);
	}

	/** Writes an error line to the debug output. */
	public void errorPrintln(String message) {
		Debug.println(getClass().getName() + "-> ERROR: " + message);
	}
}
