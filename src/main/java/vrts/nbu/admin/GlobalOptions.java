package vrts.nbu.admin;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * GlobalOptions consists of the different Application's AppOptions arranged
 * in a dialog as a tabbed pane.
 *
 */
public class GlobalOptions {

    /**
     * The sources set through setAllAppOptions. allAppOptions is built from them on first request.
     */
    private GlobalOptionsI[] allOptionsI;
    private AppOptions allAppOptions[];
    private GlobalOptionsDialog optionsDialog;
    private boolean optionsDialogStale;
    private Frame parentFrame;
    private final static Cursor DEFAULT_CURSOR =
                    Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    private final static Cursor WAIT_CURSOR =
                    Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    public GlobalOptions() {
    }


    /**
     * The dialog is hidden before it is disposed. The sources are then detached, so
     * setAllAppOptions and init must run again before reuse.
     */
    public void dispose() {
        if (optionsDialog != null) {
            if (optionsDialog.isVisible()) {
                optionsDialog.setVisible(false);
            }
            optionsDialog.dispose();
            optionsDialog = null;
        }
        clearAllAppOptions();
    }

    public void showDialog(boolean toShow) {
        showDialog(toShow, null);
    }

    /**
     * To show or hide the global options dialog.
     *
     * @param toShow Boolean to show or hide
     * @param selectedComponent The tab to select, or null
     */
    public void showDialog(boolean toShow, Component selectedComponent) {
        // The cursor change does nothing when no frame has been set.
        setWaitCursor(true);
        try {
            if (null == optionsDialog) {
                optionsDialog = new GlobalOptionsDialog(this);
            }
            if (toShow) {
                // Values are restored before every show, not when the dialog is created.
                resetAllOptions();
                optionsDialog.show(selectedComponent);
            } else {
                optionsDialog.hide();
            }
        } finally {
            setWaitCursor(false);
        }
    }

    /**
     * Initialize so it can subsequently be used for non-modal shows.
     */
    private void createDialog() {
        if (optionsDialog != null && optionsDialogStale && !optionsDialog.isVisible()) {
            optionsDialog.dispose();
            optionsDialog = null;
        }
        if (null == optionsDialog) {
            optionsDialog = new GlobalOptionsDialog(this);
            optionsDialogStale = false;
        }
    }


    /**
     * Sets the parent frame
     *
     * @param parent Frame The parent frame
     */
    public void setFrame( Frame parent ){
        parentFrame = parent;
    }

    Frame getFrame(){
        return parentFrame;
    }



    /**
     * Initialize the application options
     */
    public void init() {
        // Order matters: the options must exist before createDialog, because the dialog
        // constructor adds one tab per AppOptions.
        getAllAppOptions();
        createDialog();
    }

    /**
     * Sets the Application options sources and attaches this object
     * to each of them.
     *
     * @param allOptions GlobalOptionsI[] The Application options sources that
     * need to be plugged into the global options dialog
     */
    public void setAllAppOptions(GlobalOptionsI allOptions[]) {

        allOptionsI = (allOptions == null) ? null : allOptions.clone();
        // The next init builds the options and the dialog's tabs from the new sources (a dialog
        // that is showing is kept until it is closed).
        allAppOptions = null;
        if (optionsDialog != null && !optionsDialog.isVisible()) {
            optionsDialog.dispose();
            optionsDialog = null;
        }
        optionsDialogStale = optionsDialog != null;

        // A null array is accepted and attaches nothing.
        if (allOptionsI != null) {
            for (int i = 0; i < allOptionsI.length; i++) {
                allOptionsI[i].setGlobalOptions(this);
            }
        }
    }

    private void clearAllAppOptions() {
        if (allOptionsI != null) {
            for (int i = 0; i < allOptionsI.length; i++) {
                allOptionsI[i].setGlobalOptions(null);
                allOptionsI[i] = null;
            }
            allOptionsI = null;
        }
        if (allAppOptions != null) {
            for (int i = 0; i < allAppOptions.length; i++) {
                allAppOptions[i].setGlobalOptions(null);
                allAppOptions[i] = null;
            }
        }
    }


    public AppOptions[] getAllAppOptions(){

        // Returns null when no sources have been set.
        if( allOptionsI == null )
            return null;

        // Built once per set of sources; setAllAppOptions starts a new one.
        if( allAppOptions == null ){
            allAppOptions = new AppOptions[ allOptionsI.length ];
            for( int i = 0; i < allOptionsI.length; i++ ){
                allAppOptions[i] = allOptionsI[i].getAppOptions();
            }
        }

        return allAppOptions;
    }


    public JDialog getOptionsDialog() {
        return optionsDialog;
    }


    /**
     * Sets the cursor to indicate that the system is busy.
     */
    public void setWaitCursor(boolean isWaitCursor) {

        if (null == parentFrame) {
            return;
        }

        if (isWaitCursor) {
            parentFrame.setCursor(WAIT_CURSOR);
        } else {
            parentFrame.setCursor(DEFAULT_CURSOR);
        }
    }


    /**
     *  Go through all the AppOptions which is instantiated from all the
     *  application and do the reset operation for the option belonging
     *  to all the applications.
     */
    public void resetAllOptions(){
        // Requires init, or getAllAppOptions, to have run with sources set; otherwise
        // allAppOptions is null.
        for (int i=0; i< allAppOptions.length; i++ ){
            allAppOptions[i].restoreOptions();
        }
    }



    /**
     * The button actions are forwarded to every application in array order.
     */
    void okButtonClickedInDialog(){
        for (int i=0; i< allAppOptions.length; i++ ){
            allAppOptions[i].okButtonClickedInDialog();
        }
    }

    void applyButtonClickedInDialog(){
        for (int i=0; i< allAppOptions.length; i++ ){
            allAppOptions[i].applyButtonClickedInDialog();
        }
    }

    void resetButtonClickedInDialog(){
        for (int i=0; i< allAppOptions.length; i++ ){
            allAppOptions[i].resetButtonClickedInDialog();
        }
    }

    void canelButtonClickedInDialog(){
        for (int i=0; i< allAppOptions.length; i++ ){
            allAppOptions[i].canelButtonClickedInDialog();
        }
    }

    void helpButtonClickedInDialog(){
        for (int i=0; i< allAppOptions.length; i++ ){
            allAppOptions[i].helpButtonClickedInDialog();
        }
    }



}
