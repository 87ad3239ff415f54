package vrts.nbu.admin.bpmgmt;

/**
 * A tab of the policy edit dialog.
 */
public interface EditClassTabPanel {

    /** Called each time the tab is shown, to bring it up to date. */
    void showTab();

    /** Called when the dialog is cleaned up. */
    void cleanupTab();

    /** The help topic of the tab. */
    String getHelpID();
}
