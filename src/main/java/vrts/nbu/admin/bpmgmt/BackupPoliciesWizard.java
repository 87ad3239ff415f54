/*
 * Runs a ten-page dialog that collects a new backup policy's name, clients, file paths, backup
 * types, rotation and schedule windows. start() registers with the collection's model and
 * initializes every page, restart() resets the pages and reopens the class page, and stop() cleans
 * them up and unregisters. classTypeChanged reads classCollection, so it needs start() to have run
 * first. The data accessors cast panels at fixed indices of the pages array, choosing the file and
 * backup-type pages by whether the class type is a database type. The wizard also serves as view
 * and message logger for its pages, delegating to an outer view while hidden, and reports finish
 * or cancel to action listeners.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.AWTEventMulticaster;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.EventListener;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightWizard;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.ClassTypeStrings;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.icache.PortalException;

public class BackupPoliciesWizard extends LightWizard implements
		BackupPoliciesView, BackupPoliciesMessageLogger, LocalizedString,
		NBUConstants, BackupPoliciesWizardConstants, BackupPolicyDialogConstants,
		EventListener {

	/**
	 * Level checked by fireWizardPropertyChange before tracing each property change.
	 */
	public static int DEBUG_LEVEL = 16;

	/**
	 * Chain of listeners built by AWTEventMulticaster, told when the wizard is finished or
	 * cancelled.
	 */
	private ActionListener actionListener = null;

	/**
	 * Owner frame created for the super constructor and read back via getParent; getFrame returns
	 * it while the wizard is visible.
	 */
	private WizardFrame frame;
	/**
	 * Outer view used by the BackupPoliciesView methods while the wizard is hidden; set by setView
	 * and may be null.
	 */
	BackupPoliciesView view;

	ClassCollection classCollection = null;
	boolean allowRestart = false;
	WizardStarter wizardStarter = null;

	/**
	 * Stays -1 until classTypeChanged receives a non-null type.
	 */
	int classType = -1;
	ClassAttributeRule classAttributeRule = null;
	ClientCounter clientCounter = null;

	/**
	 * 1 means cancelled, JOptionPane.OK_OPTION (0) means finished, so the result reads as
	 * cancelled until finish is clicked.
	 */
	private int dialogResult = 1;

	/**
	 * Carries the "classType" and "classAttributeRule" events to listeners added through
	 * addWizardPropertyChangeListener.
	 */
	PropertyChangeSupport changes = new PropertyChangeSupport(this);

	// The page indices used below are the 0-based positions in this array.
	BackupPoliciesWizardPage[] pages = new BackupPoliciesWizardPage[] {
			new BPMWizIntroPage(this), new BPMWizClassPage(this),
			new BPMWizClientPage(this), new BPMWizFilePage(this),
			new BPMWizExchangeFilePage(this), new BPMWizBackupTypePage(this),
			new BPMWizDBBackupTypePage(this), new BPMWizRotationPage(this),
			new BPMWizScheduleWindowPage(this), new BPMWizFinalePage(this), };

	public BackupPoliciesWizard() {
		// The new WizardFrame becomes this dialog's owner, which the constructor reads back
		// through getParent.
		super(new WizardFrame(), true,
				Util.getImage(URLs.BPM_WIZARD_GIF),
				10, 600, 450, false);

		setTitle(LocalizedString.BPM_WIZARD_TITLE);

		frame = (WizardFrame) getParent();
		frame.wizard = this;

		// Pages are added in array order, so each panel's index equals its array index, which the
		// fixed getPanel numbers below rely on.
		for (int i = 0; i < pages.length; i++) {
			addWizardPanel(pages[i]);
			pages[i].setBorder(BorderFactory.createEtchedBorder());
		}

		// Closing the window is treated as cancel.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				cancelButton_clicked();
			}
		});

		pack();
		setResizable(false);
	}

	void start(String node, ClassCollection classCollection,
			ClientCounter clientCounter, boolean allowRestart,
			WizardStarter wizardStarter) {

		this.classCollection = classCollection;

		// Registered before the pages are initialized; stop() removes the observer again.
		classCollection.getModel().addModelObserver(this);

		this.classAttributeRule = null;
		this.clientCounter = clientCounter;
		this.allowRestart = allowRestart;
		this.wizardStarter = wizardStarter;

		for (int i = 0; i < pages.length; i++)
			pages[i].initializePage(node, classCollection);

		// Opens on page 0, the intro page.
		setVisible(0, null);
	}

	void restart(String node) {
		for (int i = 0; i < pages.length; i++)
			pages[i].resetPage(node);

		// After every page resets, the wizard skips the intro and reopens page 1, the class page.
		showWizardPanel(1, null);
	}

	void stop() {
		for (int i = 0; i < pages.length; i++)
			pages[i].cleanupPage();

		classCollection.getModel().removeModelObserver(this);
		classCollection = null;
		clientCounter = null;
		classAttributeRule = null;
		wizardStarter = null;

		setVisible(false);
	}

	void addWizardPropertyChangeListener(PropertyChangeListener listener) {
		changes.addPropertyChangeListener(listener);
	}

	void removeWizardPropertyChangeListener(PropertyChangeListener listener) {
		changes.removePropertyChangeListener(listener);
	}

	void fireWizardPropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		if (Debug.doDebug(DEBUG_LEVEL))
			Debug.println(this, DEBUG_LEVEL,
					"fireWizardPropertyChange(): " + propertyName
							+ ", oldValue = " + oldValue + ", newValue = "
							+ newValue);
		changes.firePropertyChange(propertyName, oldValue, newValue);
	}

	void classTypeChanged(Integer oldClassType, Integer newClassType) {

		if (newClassType != null)
			this.classType = newClassType.intValue();
		else
			this.classType = -1;

		// NOTE: classType can be -1 if not set, this is OK

		fireWizardPropertyChange("classType", oldClassType, newClassType);

		ClassAttributeRule oldRule = classAttributeRule;

		ClassAttributeRules rules = classCollection.getRules();

		// With no rules the rule becomes null. Otherwise the rule is looked up by the new type,
		// which is -1 when the type was cleared.
		if (rules != null)
			classAttributeRule = rules.getRule(classType);
		else
			classAttributeRule = null;

		// NOTE: classAttributeRule can be null if not set, this is OK

		fireWizardPropertyChange("classAttributeRule", oldRule,
				classAttributeRule);
	}

	/*
	 * Data accessor methods
	 */

	int getClassType() {
		return classType;
	}

	String getClassName() {
		// Index 1 is BPMWizClassPage.
		return ((BPMWizClassPage) getPanel(1))
				.getTrimmedClassName();
	}

	ClientNode[] getClients() {
		return ((BPMWizClientPage) getPanel(2))
				.getClients();
	}

	String[] getAbsolutePaths() {
		// The page is resolved on each call, so the paths come from whichever page matches the
		// current class type.
		return ((BPMWizAbstractFileSelector) getPanel(getFilePageIndex()))
				.getAbsolutePaths();
	}

	boolean isFullBackupSelected() {
		return getBackupTypePage().isFullBackupSelected();
	}

	boolean isDifferentialBackupSelected() {
		return getBackupTypePage().isDifferentialBackupSelected();
	}

	boolean isCumulativeBackupSelected() {
		return getBackupTypePage().isCumulativeBackupSelected();
	}

	boolean isUserBackupSelected() {
		return getBackupTypePage().isUserBackupSelected();
	}

	long[] getScheduledBackupStartTimes() {
		// Index 8 is the schedule window page, which supplies all four schedule arrays.
		return ((BPMWizScheduleWindowPage) getPanel(8))
				.getScheduledBackupStartTimes();
	}

	long[] getScheduledBackupDurations() {
		return ((BPMWizScheduleWindowPage) getPanel(8))
				.getScheduledBackupDurations();
	}

	long[] getUserBackupStartTimes() {
		return ((BPMWizScheduleWindowPage) getPanel(8))
				.getUserBackupStartTimes();
	}

	long[] getUserBackupDurations() {
		return ((BPMWizScheduleWindowPage) getPanel(8))
				.getUserBackupDurations();
	}

	long getFullFrequency() {
		// Index 7 is the rotation page, which supplies the frequencies and the retention level.
		return ((BPMWizRotationPage) getPanel(7))
				.getFullFrequency();
	}

	long getIncrementalFrequency() {
		return ((BPMWizRotationPage) getPanel(7))
				.getIncrementalFrequency();
	}

	int getRetentionLevel() {
		return ((BPMWizRotationPage) getPanel(7))
				.getRetentionLevel();
	}

	ClassAttributeRule getClassAttributeRule() {
		return classAttributeRule;
	}

	/*
	 * Internal utility methods
	 */

	int getFilePageIndex() {
		int classType = getClassType();
		int filePageIndex = 3;
		// For a database class type, index 6 (BPMWizDBBackupTypePage) serves as the file selector.
		// Otherwise index 3, BPMWizFilePage, is used.
		if (ClassTypeStrings.isDataBase(classType))
			filePageIndex = 6;
		return filePageIndex;
	}

	BPMWizAbstractBackupType getBackupTypePage() {
		int classType = getClassType();
		int typePageIndex = 5;
		// Database types use index 6 here as well, so a single page answers both the file and the
		// backup-type queries.
		if (ClassTypeStrings.isDataBase(classType))
			typePageIndex = 6;
		return (BPMWizAbstractBackupType) getPanel(typePageIndex);
	}

	/*
	 * Message display methods
	 */

	void showErrorMessage(String msg) {
		showErrorMessage(msg, LocalizedString.BPM_WIZARD_TITLE);
	}

	void showErrorMessage(Dialog parent, String msg) {
		showErrorMessage(parent, msg, LocalizedString.BPM_WIZARD_TITLE);
	}

	void showErrorMessage(String msg, String title) {
		showErrorMessage(this, msg, title);
	}

	void showErrorMessage(Dialog parent, String msg, String title) {
		showMessage(parent, msg, title, JOptionPane.ERROR_MESSAGE);
	}

	void showMessage(Dialog parent, String msg, String title, int type) {
		try {
			AttentionDialog.showMessageDialog(parent, msg, title, type);
		} catch (OutOfMemoryError e) {
			// The nested catch keeps a second out-of-memory error from escaping while the first is
			// printed.
			try {
				System.out.println(e);
				e.printStackTrace(System.out);
			} catch (OutOfMemoryError e2) {
			}
		}
	}

	/*
	 * General utility methods
	 */

	public void showWizardPanel(int pageNumber, Object data) {
		super.showWizardPanel(pageNumber, data);

		BackupPoliciesWizardPage p = (BackupPoliciesWizardPage) getPanel(pageNumber);
		if (p != null) {
			// Pages that ask for a relayout are invalidated and the dialog revalidated before
			// pageShown lets the page refresh.
			if (p.forceRelayout()) {
				p.invalidate();
				validate();
			}
			p.pageShown();
		}
	}

	public void nextButton_clicked() {
		BackupPoliciesWizardPage page = (BackupPoliciesWizardPage) getCurrentPanel();
		// A page returning false keeps the wizard on that page.
		if (page != null && page.canShowNext() == false)
			return; // no-op

		super.nextButton_clicked();
	}

	public void backButton_clicked() {
		super.backButton_clicked();

		// pageShown is called on the page that is current after moving back.
		BackupPoliciesWizardPage p = (BackupPoliciesWizardPage) getCurrentPanel();
		if (p != null)
			p.pageShown();
	}

	/*
	 * BackupPoliciesView interface
	 */

	void setView(BackupPoliciesView view) {
		this.view = view;
	}

	public Frame getFrame() {
		// Child dialogs use the wizard's frame while it is visible. When it is hidden, the call
		// goes to view, which then must not be null.
		if (isVisible())
			return frame;
		return view.getFrame();
	}

	public Window getParentWindow() {
		if (isVisible())
			return this;
		return view.getParentWindow();
	}

	public void selectNode(BackupPolicyNode node) {
		if (view != null)
			view.selectNode(node);
	}

	public void expandNode(BackupPolicyNode node) {
		if (view != null)
			view.expandNode(node);
	}

	public UIArgumentSupplier getUIArgumentSupplier() {
		if (view != null)
			return view.getUIArgumentSupplier();

		return null;
	}

	public BackupPoliciesMessageLogger getMessageLogger() {
		// While visible the wizard shows messages itself. When hidden it hands off to the outer
		// view's logger, or returns null without a view.
		if (isVisible())
			return this;

		if (view != null)
			return view.getMessageLogger();

		return null;
	}

	/**
	 * Does nothing; the wizard shows no wait cursor.
	 */
	public void showBusy(boolean isBusy) {
	}

	/*
	 * BackupPoliciesMessageLogger interface
	 */

	public void logMessage(int msgType, String msg) {
		// Type 0 is shown as an error and any other value as information. BackupPoliciesUtil logs
		// portal exceptions with type 0.
		showMessage(this, msg, LocalizedString.BPM_WIZARD_TITLE,
				msgType == 0 ? JOptionPane.ERROR_MESSAGE
						: JOptionPane.INFORMATION_MESSAGE);
	}

	public void logPortalException(PortalException ex) {
		// BackupPoliciesUtil reposts the call to the event dispatch thread when needed, then calls
		// logMessage with type 0.
		BackupPoliciesUtil.logPortalExceptionMessage(this, ex);
	}

	public void logThrowable(Throwable err) {
		BackupPoliciesManager.showExceptionMessage(err, (BackupPoliciesView) this,
				LocalizedString.BPM_WIZARD_TITLE);
	}

	// Action listeners notified when the wizard is finished or cancelled.

	private Object actionListenerLock = new Object();

	public void addActionListener(ActionListener l) {
		synchronized (actionListenerLock) {
			// add returns l alone when no listener is registered yet, and a chained multicaster
			// otherwise.
			actionListener = AWTEventMulticaster.add(actionListener, l);
		}
	}

	public void removeActionListener(ActionListener l) {
		synchronized (actionListenerLock) {
			actionListener = AWTEventMulticaster.remove(actionListener, l);
		}
	}

	/*
	 * Return dialog result
	 */

	public int getResult() {
		return dialogResult;
	}

	public void cancelButton_clicked() {
		// Cancel and finish notify the same listeners, which tell them apart only through
		// getResult.
		dialogResult = 1;
		notifyActionListeners();
	}

	public void finishButton_clicked() {
		dialogResult = JOptionPane.OK_OPTION;
		notifyActionListeners();
	}

	// Closing the window acts as cancel.
	final void processWindowClosing() {
		cancelButton_clicked();
	}

	/*
	 * Internal helper methods
	 */

	private void notifyActionListeners() {
		// The event's command string is empty and its source is the wizard, so listeners query
		// getResult for the outcome.
		if (actionListener != null) {
			ActionEvent ev = new ActionEvent(this,
					ActionEvent.ACTION_PERFORMED, "");
			actionListener.actionPerformed(ev);
		}
	}

}
