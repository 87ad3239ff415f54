/*
 * Base for pages whose instruction panel launches an application by name. setInstructions installs
 * the panel and attaches AppButtonListener, which starts the application, sleeps three seconds,
 * enables control 8102 and marks the button as pressed. State lives in two-element arrays indexed
 * by media number, so media 0 and 1 progress independently. initialize sets the next-button flag:
 * false on the first showing, true on a later showing once the button was pressed. reset restores
 * the first-showing state.
 */
package vrts.nbu.admin.configure.catwiz;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vrts.nbu.admin.configure.NBCatalogConfigStrings;

abstract class PanelStartApplication extends DownloadAvailableIDsPanel
			implements NBCatalogConfigStrings, NBCatalogConfigWizardConstants {
	private String application;
	private boolean appButtonPressed[] = {false, false};
	private boolean firstTimeShown[] = {true, true};
	/**
	 * Package-visible; enableNextButtonWhenShown reads the entry for the current media number.
	 */
	boolean enableNextButton[] = {false, false};

	public PanelStartApplication(int in_panelID, String in_application) {
		super(in_panelID);
		application = in_application;
	}

	void setInstructions(NBCatInstructionPanel nbinstrp) {
		setBody(nbinstrp);
		nbinstrp.addActionListener(new AppButtonListener());
	}

	class AppButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setWaitCursor(true);
			if (null != application) {
				NBCatalogConfigWizPanel.launch.startApp(application);
			} else {
				PanelStartApplication.super.errorPrintln("actionPerformed(): ERROR - application string is null");
			}

			try { // give the application a chance to start
				Thread.currentThread();
				// The sleep runs on the thread that delivered the action event, while the wait
				// cursor is shown.
				Thread.sleep(3000);
			} catch (InterruptedException intexc) {}

			setEnabled(8102, true);
			appButtonPressed[getCurrentMediaNumber()] = true;
			setWaitCursor(false);
		}
	}

	public void initialize(Object obj, boolean reset) {
		try {
			if (!reset) {
				int mediaNumber = getCurrentMediaNumber();
				debugPrintln(8,
					"initialize(): firstTimeShown = " + firstTimeShown[mediaNumber] +
					", appButtonPressed = " + appButtonPressed[mediaNumber]);
				if (firstTimeShown[mediaNumber]) {
					enableNextButton[mediaNumber] = false;
					firstTimeShown[mediaNumber] = false;
				} else if (appButtonPressed[mediaNumber]) {
					enableNextButton[mediaNumber] = true;
				}
			}
		} catch (Exception e) {
			errorPrintln("initialize(): ERROR - obj is invalid: " + obj);
		}
	}

	public void reset() {
		// enableNextButton is left alone here; the next initialize without reset sets it to false.
		firstTimeShown[getCurrentMediaNumber()] = true;
		appButtonPressed[getCurrentMediaNumber()] = false;
	}

	protected boolean enableNextButtonWhenShown() {
		return enableNextButton[getCurrentMediaNumber()];
	}
}
