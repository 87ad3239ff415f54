package vrts.nbu.admin.amtr2;

import java.util.Hashtable;

import javax.swing.ImageIcon;

import vrts.common.utilities.CollatableString;
import vrts.nbu.LocalizedConstants;

/**
* CellVendor creates instances of data cells used in the job table.
* The main reason being to reduce the number of cell instances that are created.
*
*/
public class CellVendor implements LocalizedConstants, ProcessConstants, JobConstants {

    // immutable instance
    public static final PercentCell hundredPercentCell = new PercentCell(100);

    /**
     * Result code for partial success in getIconKey. Result 0 means success, and any other result
     * counts as failure.
     */
    private static final int PARTIAL_SUCCESS = 1;

	// compression cell values
	private static final JobCompressionCell falseCompressionCell = new JobCompressionCell(0);
	private static final JobCompressionCell trueCompressionCell = new JobCompressionCell(1);

	// cell caches
    private static Hashtable textCellCache = new Hashtable(1000);
    private static Hashtable statusCellCache = new Hashtable();
    private static Hashtable operationCellCache = new Hashtable();
    private static Hashtable stateCellCache = new Hashtable();
    private static Hashtable typeCellCache = new Hashtable();
    private static Hashtable backupTypeCellCache = new Hashtable();
    private static Hashtable classTypeCellCache = new Hashtable();
    private static Hashtable scheduleTypeCellCache = new Hashtable();
    private static Hashtable dataMovementCellCache = new Hashtable();
    private static Hashtable compressionCellCache = new Hashtable();
    private static Hashtable jobStateIconCache = new Hashtable();
    private static Hashtable daemonStateIconCache = new Hashtable();
    private static Hashtable processIconCache = new Hashtable();

    /**
     * private constructor, only static methods are used.
     */
    private CellVendor() {
    }

    /**
     * Return a text cell for the given text.
     * use the text itself for the cell cache lookup key.
     */
    public static CollatableString vendTextCell(String text) {
        // Hashtable does not accept null keys, so text must be non-null.
        CollatableString cachedCell = (CollatableString)textCellCache.get(text);
        if (cachedCell == null) {
            cachedCell = new CollatableString(text);
            textCellCache.put(text, cachedCell);
        }
        return cachedCell;
    }

    public static ImageIcon vendDaemonStateIcon(int status) {
        ImageIcon icon = null;
        ImageIcon cachedIcon = (ImageIcon)daemonStateIconCache.get(new Integer(status));
        if (cachedIcon != null) {
            return cachedIcon;
        }

        // Only the running and stopped states get an icon. Any other status returns null, and
        // nothing is cached for it.
        if (status == DaemonData.DAEMON_RUNNING_STATE) {
            icon = new ImageIcon(URL_Gs_Job_State_Active);
        }
        else if (status == DaemonData.DAEMON_STOPPED_STATE) {
            icon = new ImageIcon(URL_Gs_Job_State_Failed);
        }
        if (icon != null) {
            daemonStateIconCache.put(new Integer(status), icon);
        }
        return icon;
    }

    public static ImageIcon vendProcessIcon() {
        ImageIcon icon = null;
        // There is one process icon, cached under the constant key 0.
        Integer key = new Integer(0);
        ImageIcon cachedIcon = (ImageIcon)processIconCache.get(key);
        if (cachedIcon != null) {
            return cachedIcon;
        }
        icon = new ImageIcon(URL_Gs_Process_State_Running);
        if (icon != null) {
            processIconCache.put(key, icon);
        }
        return icon;
    }

    /**
     * Return an operation cell.
     * These cells are put in the cell cache.
     */
    public static JobOperationCell vendOperationCell(int operation) {
        Integer key = new Integer(operation);
        JobOperationCell cachedCell = (JobOperationCell)operationCellCache.get(key);
        if (cachedCell == null) {
            cachedCell = new JobOperationCell(operation);
            operationCellCache.put(key, cachedCell);
        }
        return cachedCell;
    }

    /**
     * Return a compression cell
     * for either True or False
     */
    public static JobCompressionCell vendCompressionCell(boolean compression) {
        if (compression) {
            return trueCompressionCell;
        }
        else {
            return falseCompressionCell;
        }
    }

    /**
    * Returns an Icon that represents a job.
    * The state and additional data are needed because the icon (and cell value)
    * are determined by state(active), completed(success, fail, partial success), etc.
    */
    public static ImageIcon vendJobStateIcon(int state, Integer jobData) {
        // A null jobData is passed on as result -1, which getIconKey treats as a failed job when
        // the state is done.
        int key = getIconKey(state, (jobData != null) ? jobData.intValue() : -1);
        ImageIcon icon = null;

        // a negative key value means we have an invalid state/result combo
        if (key < 0) {
            return icon;
        }
        ImageIcon cachedIcon = (ImageIcon)jobStateIconCache.get(new Integer(key));
        if (cachedIcon != null) {
            return cachedIcon;
        }
        // Keys come from getIconKey, not from job states. Keys 0 and 1 share the queued icon.
        switch(key) {
            case ICON_KEY_JOB_QUEUED:
             case ICON_KEY_JOB_REQUEUED:       //Queued
                icon = new ImageIcon(URL_Gs_Job_State_Queued);
                break;
            case ICON_KEY_JOB_ACTIVE:     //Active
                icon = new ImageIcon(URL_Gs_Job_State_Active);
                break;
            case ICON_KEY_JOB_SUCCESS:     // Done with success
                icon = new ImageIcon(URL_Gs_Job_State_Success);
                break;
            case ICON_KEY_JOB_PARTIAL_SUCCESS:     // Done with partial success
                icon = new ImageIcon(URL_Gs_Job_State_Partial_Success);
                break;
            case ICON_KEY_JOB_FAILED:     // Done with failure
                icon = new ImageIcon(URL_Gs_Job_State_Failed);
                break;
            case ICON_KEY_JOB_SUSPENDED:     //Suspended
                icon = new ImageIcon(URL_Gs_Job_State_Suspended);
                break;
            case ICON_KEY_JOB_INCOMPLETE:     //Incomplete
                icon = new ImageIcon(URL_Gs_Job_State_Incomplete);
                break;
            default:    // unknown state/result combo
                break;
        }
        if (icon != null) {
            jobStateIconCache.put(new Integer(key), icon);
        }
        return icon;
    }

    /**
    * Return a state cell.
    * These cells are put in the cell cache.
    */
    public static JobStateCell vendStateCell(int state) {
        Integer key = new Integer(state);
        JobStateCell cachedCell = (JobStateCell)stateCellCache.get(key);
        if (cachedCell == null) {
            cachedCell = new JobStateCell(state);
            stateCellCache.put(key, cachedCell);
        }
        return cachedCell;
    }

    public static JobTypeCell vendTypeCell(int operation) {
        Integer key = new Integer(operation);
        JobTypeCell cachedCell = (JobTypeCell)typeCellCache.get(key);
        if (cachedCell == null) {
            cachedCell = new JobTypeCell(operation);
            typeCellCache.put(key, cachedCell);
        }
        return cachedCell;
    }


    public static BackupTypeCell vendBackupTypeCell(int backupType) {
        Integer key = new Integer(backupType);
        BackupTypeCell cachedCell = (BackupTypeCell)backupTypeCellCache.get(key);
        if (cachedCell == null) {
            cachedCell = new BackupTypeCell(backupType);
            backupTypeCellCache.put(key, cachedCell);
        }
        return cachedCell;
    }

    public static ClassTypeCell vendClassTypeCell(int aClassTypeValue) {
        Integer cellKey = new Integer(aClassTypeValue);

        ClassTypeCell cachedCell = (ClassTypeCell)classTypeCellCache.get(cellKey);
        if (cachedCell == null) {
            cachedCell = new ClassTypeCell(aClassTypeValue);
            classTypeCellCache.put(cellKey, cachedCell);
        }
        return cachedCell;
    }

    /**
     * Generates a ScheduleTypeCell
     */
    public static ScheduleTypeCell vendScheduleTypeCell(int scheduleType, int frequency) {
        ScheduleTypeCell cachedCell;
        // combine both values into one cache key
        Integer key = new Integer((scheduleType + 1) * 1000 + frequency + 1);
        cachedCell = (ScheduleTypeCell)scheduleTypeCellCache.get(key);
        if (cachedCell != null) {
            return cachedCell;
        }
        cachedCell = new ScheduleTypeCell(scheduleType, frequency);
        if (cachedCell != null) {
            scheduleTypeCellCache.put(key, cachedCell);
        }
        return cachedCell;
    }

    /**
     * Generates a cell for data movement information
     */
    public static DataMovementCell vendDataMovementCell(int aType) {
        Integer key = new Integer(aType);
        DataMovementCell cachedCell = (DataMovementCell)dataMovementCellCache.get(key);
        if (cachedCell == null) {
            cachedCell = new DataMovementCell(aType);
            dataMovementCellCache.put(key, cachedCell);
        }
        return cachedCell;
    }
    /**
    * Returns a number that represents the state of the job.
    * A state indicates active, queued or completed.
    * A result indicates success, partial success or failed.
    * This integer value is used as the key for icon retrieval.
    */
    private static int getIconKey(int state, int result) {
        // Stays -1 for any unlisted state, and vendJobStateIcon then returns null.
        int iconKey = -1;

        // State numbers and icon keys are different sequences: state 1 maps to key 2 and state 2
        // maps to key 1. Keep this switch and the one in vendJobStateIcon in step.
        switch(state) {
            case 0:
                iconKey = ICON_KEY_JOB_QUEUED;
                break;
            case 1:     // Active
                iconKey = ICON_KEY_JOB_ACTIVE;
                break;
            case 2:     // Requeued
                iconKey = ICON_KEY_JOB_REQUEUED;
                break;
            case 3:     // Done with some result
                // Worked example for state 3: result 0 gives key 3, result 1 gives key 4, and
                // result -1 (no job data) gives key 5.
                if (result == 0) {
                    iconKey = ICON_KEY_JOB_SUCCESS;
                }
                else if (result == PARTIAL_SUCCESS) {
                    iconKey = ICON_KEY_JOB_PARTIAL_SUCCESS;
                }
                else {
                    iconKey = ICON_KEY_JOB_FAILED;
                }
                break;
            case 4:     // Suspended
                iconKey = ICON_KEY_JOB_SUSPENDED;
                break;
            case 5:     // Incomplete
                iconKey = ICON_KEY_JOB_INCOMPLETE;
                break;
            default:    // unknown state/result combo
                break;
        }
        return iconKey;
    }

    //Purges the caches.
    public static void purge() {
        // Later vend calls build new cells, so cells handed out before a purge are not the same
        // instances as those handed out after it.
        textCellCache.clear();
        statusCellCache.clear();
        operationCellCache.clear();
        stateCellCache.clear();
        typeCellCache.clear();
        backupTypeCellCache.clear();
        classTypeCellCache.clear();
        scheduleTypeCellCache.clear();
        compressionCellCache.clear();
        daemonStateIconCache.clear();
    }
}
