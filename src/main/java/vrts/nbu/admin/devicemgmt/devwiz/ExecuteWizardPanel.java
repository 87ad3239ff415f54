package vrts.nbu.admin.devicemgmt.devwiz;

/**
 * A device wizard page that does work: the wizard starts it each time the page is shown and
 * asks it before leaving it with Next.
 */
interface ExecuteWizardPanel {

    /** Starts the page's work when it is shown. */
    public void startExecution();

    /**
     * Called when Next is clicked on the page.
     *
     * @return false to stay on the page
     */
    public boolean nextClicked();
}
