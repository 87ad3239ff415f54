/*
 * Holds the activity monitor's jobs in one Vector kept in JobData's natural sort order, and serves
 * them to a Swing table in reverse order, so display row 0 is the vector's last element. Jobs
 * arrive as maps, either through reloadModel, which replaces everything, or through update, which
 * merges each job found by binary search. deleteJobs removes entries, and the per-state counters
 * follow each change and refresh the JobsTable title. Row events are held back during the initial
 * load and grouped by a nested batch counter that pauses the view's sort and filter. setTable must
 * be called before loading, because counting and batching call the JobsTable.
 */
package vrts.nbu.admin.amtr2;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;

/**
 *
 * The JobDataModel receives jobs as java.util.Maps of keyed JobData entities.
 * <P>
 * It manages the cell data that will be accessed for display in the JTable
 * through the TableModel interface.
 * <p>
 *
 * The data is kept in a single java.util.Vector which
 * functions as both a container and array to provide the TableModel interface.
 */
public class JobDataModel extends AbstractTableModel
		implements JobConstants, JobTableModel, ActivityMonitorConstants,
				VMultiViewModel, VMultiViewIconModel {

	/**
	 * Action codes returned by determineAction for a TableModelEvent.
	 */
	private static final int INSERT = 0;
	private static final int UPDATE = 1;
	private static final int DELETE = 2;
	private static final int REFRESH = 3;
	private String columnNames[] = null;
	private String columnIdentifiers[] = null;
	private JVTable jTable = null;
	private JobsTable jobsTable = null;
	private JVMultiViewPane multiViewPane = null;
	/**
	 * backing data Vector
	 */
	private Vector dataVector = null;
	/**
	 * Selection saved before a table event and put back after it; only the row-object hash is used
	 * on restore, and it is cleared once applied so a selection is restored only once.
	 */
	private int selectedRows[] = null;
	private HashMap selectedRowsHash = null;
	/**
	 * Nesting depth of setBatchUpdate calls; while it is above zero, row events skip their own
	 * selection save and restore, and the view stays paused.
	 */
	private int batchUpdate = 0;
	private boolean reloadModelInProgress = false;
	private boolean initialLoad = true;
	/**
	 * -1 means the initial job count is not yet known; see setInitialJobsLoaded.
	 */
	private int initialJobsLoaded = -1;
	/**
	 * Balance of jobs posted against jobs applied; reloadModel and update subtract the size of
	 * each map they consume, and reaching zero during the initial load ends that load.
	 */
	private int postCount = 0;

	private int doneCount= 0;
	private int queuedCount = 0;
	private int activeCount = 0;
	private int requeuedCount = 0;
	private int suspendedCount = 0;
	private int incompleteCount = 0;
	/**
	 * Job id of the vector's last element; update appends jobs with a greater id and places the
	 * rest by search, so appending keeps the vector sorted only if the ordering follows job id.
	 */
	private int lastJobId = 0;

/**
 * Constructor - save the column header titles and tell the
 * JTable to set its header values
 * @param columnNames String[]
 */
	public JobDataModel(String columnNames[], String columnIdentifiers[]) {
		super();
		// Column count comes from columnNames.length; columnIdentifiers is indexed in parallel, so
		// it must be at least as long.
		this.columnNames = columnNames;
		this.columnIdentifiers = columnIdentifiers;
		fireTableStructureChanged();
	}

    public void setTable(JVTable jTable, JobsTable jobsTable) {
		this.jTable = jTable;
		this.jobsTable = jobsTable;
	}

	public void setMultiViewPane(JVMultiViewPane multiViewPane) {
		this.multiViewPane = multiViewPane;
	}

/**
 * Returns the Icon associated with this Object in small format
 *
 * @returns an Icon
 */
	public Icon getSmallIcon(int row) {
		return(getIcon(row));
	}


	/**
	 * Returns the Icon associated with this Object in large format
	 *
	 * @returns an Icon
	 */
	public Icon getLargeIcon (int row) {
		return(getIcon(row));
	}

	/**
	 * viewIndex is a display row, and getJob inverts it into the vector; a negative index or a
	 * missing job gives a null icon.
	 */
	private Icon getIcon(int viewIndex) {
		int jobState;
		Integer status;
		ImageIcon icon = null;
		JobData job;
		if (viewIndex < 0) return icon;

		job = getJob(viewIndex);
		if (job == null) return icon;
		jobState = job.getJobState();
		status = job.getStatus();
		icon = CellVendor.vendJobStateIcon(jobState, status);
		return icon;
	}

	public int getRowCount() {
		return dataVector == null ? 0 : dataVector.size();
	}


	/**
	 * Maps an externally specified row index to the row for screen
	 * display ordering (the backing Vector in reverse order).
	 * @param row externally specified row index
	 */
	public int invertRowIndex(int row) {
		int size = 0;
		if (this.dataVector != null) {
			size = this.dataVector.size();
			// Example: with 5 jobs, display row 0 maps to element 4 and row 4 to element 0; a row
			// past the end maps to a negative index.
			return size - 1 - row;
		}
		return 0;
	}

	/**
	 * Remove all the rows from this model.
	 */
	public void reset()
	{
		batchUpdate = 0;
		postCount = 0;
		reloadModelInProgress = false;
		initialLoad = true;
		initialJobsLoaded = -1; // Force to not done state
		lastJobId = 0;

		// The delete event fires before the vector is emptied so listeners see the old row range;
		// unlike inserts and updates, it is not held back during the initial load.
		if (getRowCount() > 0)
			fireTableRowsDeleted(0, getRowCount()-1);

		// clear_data
		if (dataVector != null)
			dataVector.removeAllElements();

		// With the vector empty, the recount sets every counter to zero and refreshes the title.
		updateJobCounts();

		super.fireTableChanged(new TableModelEvent(this));
	}

	/**
	 * Zeroes all six state counters and recounts them from the whole vector, so the counters match
	 * the data after a bulk change; jobsTable must already be set.
	 */
	private void updateJobCounts()
	{
		JobData job;

		doneCount = 0;
		queuedCount = 0;
		activeCount = 0;
		requeuedCount = 0;
		suspendedCount = 0;
		incompleteCount = 0;
		if (dataVector != null) {
			for (int i = 0; i < dataVector.size(); i++) {
				job = (JobData)dataVector.elementAt(i);
				updateStateCounters(job, true);
			}
		}
		jobsTable.setTitle();


	}

    private final int determineAction(TableModelEvent event) {
	// A table-wide event made by TableModelEvent(source) has Integer.MAX_VALUE as its last row, so
	// it counts as a refresh whatever its type.
	if (event.getLastRow() == Integer.MAX_VALUE) {
	    return REFRESH;
	}
	switch (event.getType()) {
	    case TableModelEvent.INSERT:
		return INSERT;
	    case TableModelEvent.UPDATE:
		return UPDATE;
	    case TableModelEvent.DELETE:
		return DELETE;
	    default:
		return -1;
	}
    }

	/**
	 * Synchronized with update and deleteJobs; the notifyAll at the end wakes any thread waiting
	 * on this model's monitor for the reload to finish.
	 */
	public synchronized void reloadModel(Map hmap) {
		reloadModelInProgress = true;
		if (dataVector == null)
			dataVector = new Vector(hmap.size() * 2);
		else {
			dataVector.removeAllElements();
			dataVector.ensureCapacity(hmap.size() * 2);
		}

		if (hmap != null) {
			// The batch defers selection handling and pauses sort and filter until
			// setBatchUpdate(false) fires a full-range insert event.
			setBatchUpdate(true);
			dataVector.addAll(hmap.values());
			// Counting the map's whole size as applied can end the initial load here, through
			// updatePostCount.
			updatePostCount(-hmap.size());
			// Sorting restores the natural order that the binary searches in update, deleteJobs
			// and jobInModel depend on.
			Collections.sort(dataVector);
			// The last element holds the highest-ordered job, and its id seeds lastJobId for later
			// appends.
			if (getTotalCount() > 0)
				lastJobId =
					((JobData)dataVector.elementAt(getTotalCount()-1)).getJobId();
			else
				lastJobId = 0;

			if (dataVector.size() > 0) {
				super.fireTableChanged(new TableModelEvent(this,
						0,
						dataVector.size()-1,
						TableModelEvent.ALL_COLUMNS,
						TableModelEvent.INSERT));
			} else
				super.fireTableDataChanged();
			// Counters are rebuilt from scratch because the whole vector was replaced.
			updateJobCounts();
			setBatchUpdate(false);
		}
		reloadModelInProgress = false;
		notifyAll();
	}

/**
 * Incrementally update the jobs data Vector with the latest
 * jobs status and data.  If the job does not exist in the Vector,
 * add it in the correct sort order.
 */
    public synchronized void update(Map hmap)
	{
		int pos;
		JobData job;

		if (dataVector == null) {
			dataVector = new Vector(hmap.size() * 2);
		}

		if (hmap != null) {
			setBatchUpdate(true);

			pos = 0;
			job = null;
			for (Iterator it = hmap.values().iterator(); it.hasNext(); ) {
				job = (JobData)it.next();
				// A non-negative result is the position of the matching element; a negative result
				// means the job is new.
				pos = Collections.binarySearch(dataVector, job);

				if (pos >= 0) updateJob(job, pos);
				else {
					// Jobs with an id above lastJobId are appended directly; all others are placed
					// at their search position by insertJob.
					if (job.getJobId() > lastJobId)
						addJob(job);
					else
						insertJob(job);
				}
			}

			updatePostCount(-hmap.size());
			// The caller's map is emptied once its jobs have been applied.
			hmap.clear();

			setBatchUpdate(false);
		}
	}

	public synchronized void deleteJobs(JobData deleteJobs[])
    {
		int pos;
		JobData job;

		if (deleteJobs != null) {
			pos = 0;
			job = null;
			for (int i = 0; i < deleteJobs.length; i++) {
				// Each search runs on the vector as it stands after earlier removals, so the
				// positions stay valid; a single data-changed event after the loop covers every
				// removal.
				pos = Collections.binarySearch(dataVector, deleteJobs[i]);
				if (pos >= 0) {
					job = (JobData)dataVector.elementAt(pos);
					if (job != null) {
						dataVector.remove(job);
						updateStateCounters(job, false);
					}
				}
			}
			super.fireTableDataChanged();
			jobsTable.setTitle();
		}
    }

    public int getQueuedCount() {
		return queuedCount;
	}

    public int getRequeuedCount() {
		return requeuedCount;
	}

    public int getActiveCount() {
		return activeCount;
	}

    public int getSuspendedCount() {
		return suspendedCount;
	}

    public int getIncompleteCount() {
		return incompleteCount;
	}

    public int getDoneCount() {
		return doneCount;
	}

    public int getTotalCount() {
		return dataVector == null ? 0 : dataVector.size();
	}

	public boolean jobInModel(JobData job) {
		boolean rc = false;
		if (dataVector != null)
			rc = Collections.binarySearch(dataVector, job) >= 0;
		return rc;
	}

	private void updateJob(JobData changeJob, int pos)
	{
		JobData oldJob = (JobData)dataVector.elementAt(pos);
		boolean stateChanged = false;

		// The found element is merged only when its id matches; otherwise the row is left
		// untouched.
		if (changeJob.getJobId() == oldJob.getJobId()) {
			// A state of -1 in the change means no state is carried, so the counters stay as they
			// are.
			if (changeJob.getJobState() != -1) {
				// The old state must be uncounted before updateData overwrites it on oldJob.
				if (changeJob.getJobState() != oldJob.getJobState()) {
					stateChanged = true;
					// Remove the old job
					updateStateCounters(oldJob, false);
				}
			}
			// Update the previous one
			oldJob.updateData(changeJob);
			if (stateChanged) {
				// Add the current one
				updateStateCounters(changeJob, true);
				jobsTable.setTitle();
			}
			fireTableRowsUpdated(pos, pos);
		}
	}

	private void addJob(JobData job)
	{
		dataVector.addElement(job);
		lastJobId = job.getJobId();

		// A job with state -1 is not counted, and the title is not refreshed during the initial
		// load.
		if (job.getJobState() != -1) {
			updateStateCounters(job, true);
			if (!initialLoadInProgress()) jobsTable.setTitle();
		}
		fireTableRowsInserted(dataVector.size()-1, dataVector.size()-1);
	}

	private void insertJob(JobData job)
	{
		// Example: a job that belongs at index 3 gets a binarySearch result of -4; adding 1 gives
		// -3, and negating that gives 3, the insertion point.
		int pos = Collections.binarySearch(dataVector, job) + 1;
		try {
			if (pos < 0) pos = -pos;

			dataVector.insertElementAt(job, pos);
			if (job.getJobState() != -1) {
				updateStateCounters(job, true);
				if (!initialLoadInProgress()) jobsTable.setTitle();
			}
			fireTableRowsInserted(pos, pos);
		} catch (Exception ee) {
			java.lang.System.out.println("JobDataModel.insertJob - caught exception: "+ee.toString());
		}
	}

/**
 * Get the column header at the specified column
 * @param columnIndex zero-based column position of column to retrieve name
 * of column
 * @return String - name of the specified column
 */
	public String getColumnName(int columnIndex)
	{
		return(columnNames[columnIndex]);
	}

    public String getColumnIdentifier(int columnIndex) {
        return(columnIdentifiers[columnIndex]);
    }

	public int getColumnCount()
	{
		return(columnNames.length);
	}

 /**
 * Return the class type of the specified column
 * @param columnIndex zero-based column position of column to determine
 * the class type of the specified column
 * @return Class instance
 */
	public Class getColumnClass(int columnIndex)
	{
		// Any column not listed here is reported as Object.
		switch(columnIndex)
		{
		case COL_JOB_ID:
		case COL_JOB_STATUS:
		case COL_JOB_TRY:
		case COL_JOB_FILES:
		case COL_JOB_PID:
		case COL_JOB_TAPECOPYNUM:
		case COL_JOB_PARENTJOB:
		case COL_JOB_KBPERSEC:
		case COL_JOB_VAULTSESSID:
		case COL_JOB_VAULTEJECTCNT:
			return Integer.class;
		case COL_JOB_STARTED:
		case COL_JOB_ENDED:
		case COL_JOB_TRY_STARTED:
			return Date.class;
		case COL_JOB_KBYTES:
			return Long.class;
		case COL_JOB_PERCENT_COMPLETED:
			return PercentCell.class;
		case COL_JOB_ELAPSED:
		case COL_JOB_TRY_ELAPSED:
			return ElapsedTimeCell.class;
		}
		return Object.class;
	}

	public JobData getJob(int rowIndex)
	{
		int row = 0;
		JobData job = null;
		if (dataVector != null) {
			// rowIndex is a display row; a row past the end inverts to a negative index and yields
			// null.
			row = invertRowIndex(rowIndex);
			if (row >= 0) job = (JobData)dataVector.elementAt(row);
		}
		return job;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		Object obj = null;
		JobData job;
		int row = invertRowIndex(rowIndex);
		// A display row that inverts to a negative index gives a null cell.
		if (row < 0) return obj;
		try {
			obj = ((JobData)dataVector.elementAt(row)).getColumnValue(columnIndex);
			if (obj == null) return null;
			// Check for object details
			job = (JobData)dataVector.elementAt(row);
			// Percent and elapsed columns are unwrapped to their Integer values, and the date
			// columns pass only Date objects; a value of any other type becomes null.
			switch (columnIndex) {
			case COL_JOB_PERCENT_COMPLETED:
				if (obj instanceof PercentCell)
					obj = ((PercentCell)obj).getIntegerValue();
				else
					obj = null;
				break;
			case COL_JOB_ELAPSED:
			case COL_JOB_TRY_ELAPSED:
				if (obj instanceof ElapsedTimeCell)
					obj = ((ElapsedTimeCell)obj).getIntegerValue();
				else
					obj = null;
				break;
			case COL_JOB_ENDED:
				if (obj instanceof Date)
					obj = (Date)obj;
				else
					obj = null;
				break;
			case COL_JOB_STARTED:
			case COL_JOB_TRY_STARTED:
				if (obj instanceof Date)
					obj = (Date)obj;
				else
					obj = null;
				break;
			}
		} catch (Exception e) {
			// Any failure while reading is logged with the row, column and job id, and the cell
			// shows null.
			obj = null;
			job = (JobData)dataVector.elementAt(row);
			if (job != null)
				System.out.println("JobDataModel.getValueAt exception - row: "+row+" col: "+columnIndex+" job.getJobId(): "+job.getJobId()+" "+e.toString());
			else
				System.out.println("JobDataModel.getValueAt exception - row: "+row+" col: "+columnIndex+" null job "+e.toString());
		}
		return obj ;
	}

	/**
	 * The key is the Integer object of the job id for this job row.
	 */
	public Object getRowKey(int rowIndex)
	{
		// Returns null when there is no vector, when the row inverts to a negative index, or when
		// the element is null.
		Integer key = null;
		JobData job = null;
		int row;

		if (dataVector != null) {
			row = invertRowIndex(rowIndex);
			if (row >= 0) {
				job = (JobData)dataVector.elementAt(row);
				if (job != null)
					key = job.getIntegerJobId();
			}
		}
		return key;
	}

	public Object getRowObject(int rowIndex)
	{
		Object obj = null;
		JobData job = null;
		int row;
		if (dataVector != null) {
			row = invertRowIndex(rowIndex);
			if (row >= 0) {
				job = (JobData)dataVector.elementAt(row);
				if (job != null) obj = (Object)job;
			}
		}
		return obj;
	}

	public void fireTableRowsInserted(int firstRow, int lastRow)
	{
		// Inserts and updates are dropped during the initial load; setInitialLoadInProgress(false)
		// later sends one full-range insert instead. Selections are saved and restored around each
		// event only outside a batch, because pause and resume handle them for batches.
		if (firstRow < 0 || lastRow < 0 || initialLoadInProgress()) return;
		if (!batchUpdateInProgress()) saveRowSelections();
		super.fireTableChanged(new TableModelEvent(this, firstRow, lastRow,
			TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
		if (!batchUpdateInProgress()) restoreRowSelections();
	}

	public void fireTableRowsUpdated(int firstRow, int lastRow)
	{
		if (firstRow < 0 || lastRow < 0 || initialLoadInProgress()) return;
		if (!batchUpdateInProgress()) saveRowSelections();
		super.fireTableChanged(new TableModelEvent(this, firstRow, lastRow,
			TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
		if (!batchUpdateInProgress()) restoreRowSelections();
	}


	public void fireTableRowsDeleted(int firstRow, int lastRow)
	{
		if (firstRow < 0 || lastRow < 0) return;
		if (!batchUpdateInProgress()) saveRowSelections();
		super.fireTableChanged(new TableModelEvent(this, firstRow, lastRow,
			TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
		if (!batchUpdateInProgress()) restoreRowSelections();
	}

/**
 * Convenience method to notify listeners that the value in a single cell
 * has changed
 */
	public void fireTableCellUpdated(int rowIndex, int columnIndex)
	{
		// Single-cell updates follow the same rules: they are dropped during the initial load and
		// keep the selection only outside a batch.
		if (rowIndex < 0 || initialLoadInProgress()) return;
		if (!batchUpdateInProgress()) saveRowSelections();
		super.fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex,
			columnIndex));
		if (!batchUpdateInProgress()) restoreRowSelections();
	}

	public void updateStateCounters(JobData eventJob, boolean add)
	{
		// States 0 to 5 map to queued, active, requeued, done, suspended and incomplete; add true
		// adds one and false subtracts one. Any other state, including -1, is ignored.
		int i = add == true ? 1 : -1;

		switch(eventJob.getJobState())
		{
		case 0:
			queuedCount = queuedCount + i;
			break;
		case 1:
			activeCount = activeCount + i;
			break;
		case 2:
			requeuedCount = requeuedCount + i;
			break;
		case 3:
			doneCount = doneCount + i;
			break;
		case 4:
			suspendedCount = suspendedCount + i;
			break;
		case 5:
			incompleteCount = incompleteCount + i;
			break;
		default:
			// Don't keep track of other job states
			break;
		}
	}

	public void setBatchUpdate(boolean start) {
		// Calls nest, so each true must be matched by a false. Only the outermost false fires an
		// insert over rows 0 to size-1 and refreshes the title; with an empty vector that range is
		// 0 to -1. Pause and resume are skipped during the initial load because
		// setInitialLoadInProgress handles them.
		if (start) {
			batchUpdate++;
			if (!initialLoadInProgress())
				pause(true);
		} else {
			batchUpdate--;
			if (batchUpdate == 0) {
				super.fireTableChanged(new TableModelEvent(this,
						0,
						dataVector.size()-1,
						TableModelEvent.ALL_COLUMNS,
						TableModelEvent.INSERT));
				jobsTable.setTitle();
				if (!initialLoadInProgress())
					resume(true);
			}
		}
	}

	public boolean batchUpdateInProgress() {
		return batchUpdate > 0 ? true : false;
	}

	private void pause(boolean clear) {
		if (multiViewPane != null) {
			// Selections are saved before pausing so that resume can put them back once sort and
			// filter run again; nothing happens without a multi-view pane.
			if (clear) saveRowSelections();
			multiViewPane.pauseSort();
			multiViewPane.pauseFilter();
		}
	}

	private void resume(boolean sort) {
		if (multiViewPane != null) {
			multiViewPane.resumeSort();
			multiViewPane.resumeFilter();
			if (sort) restoreRowSelections();
		}
	}

	public synchronized void setInitialLoadInProgress(boolean update) {
		initialLoad = update;
		// Ending the initial load resumes the view and sends one insert event covering every row,
		// in place of the events held back during the load.
		if (initialLoad) {
			pause(true);
		} else {
			resume(true);
			if (dataVector != null && dataVector.size() > 0)
				super.fireTableChanged(new TableModelEvent(this,
						0,
						dataVector.size()-1,
						TableModelEvent.ALL_COLUMNS,
						TableModelEvent.INSERT));
		}
	}

	public synchronized void updatePostCount(int update) {
		// Example: with a balance of 5 during the initial load, applying a 5-job map brings it to
		// 0 and ends the load.
		postCount += update;
		if (initialLoadInProgress() && postCount == 0)
			setInitialLoadInProgress(false);
	}

	public int getPostCount() {
		return postCount;
	}

	public boolean initialLoadInProgress() {
		return initialLoad;
	}

	public void setInitialJobsLoaded(int initialLoaded) {
		initialJobsLoaded = initialLoaded;
		// A count of 0 means no jobs are expected, so the initial load ends at once; -1 keeps the
		// load pending and fires no event.
		if (initialJobsLoaded == 0)
			setInitialLoadInProgress(false);
		if (initialJobsLoaded >= 0)
			super.fireTableDataChanged();
	}
	/**
	 * This method is used to create a unique identifier used to persist the
	 * table sorting settings.
	 * Implemented by VMultiViewModel
	 */
	public String getModelIdentifier()
	{
		return("Activity Monitor Jobs Table");
	}

	private void saveRowSelections() {
		if (jTable != null) {
			selectedRows = jTable.getSelectedRows();
			// When nothing is selected the hash is set to null, so the next restore does nothing.
			if (selectedRows != null && selectedRows.length > 0)
				selectedRowsHash = jTable.getSelectedRowObjectHash();
			else
				selectedRowsHash = null;
		}
	}

	private void restoreRowSelections() {
		if (jTable != null) {
			if (selectedRowsHash != null) {
				jTable.setSelectedRowsFromHash(selectedRowsHash);
				selectedRowsHash = null;
			}
		}
	}

}
