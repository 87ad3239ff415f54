package vrts.nbu.admin.bpmgmt;

import java.awt.Cursor;

import vrts.nbu.admin.StorageUnitDataProvider;

/***
 * Define a common interface to be used by the BackupPoliciesView for
 * the purpose of retrieving class variable settings for the selected
 * policy class node
 */
public interface ClassVariableEditor
{
    /***
     * Set cursor associated with the editor.  If at dialog level pass along
     * to the dialog
     */
    public void setCursor (Cursor cursor);

    /***
     * Get cursor associated with the editor.  If at dialog level pass along
     * to the dialog
     */
    public Cursor getCursor ();

    /***
     * Reset variables to their initial state
     */
    public void reset ();

    /***
     * Set the rules to be used to enable/disable certain input controls
     * @param rules  Rules (may be null for default)
     */
    public void setRules (ClassAttributeRules rules);

    /**
     * An instance of EditorInputException is thrown when something in the input
     * from a user is incorrect.
     */
    boolean validateInput ()
	throws EditorInputException;

    /**
     * Request focus for the component that caused the last error, if any.
     */
    void requestLastErrorFocus ();

    /**
     * The count of backup copies. The panel implementation also saves it for restoring when
     * multiple copies is toggled.
     */
    public int getCopyCount ();
    public void setCopyCount (int copyCount);

    /***
     * Return the storage unit names.  If there is more than one, the
     * zeroth element is the selected one
     */
    public String [] getStorageUnits ();

    /**
     * Put a provider on the interface so they can always get at storage
     * units as provided through the StorageUnitDataProvider interface
     */
    public void setStorageUnitProvider (StorageUnitDataProvider provider);

    /***
     * Return the volume pool array, as string values.
     * This array is parallel to the getStorageUnits() array.
     */
    public String [] getVolumePools ();

    /**
     * Parallel to getStorageUnits(). The panel implementation returns null while multiple copies
     * is not selected.
     */
    public boolean [] getFailOnError ();

}
