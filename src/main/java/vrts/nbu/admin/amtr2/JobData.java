package vrts.nbu.admin.amtr2;

import java.awt.EventQueue;
import java.util.Date;
import java.util.Vector;

import vrts.common.utilities.CollatableString;
import vrts.nbu.NBUConstants;

/** This class is used by the activity monitor to store job data.
 * It contains two public methods that are used to get field info
 * from an instance of the class - <code>getFieldValue()</code> and
 * <code>getFieldCell()</code>.  Callers index them using the job
 * field indices.
 *
 */
public class JobData
    implements NBUConstants, JobConstants, Comparable, ActivityMonitorConstants
{
    Vector listeners = null;

    private int jobId = -1;
    /**
     * Milliseconds added to server times to place them on this client's clock.
     */
    private long timeDifferential;
    /**
     * One slot per field code, 0 to 61. Each slot holds a cell or a boxed value whose type depends
     * on the field, e.g. a JobStateCell at 2 and Dates at 8, 10 and 37.
     */
    private Object[] fieldValues = new Object[62];
    private Vector fileEntries = null;  // file entry strings
    private Vector tryStore = null;  // each element stores details for a try
    private Vector tryStatus = null;  // status for each try
    private String sourceMediaServer = null;
    private String destinationMediaServer = null;

    /**
     * Scratch references reused by the calculation methods and overwritten on each use.
     */
    private Date start = null;
    private Date end = null;
    private PercentCell percentCell = null;
    private ElapsedTimeCell elapsedTimeCell = null;
    private Long longValue = null;

    private boolean deleted = false;
    private boolean addedToCache = false;

    // index of the current try or of a previous one
    private int tryIndex = 0;


    public JobData(int jobIdLocal)
    {
        this(new Integer(jobIdLocal));
    }

    public JobData(Integer id)
    {
        jobId = id.intValue();
        // Only a positive id is stored in field 0. Otherwise field 0 stays null, and
        // getIntegerJobId returns null until an update supplies it.
        if (jobId > 0)
        {
            fieldValues[FC_JOB_ID] = id;
        }
    }

    public void setTimeDifferential(long d)
    {
        timeDifferential = d;
    }

    public long getTimeDifferential()
    {
        return timeDifferential;
    }

    public void setFieldValue(int fieldCode, Object newValue)
    {
        if (fieldCode  > MAX_FIELD_ID) // if our indexing is off...
        {
            throw new IllegalArgumentException("setFieldValue() field out of range");
        }
        fieldValues[fieldCode] = newValue;
        // Writing the state field resets the percent cell unless the job is active. Done jobs get
        // 100 and every other non-active state gets 0. Active jobs keep whatever
        // calculatePercentComplete last stored.
        if (fieldCode == FC_JOB_STATE)
        {
            if (!isActive())
            {
                if (isDone())
                {
                    setPercentComplete(100);
                }
                else
                {
                    setPercentComplete(0);
                }
            }
        }
    }

    /**
     * @return the value represented by this field, as a string.
     */
    public String getFieldValue(int fieldCode)
    {
        if (fieldCode  > MAX_FIELD_ID) // if our indexing is off...
        {
            throw new IllegalArgumentException("getFieldValue() field out of range");
        }
        // Status stays blank unless the job is done, requeued or incomplete, so no status shows
        // while a job is queued, active or suspended.
        if (fieldCode == FC_JOB_STATUS && !isDone() && !isRequeued() && !isIncomplete())
        {
            return "";
        }
        // The field 13 text is shown only for active jobs.
        if (fieldCode == FC_JOB_OPERATION && !isActive())
        {
            return "";
        }
        // Field 16 is blanked once a job is done.
        if (fieldCode == FC_JOB_PATHNAME && isDone())
        {
            return "";
        }
        // Reading the percent field of a done job has a side effect: it first stores 100 there, so
        // the returned text always shows completion.
        if (fieldCode == FC_JOB_PERCENT_COMPLETED && isDone())
        {
            setPercentComplete(100);  // Also fix it while we're here
        }
        return fieldValues[fieldCode] == null ? "" : fieldValues[fieldCode].toString();
    }

    /**
     * Fetches the field cell at the corresponding index.  This is
     * functionally equivalent to getFieldValue but insulates the
     * caller from the string process.
     *
     * @param fieldCode -
     *              the index within the fieldValues array at which the
     *              requested cell is located.
     * @return Object -
     *              the cell for this field.  This can be NULL
     */
    public Object getFieldCell(int fieldCode)
    {
        if (fieldCode  > MAX_FIELD_ID) // if our indexing is off...
        {
            throw new IllegalArgumentException("getFieldValue() field out of range");
        }
        // Same state rules as getFieldValue, but blanks come back as null, an empty operation cell
        // or the blank collatable string instead of empty text.
        if (fieldCode == FC_JOB_STATUS && !isDone() && !isRequeued() && !isIncomplete())
        {
            return null;
        }
        if (fieldCode == FC_JOB_OPERATION && !isActive())
        {
            return CellVendor.vendOperationCell(ActivityMonitorConstants.JOB_OPERATION_TEXT.length);
        }
        if (fieldCode == FC_JOB_PATHNAME && isDone())
        {
            return ActivityMonitorConstants.BLANK_COLLATABLE_STRING;
        }
        if (fieldCode == FC_JOB_PERCENT_COMPLETED && isDone())
        {
            setPercentComplete(100);
        }
        return fieldValues[fieldCode];
    }

    public Object getColumnValue(int column)
    {
        // Columns 0 to 31 are turned into field codes through columnToFieldCode.
        if (column > 31)
        {
            throw new IllegalArgumentException("getColumnValue() - column "
                + "out of range");
        }
        return getFieldCell(columnToFieldCode[column]);
    }

    public Object getColumnCell(int column)
    {
        // Unlike getColumnValue, this reads the raw slot with no range check and none of the
        // state-based blanking.
        return fieldValues[columnToFieldCode[column]];
    }

    public int getJobId()
    {
        return jobId;
    }

    public Integer getIntegerJobId()
    {
        return (Integer) (fieldValues[FC_JOB_ID]);
    }

    public int getJobState()
    {
        if (fieldValues[FC_JOB_STATE] != null)
        {
            // Field 2 must hold a JobStateCell. With no state set this returns -1, so every state
            // test below is false.
            return ((JobStateCell) fieldValues[FC_JOB_STATE]).getValue();
        }
        return -1;
    }

    public Integer getStatus()
    {
        return (Integer) (fieldValues[FC_JOB_STATUS]);
    }

    /**
     * Check if this job is currently queued.
     *
     * @return boolean indicating if this job is queued
     */
    public boolean isQueued()
    {
        return getJobState() == JSTATE_QUEUED;
    }

    /**
     * Check if this job is currently active.
     *
     * @return boolean indicating if this job is active
     */
    public boolean isActive()
    {
        return getJobState() == JSTATE_ACTIVE;
    }

    /**
     * Check if this job is done
     *
     * @return boolean indicating if this job is done
     */
    public boolean isDone()
    {
        return getJobState() == JSTATE_DONE;
    }

    /**
     * Check if this job is suspended
     *
     * @return boolean indicating if this job is suspended
     */
    public boolean isSuspended()
    {
        return getJobState() == JSTATE_SUSPENDED;
    }

    /**
     * Check to see if this job is incomplete.
     *
     * @return boolean indicating if this job is incomplete
     */
    public boolean isIncomplete()
    {
        return getJobState() == JSTATE_INCOMPLETE;
    }

    /**
     * Check if the job can be suspended: it must be queued, requeued
     * or active, and its suspend field must be positive.
     *
     * @return boolean indicating if this job is suspendable.
     */
    public boolean isSuspendable()
    {
        boolean suspendable = false;

        if (fieldValues[FC_JOB_SUSPENDABLE] != null)
        {
            // States 0, 2 and 1 are the ones isQueued, isRequeued and isActive test. A missing
            // field 53 makes the job not suspendable.
            suspendable = ((getJobState() == JSTATE_QUEUED
                || getJobState() == JSTATE_REQUEUED
                || getJobState() == JSTATE_ACTIVE)
                && ((Integer) (fieldValues[FC_JOB_SUSPENDABLE])).intValue() > 0);
        }

        return suspendable;
    }

    /**
     * Check if the job can be resumed: it must be suspended or
     * incomplete, and its resume field must be positive.
     *
     * @return boolean indicating if this job is resumable.
     */
    public boolean isResumable()
    {
        boolean resumable = false;

        if (fieldValues[FC_JOB_RESUMABLE] != null)
        {
            // States 4 and 5 are the ones isSuspended and isIncomplete test. A missing field 55
            // makes the job not resumable.
            resumable = ((getJobState() == JSTATE_SUSPENDED
                || getJobState() == JSTATE_INCOMPLETE)
                && ((Integer) (fieldValues[FC_JOB_RESUMABLE])).intValue() > 0);
        }

        return resumable;
    }

    /**
     * Check if the job can be restarted: it must be done, and its
     * restart field must be positive.
     *
     * @return boolean indicating if this job is restartable.
     */
    public boolean isRestartable()
    {
        boolean restartable = false;

        if (fieldValues[FC_JOB_RESTARTABLE] != null)
        {
            restartable = (getJobState() == JSTATE_DONE
                && ((Integer) (fieldValues[FC_JOB_RESTARTABLE])).intValue() > 0);
        }

        return restartable;
    }

    /**
     * Check if the job has been requeued
     *
     * @return boolean indicating if this job is requeued.
     */
    public boolean isRequeued()
    {
        return getJobState() == JSTATE_REQUEUED;
    }

    public boolean isBackup()
    {
        return isType(0);
    }

    public boolean isArchive()
    {
        return isType(1);
    }

    public boolean isRestore()
    {
        return isType(2);
    }

    public boolean isVerify()
    {
        return isType(3);
    }

    public boolean isDuplicate()
    {
        return isType(4);
    }

    public boolean isImport()
    {
        return isType(5);
    }

    /**
     * Is the job a Catalog Backup Type ?
     *
     * @return boolean indicating if this is a Catalog Backup job
     */
    public boolean isDbBackup()
    {
        return isType(6);
    }

    /**
     * Is the job a Vault Type ?
     *
     * @return boolean indicating if this is a vault job or not
     */
    public boolean isVault()
    {
        return isType(7);
    }

    /**
     * Is the job a label job.
     *
     * @return boolean indicating if this is a label job or not
     */
    public boolean isLabel()
    {
        return isType(8);
    }

    /**
     * Is the job a media erase job.
     *
     * @return boolean indicating if this is an erase job or not
     */
    public boolean isErase()
    {
        return isType(9);
    }

    /**
     * @return true if this is a job of the type specified, false
     * otherwise.
     */
    private final boolean isType(int type)
    {
        boolean r = false;
        JobTypeCell jobTypeCell = (JobTypeCell) fieldValues[FC_JOB_TYPE];

        if (jobTypeCell != null)
        {
            r = jobTypeCell.getValue() == type;
        }

        return r;
    }

    /** Returns the master server name for this job.
     */
    public String getMasterServerName()
    {
        // Field 25 must hold a CollatableString; a null slot throws here.
        return ((CollatableString) fieldValues[FC_JOB_MASTER_SERVER]).toString();
    }

    /** Provides the job an opportunity to store the name of the destination media
     * servers.
     */
    public void setDestinationMediaServer(String destinationMediaServer)
    {
        this.destinationMediaServer = destinationMediaServer;
    }

    public String getDestinationMediaServer()
    {
        return destinationMediaServer;
    }

    /** Provides the job an opportunity to store the name of the source media servers.
     */
    public void setSourceMediaServer(String sourceMediaServer)
    {
        this.sourceMediaServer = sourceMediaServer;
    }

    public String getSourceMediaServer()
    {
        return sourceMediaServer;
    }

    // a new record might have many blank fields; only the non-null ones
    // are copied over
    public void updateData(JobData fd)
    {
        Object[] _fieldValues = fd.getFieldArray();
        // Copies indices 0 through MAX_FIELD_ID. Null entries in the incoming record never
        // overwrite existing data.
        for (int i = 0; i <= MAX_FIELD_ID; i++)
        {
            if (_fieldValues[i] != null)
            {
                fieldValues[i] = _fieldValues[i];
            }
        }
        // This tests the incoming record, not the merged one. Percent is forced to 100 only when
        // the update itself carries a done state.
        if (_fieldValues[FC_JOB_STATE] != null && fd.isDone())
        {
            setPercentComplete(100);   // Also fix it while we're here
        }
        // Times and percent are recomputed from the merged fields before listeners run. Listeners
        // are called on the caller's thread, unlike fireChangeNotificationsInEventThread.
        updateTimeData();
        fireChangeNotifications();
    }

    protected Object[] getFieldArray()
    {
        return fieldValues;
    }

    public void updateTimeData()
    {
        calculateElapsedTime();
        calculateTryElapsedTime();
        calculatePercentComplete();
    }

    private void calculatePercentComplete()
    {
        long curKB = 0;
        long maxKB = 0;
        long pc = 0;

        // If either size field is unset, or the estimate below is zero, the existing percent cell
        // is left unchanged.
        if (fieldValues[FC_JOB_KBYTES] != null && fieldValues[FC_JOB_KBYTES_LAST_WRITTEN] != null)
        {
            curKB = ((Long) (fieldValues[FC_JOB_KBYTES])).longValue();
            maxKB = ((Long) (fieldValues[FC_JOB_KBYTES_LAST_WRITTEN])).longValue();
            if (maxKB != 0)
            {
                // Integer division truncates, e.g. 512 of 2048 KB gives 25. A result above 100,
                // e.g. 3000 of 2000 KB giving 150, is held at 99.
                pc = (100L * curKB) / maxKB;
                if (pc > 100) // over 100 means the estimate was off;
                    // cap at 99 so the job doesn't look finished.
                {
                    pc = 99;
                }

                longValue = new Long(pc);
                setPercentComplete(longValue.intValue());
                longValue = null; // release it...
            }
        }
    }

    public void setPercentComplete(int value)
    {
        percentCell = (PercentCell) fieldValues[FC_JOB_PERCENT_COMPLETED];
        if (percentCell == null)
        {
            if (value == 100)  // optimization
            {
                percentCell = CellVendor.hundredPercentCell;
            }
            else
            {
                percentCell = new PercentCell(value);
            }
            fieldValues[FC_JOB_PERCENT_COMPLETED] = percentCell;
        }
        else if (percentCell == CellVendor.hundredPercentCell)
        {
            if (value != 100)
            {
                percentCell = new PercentCell(value);
                fieldValues[FC_JOB_PERCENT_COMPLETED] = percentCell;
            }
        }
        else
        {
            percentCell.setValue(value);
        }
    }

    public String getPercentComplete()
    {
        percentCell = (PercentCell) fieldValues[FC_JOB_PERCENT_COMPLETED];

        if (percentCell != null)
        {
            return percentCell.toString();
        }
        else
        {
            return "";
        }
    }

    private void calculateElapsedTime()
    {
        if (isDone()) // done jobs get their final value
        {
            setFinalJobElapsedTime();
        }
        else if (fieldValues[FC_JOB_STARTED] != null)
        {
            // the start time is in server time; shift it by the time
            // differential before comparing it with the client's clock
            long server_start = ((Date) (fieldValues[FC_JOB_STARTED])).getTime();
            // A negative start time leaves the elapsed cell untouched.
            if (server_start < 0)
            {
                return;
            }
            // Example: a server start of 1,000,000 ms with a differential of 5,000 ms becomes
            // 1,005,000 on the client clock. At a client time of 1,070,000 the elapsed value is 65
            // seconds, truncated by the division.
            long converted_start = (server_start + timeDifferential);
            long now = System.currentTimeMillis();
            long tElapsed = (now - converted_start) / 1000;
            elapsedTimeCell = (ElapsedTimeCell) fieldValues[FC_JOB_ELAPSED];
            if (elapsedTimeCell == null)
            {
                // The cell is created once and then updated in place, so anyone holding the cell
                // sees each new value.
                elapsedTimeCell = new ElapsedTimeCell((int) tElapsed);
                fieldValues[FC_JOB_ELAPSED] = elapsedTimeCell;
            }
            else
            {
                elapsedTimeCell.setValue((int) tElapsed);
            }
        }
    }

    private void calculateTryElapsedTime()
    {
        if (isDone()) // done jobs get their final value
        {
            setFinalTryElapsedTime();
        }
        else if (fieldValues[FC_JOB_TRY_STARTED] != null)
        {
            // Same rules as the job elapsed time, but reads the try start in field 37 and writes
            // field 38.
            long server_try_start = ((Date) (fieldValues[FC_JOB_TRY_STARTED])).getTime();
            if (server_try_start < 0)
            {
                return;
            }
            long converted_try_start = (server_try_start + timeDifferential);
            long now = System.currentTimeMillis();
            long tElapsed = (now - converted_try_start) / 1000;
            elapsedTimeCell = (ElapsedTimeCell) fieldValues[FC_JOB_TRY_ELAPSED];
            if (elapsedTimeCell == null)
            {
                elapsedTimeCell = new ElapsedTimeCell((int) tElapsed);
                fieldValues[FC_JOB_TRY_ELAPSED] = elapsedTimeCell;
            }
            else
            {
                elapsedTimeCell.setValue((int) tElapsed);
            }
        }
    }

    public void setFinalJobElapsedTime()
    {
        start = (Date) (fieldValues[FC_JOB_STARTED]);
        end = (Date) (fieldValues[FC_JOB_ENDED]);

        // Without both the start (8) and the end (10), the elapsed cell keeps its last running
        // value.
        if ((start != null) && (end != null))
        {
            // Both ends are server times, so the differential cancels and is not applied. For
            // example, start 1,000,000 ms and end 1,125,000 ms give 125 seconds.
            long tElapsed = (end.getTime() - start.getTime()) / 1000;
            elapsedTimeCell = (ElapsedTimeCell) fieldValues[FC_JOB_ELAPSED];
            if (elapsedTimeCell == null)
            {
                elapsedTimeCell = new ElapsedTimeCell((int) tElapsed);
                fieldValues[FC_JOB_ELAPSED] = elapsedTimeCell;
            }
            else
            {
                elapsedTimeCell.setValue((int) tElapsed);
            }
        }
    }

    public void setFinalTryElapsedTime()
    {
        start = (Date) (fieldValues[FC_JOB_TRY_STARTED]);
        // A try's final time runs from the try start to the job end; no separate try end is read.
        end = (Date) (fieldValues[FC_JOB_ENDED]);

        if ((start != null) && (end != null))
        {
            long tElapsed = (end.getTime() - start.getTime()) / 1000;
            elapsedTimeCell = (ElapsedTimeCell) fieldValues[FC_JOB_TRY_ELAPSED];
            if (elapsedTimeCell == null)
            {
                elapsedTimeCell = new ElapsedTimeCell((int) tElapsed);
                fieldValues[FC_JOB_TRY_ELAPSED] = elapsedTimeCell;
            }
            else
            {
                elapsedTimeCell.setValue((int) tElapsed);
            }
        }
    }

    public void addJobFileEntry(String fileEntry)
    {
        if (fileEntries == null)
        {
            fileEntries = new Vector();
        }
        fileEntries.addElement(fileEntry);
    }

    public Vector getFileEntries()
    {
        return fileEntries;
    }

    public int getFileEntryCount()
    {
        if (fileEntries == null)
        {
            return 0;
        }
        else
        {
            return fileEntries.size();
        }
    }

    /**
     * Purges the job details from our data.
     */
    public void purgeJobDetails()
    {
        if (tryStore != null)
        {
            for (int i = 0; i < tryStore.size(); i++)
            {
                ((Vector) tryStore.elementAt(i)).removeAllElements();
            }

            tryStore.removeAllElements();
        }

        if (tryStatus != null)
        {
            tryStatus.removeAllElements();
        }

        if (fileEntries != null)
        {
            fileEntries.removeAllElements();
        }
    }

    /**
     * Grows the store on demand. Asking for index 3 on an empty store adds four empty tries, so a
     * non-negative index never yields null.
     */
    public synchronized Vector getTryStore(int index)
    {
        if (tryStore == null)
        {
            tryStore = new Vector(4);
        }
        if (index >= tryStore.size())
        {
            for (int i = tryStore.size(); i <= index; i++)
            {
                tryStore.addElement(new Vector());
            }
        }
        return (Vector) tryStore.get(index);
    }

    /** Returns the elements of the given try that were added after
     * <code>previousSize</code>.  A previous size of 0 returns the whole
     * try; an empty try returns <code>null</code>.
     *
     * @param previousSize - Indicates the previous size of this try.  This
     *  is used to track elements already transferred to the cache.
     */
    public Vector getTryStoreAdditions(int index, int previousSize)
    {
        Vector wholeStore = getTryStore(index);

        // A previous size of 0 returns the stored try vector itself, so changes to the result
        // change the try.
        if (previousSize == 0)
        {
            return wholeStore;
        }

        Vector storeAdditions = null;

        // getTryStore never returns null, so this only tests for an empty try. A try of 5 elements
        // with previousSize 3 returns elements 3 and 4. A previousSize at or beyond the size gives
        // an empty Vector.
        if (wholeStore != null && wholeStore.size() > 0)
        {
            storeAdditions = new Vector();

            for (int i = previousSize; i < wholeStore.size(); i++)
            {
                storeAdditions.addElement(wholeStore.elementAt(i));
            }

            return storeAdditions;
        }

        return storeAdditions;
    }

    public void setTryStatus(int index, String s)
    {
        if (tryStatus == null)
        {
            tryStatus = new Vector(4);
        }
        if (index >= tryStatus.size())
        {
            // setSize pads the gap with nulls. Setting index 2 first leaves entries 0 and 1 null,
            // and getTryStatus returns null for them.
            tryStatus.setSize(index + 1);
        }
        tryStatus.setElementAt(s, index);
    }

    public int getTryStatusCount()
    {
        return (tryStatus == null) ? 0 : tryStatus.size();
    }

    public String getTryStatus(int index)
    {
        String status = null;

        // Indexes at or beyond the status count return null instead of throwing.
        if (tryStatus != null && index < tryStatus.size())
        {
            status = (String) tryStatus.elementAt(index);
        }

        return status;
    }

    public synchronized int getRecordedTryCount()
    {
        return (tryStore == null) ? 0 : tryStore.size();
    }

    /** This is used to identify the current try of a job, or an index of previous tries.
     */
    public int getTryIndex()
    {
        return tryIndex;
    }

    public void setTryIndex(int tryIndex)
    {
        this.tryIndex = tryIndex;
    }

    /** Sets the deleted state; when deleted, the listeners are notified
     * of the job's destruction.
     */
    public void setDeleted(boolean deleted)
    {
        this.deleted = deleted;
        // Only setting the flag to true notifies listeners. Clearing it is silent, and setting it
        // twice notifies twice.
        if (this.deleted)
        {
            fireDestructionNotifications();
        }
    }

    public boolean isDeleted()
    {
        return deleted;
    }

    public void setAddedToCache(boolean addedToCache)
    {
        this.addedToCache = addedToCache;
    }

    public boolean addedToCache()
    {
        return addedToCache;
    }

    public int compareTo(Object o)
    {
        int id = ((JobData) o).getJobId();
        // Orders jobs by ascending id. The argument must be a JobData, or the cast throws
        // ClassCastException.
        return (jobId < id ? -1 : (jobId == id ? 0 : 1));
    }

    /** Notifies the listeners, on the event thread, that the file
     * details have been read.
     */
    public synchronized void setFileDetailsRead()
    {
        fireChangeNotificationsInEventThread();
    }

    public synchronized void setTryDetailsRead()
    {
        fireChangeNotificationsInEventThread();
    }

    /** Notifies the listeners on the event dispatch thread.
     */
    void fireChangeNotificationsInEventThread()
    {
        // Queued on the AWT event dispatch thread so listeners can touch Swing components. This
        // method returns before any listener has run.
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                fireChangeNotifications();
            }
        });
        Object o = null;
    }

    public void addListener(JobDataListener l)
    {
        if (listeners == null)
        {
            listeners = new Vector(10);
        }
        listeners.addElement(l);
    }

    public void removeListener(JobDataListener l)
    {
        if (listeners != null)
        {
            listeners.removeElement(l);
        }
    }

    /** Tells each listener that this job has changed.
     */
    private void fireChangeNotifications()
    {
        if (listeners != null)
        {
            for (int i = 0; i < listeners.size(); i++)
            {
                (((JobDataListener) (listeners.elementAt(i)))).jobChanged(this);
            }
        }
    }

    private void fireDestructionNotifications()
    {
        if (listeners != null)
        {
            for (int i = 0; i < listeners.size(); i++)
            {
                (((JobDataListener) (listeners.elementAt(i)))).jobDestroyed(this);
            }
        }
    }

    public String toString()
    {
        return (getIntegerJobId() == null ? String.valueOf(jobId) : getIntegerJobId().toString());
    }

    public boolean equals(Object o)
    {
        try
        {
            // A failed cast on a non-JobData argument falls back to comparing string forms, so a
            // job whose id is 42 also equals the String "42" or the Integer 42.
            return ((JobData) o).getJobId() == jobId;
        }
        catch (Exception e)
        {
            // here, return whether or not the ids represented by strings are equal
            return o != null && toString().equals(o.toString());
        }
    }

}
