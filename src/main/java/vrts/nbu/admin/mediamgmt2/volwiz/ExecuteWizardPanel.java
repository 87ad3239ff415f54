package vrts.nbu.admin.mediamgmt2.volwiz;

/**
 * A volume wizard panel that does work: the wizard starts it each time the panel is shown and
 * asks it before leaving it with Next.
 */
interface ExecuteWizardPanel {

	/**
	 * Starts the panel's work when it is shown.
	 *
	 * @return false if it could not start (the wizard then leaves the panel)
	 */
	public boolean startExecution();

	/**
	 * Called when Next is clicked on the panel.
	 *
	 * @return false to stay on the panel
	 */
	public boolean nextClicked();
}
