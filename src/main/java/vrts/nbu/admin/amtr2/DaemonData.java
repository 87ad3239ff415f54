package vrts.nbu.admin.amtr2;

import java.util.Date;

import vrts.common.utilities.CollatableString;

/**
* DaemonData is a wrapper for data sent to and from the client and server about NBU daemons
* This class contains several values that identify Daemon data within the
* context of the ActivityMonitor.
*/


public class DaemonData implements ProcessConstants, ActivityMonitorConstants, Comparable {

    /**
     * Values returned by getState(). CellVendor.vendDaemonStateIcon also uses them as cache keys.
     */
    protected final static int DAEMON_RUNNING_STATE = 1;
    protected final static int DAEMON_STOPPED_STATE = 0;

    // Shared instances for state and status
    protected final static CollatableString STOPPED_VALUE = new CollatableString(StringLocalizer.localizeMiscellaneousText("daemon-status-stopped"));
    protected final static CollatableString RUNNING_VALUE = new CollatableString(StringLocalizer.localizeMiscellaneousText("daemon-status-running"));

    // header values
    private String daemonName    = null;
    private int pid              = -1;

    /**
     * Ten columns. Index 0 is the name, 1 is the derived state and 2 is the pid; the process
     * constructor fills the rest.
     */
    private Object[] columnValues = new Object[DAEMON_ITEM_COUNT];

    public DaemonData(String aDaemonName) {
        daemonName = aDaemonName;
        // Only the name is set, so this daemon reports stopped and pid stays -1.
        columnValues[DAEMON_NAME] = new CollatableString(daemonName);
    }
    /**
     * Constructor used when information is available out of the 'process' table.
     */
    public DaemonData(ProcessData aProcessData) {
        // If we aren't passed a process, that's a really bad thing.
        if (aProcessData == null) {
            throw new IllegalArgumentException("DaemonData constructor: cannot construct a deamon with null process data");
        }
        pid = aProcessData.getpid();
        Object[] rawColumnValues = aProcessData.getColumnValues();

        // command name, then pid, then the remaining process columns shifted by one
        columnValues[DAEMON_NAME] = (CollatableString) rawColumnValues[PROCESS_NAME];
        daemonName = columnValues[DAEMON_NAME].toString();
        // isStopped() and updateData() expect column 2 to be null, empty or an Integer.
        columnValues[DAEMON_PID] = new Integer(pid);
        columnValues[DAEMON_PROCESSOR_TIME] = rawColumnValues[PROCESS_PROCESSOR_TIME];
        columnValues[DAEMON_SIZE] = rawColumnValues[PROCESS_SIZE];
        columnValues[DAEMON_START_TIME] = rawColumnValues[PROCESS_START_TIME];
        columnValues[DAEMON_COMMAND] = rawColumnValues[PROCESS_COMMAND];
        columnValues[DAEMON_USER] = rawColumnValues[PROCESS_USER];
        columnValues[DAEMON_PRIORITY] = rawColumnValues[PROCESS_PRIORITY];
        columnValues[DAEMON_PARENT_PID] = rawColumnValues[PROCESS_PARENT_PID];
    }

    /**
     * Set appropriate column value for the row
     */
     public void setColumnValue(int column, Object columnValue)
     {
        // Only the upper bound is checked. A negative column throws
        // ArrayIndexOutOfBoundsException.
        if (column >= DAEMON_ITEM_COUNT) {
            throw new IllegalArgumentException("DaemonData.setColumnValue() column out of range " + column);
        }
        columnValues[column] = columnValue;
     }

    /**
     * Return appropriate column value for the row
     */
    public Object getColumnValue(int column) {
        if (column >= DAEMON_ITEM_COUNT) {
            throw new IllegalArgumentException("DaemonData.getColumnValue() - column out of range " + column);
        }

        // The state column is derived from the pid column
        if (column == DAEMON_STATUS) {
            // Any stored column 1 value is ignored. A null or empty pid reads as stopped; anything
            // else reads as running.
            if ((columnValues[DAEMON_PID] == null) || columnValues[DAEMON_PID].toString().equals("")) {
                return STOPPED_VALUE;
            } else {
                return RUNNING_VALUE;
            }

        }
        Object raw = columnValues[column];
        if (raw != null) {
            if (raw instanceof Float) {
                return (Float)raw;
            } else if (raw instanceof Integer) {
                return (Integer)raw;
            } else if (raw instanceof Date) {
                return (Date)raw;
            } else {
                return raw;
            }
        }
        // Empty cells read as "" rather than null.
        return "";
    }

    // convenience method for list based clients.
    /**
     * @return java.lang.String
     */
    public String getDaemonName() {
        return daemonName.toString();
    }


    // convenience method for KBytes cell in table.
    public String getDaemonSize() {
        // Column 4 must hold a KByteCell or null; any other type throws ClassCastException.
        KByteCell sz = (KByteCell)columnValues[DAEMON_SIZE];
        if (sz != null) {
            return sz.toString();
        } else {
            return "";
        }
    }

    /**
     * Get the running state of the daemon
     * @return int
     */
    public int getState() {
        if (isRunning()) {
            return DAEMON_RUNNING_STATE;
        } else {
            return DAEMON_STOPPED_STATE;
        }
    }

    /**
     * Whether the daemon has no pid
     * @return boolean
     */
    public boolean isStopped() {
        return ((columnValues[DAEMON_PID] == null) || columnValues[DAEMON_PID].toString().equals(""));
    }

    public boolean isRunning() {
        return !isStopped();
    }

    /**
     * Update the data fields of an already created daemon
     * This allows cached instances of daemons to be updated instead of
     * blown away and re-created.
     */
    public void updateData(DaemonData newData) {
        // Take over the new values and null out the old ones
        Object[] newValues = newData.getColumnValues();
        // Takes over newData's array itself, so both objects share it afterwards. The old array is
        // emptied.
        Object[] vestige = columnValues;
        columnValues = newValues;
        // release old references
        for(int x = 0; x < vestige.length; x++) {
            vestige[x] = null;
        }

        // and set up daemon only convenience info
        if (columnValues[DAEMON_NAME] != null) {
            if (isRunning()) {
                pid = ((Integer)columnValues[DAEMON_PID]).intValue();
            } else {
                pid = -1;
            }
        }
    }

    protected Object[] getColumnValues() {
        return columnValues;
    }

    public int getpid() {
        return pid;
    }

    /**
     * Compares names only, so instances of the same daemon sort together whatever their pid.
     */
    public int compareTo(DaemonData aCompareVal) {
        // compares names only, pids are not relevant.
        return daemonName.compareTo(aCompareVal.getDaemonName());
    }

    // implement the Compareable interface
    public int compareTo(Object aCompareVal) {
        return compareTo((DaemonData)aCompareVal);
    }
    /**
     * Returns the daemon name, followed by "-" and the pid when the daemon has one.
     */
    public String toString() {
        // Worked example: name "x" with pid 1234 gives "x-1234". A pid of -1 gives just "x".
        if (pid < 0) {
            return daemonName;
        } else {
            return daemonName + "-" + String.valueOf(new Integer(pid));
        }
    }


    /**
     * Compares name plus pid through toString(); o must not be null. Which equals runs depends on
     * the declared argument type.
     */
    public boolean equals(Object o) {
        return (this.toString().equals(o.toString()));
    }


    public boolean equals(DaemonData aCompare) {
        boolean result = false;
        // Running daemons are compared by pid.
        // Since a non-running daemon does not have a pid, it depends on the name only.
        if (this.isRunning()) {
            if (aCompare.isRunning()) {
                // Two running daemons are equal when their pids match, whatever their names. A
                // running daemon never equals a stopped one.
                result = (pid == aCompare.getpid());
            }
        } else if (!aCompare.isRunning()) {   // both stopped, then strings can tell us.
            result = this.toString().equals(aCompare.toString());
        }
        return result;
    }

}
