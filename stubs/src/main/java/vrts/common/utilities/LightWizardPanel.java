// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Cursor;

import javax.swing.JPanel;

/**
 * One page of a wizard ({@link DefaultWizard}). A page has a number (its id) by which the wizard
 * finds it; the page says which page comes next and which before, whether Finish is allowed on
 * it and what argument the next page's {@link #initialize(Object)} gets. Once the page is added
 * to a wizard, the wizard's buttons are reachable through the protected button fields.
 */
public class LightWizardPanel extends JPanel {

	/** Number of the page in its wizard. */
	protected int id;

	protected CommonImageButton backButton;
	protected CommonImageButton nextButton;
	protected CommonImageButton finishButton;
	protected CommonImageButton cancelButton;
	protected CommonImageButton helpButton;

	/** The wizard that holds the page, once added. */
	DefaultWizard wizard;

	/** True until the page sets it false, when it is shown for the first time (it then fills its defaults). */
	protected boolean firstTimeShown = true;

	/** Page shown by Back; -2 until set, meaning "the page numbered one less". */
	private int previousPanel = -2;

	public LightWizardPanel(int id) {
		this.id = id;
	}

	/** Number of the page in its wizard. */
	public int getID() {
		return id;
	}

	/** Called by the wizard when the page is added: gives the page the wizard's buttons. */
	void attach(DefaultWizard owner) {
		wizard = owner;
		backButton = owner.backButton;
		nextButton = owner.nextButton;
		finishButton = owner.finishButton;
		cancelButton = owner.cancelButton;
		helpButton = owner.helpButton;
	}

	/**
	 * Called each time the wizard moves forward to this page (or shows it directly), with the
	 * argument the previous page gave ({@link #getNextArgument()}).
	 */
	public void initialize(Object argument) {
	}

	/** Number of the page that Next goes to; -1 when there is none. */
	public int getNextPanel() {
		if (wizard != null && wizard.getPanel(id + 1) != null) {
			return id + 1;
		}
		return -1;
	}

	/** Number of the page that Back goes to; -1 when there is none. */
	public int getPreviousPanel() {
		if (previousPanel != -2) {
			return previousPanel;
		}
		if (wizard != null && wizard.getPanel(id - 1) != null) {
			return id - 1;
		}
		return -1;
	}

	/** Sets the page that Back goes to; -1 turns Back off on this page. */
	public void setPreviousPanel(int previous) {
		previousPanel = previous;
		if (wizard != null && wizard.getCurrentPanel() == this) {
			wizard.updateButtons();
		}
	}

	/** Whether Finish may be pressed on this page; by default on the last page. */
	public boolean canFinishHere() {
		return getNextPanel() == -1;
	}

	/** Argument handed to the next page's initialize(). */
	public Object getNextArgument() {
		return null;
	}

	/** Releases what the page holds; called when the wizard closes. */
	public void cleanup() {
	}

	/** Whether the page is busy (the wizard then ignores the buttons). */
	public boolean isBusy() {
		return false;
	}

	/** Help topic of the page, or null. */
	public HelpTopicInfo getHelpTopicInfo() {
		return null;
	}

	/** Whether the page has help (the Help button is then enabled). */
	public boolean helpPageAvailableHere() {
		return getHelpTopicInfo() != null;
	}

	/**
	 * Enables or disables one of the wizard's buttons, given by its number
	 * ({@link DefaultWizardConstants#BACK_BUTTON} ...).
	 */
	public void setEnabled(int buttonID, boolean enabled) {
		CommonImageButton button = buttonFor(buttonID);
		if (button != null) {
			button.setEnabled(enabled);
		}
	}

	private CommonImageButton buttonFor(int buttonID) {
		switch (buttonID) {
		case DefaultWizardConstants.BACK_BUTTON:
			return backButton;
		case DefaultWizardConstants.NEXT_BUTTON:
			return nextButton;
		case DefaultWizardConstants.CANCEL_BUTTON:
			return cancelButton;
		case DefaultWizardConstants.FINISH_BUTTON:
			return finishButton;
		case DefaultWizardConstants.HELP_BUTTON:
			return helpButton;
		default:
			return null;
		}
	}

	/**
	 * Turns user input on the page and the wizard's buttons off or on; when on, the buttons
	 * follow the page's navigation again.
	 */
	public void setInputEnabled(boolean enabled) {
		setEnabled(enabled);
		if (wizard != null) {
			if (enabled) {
				wizard.updateButtons();
			} else {
				wizard.setButtonsEnabled(false);
			}
		}
	}

	/** Shows the wait cursor over the page (or the normal one). */
	public void setWaitCursor(boolean wait) {
		setCursor(Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	/** Like setWaitCursor, returning the cursor that was shown before. */
	public Cursor showWaitCursor(boolean wait) {
		Cursor old = getCursor();
		setWaitCursor(wait);
		return old;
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
