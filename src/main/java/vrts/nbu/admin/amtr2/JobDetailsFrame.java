/*
 * Shows one job's details in a two-tab window: an overview with the job's fields, file list and
 * per-try status codes, and a detailed view of one try whose log lines are parsed into timed
 * status lines. The constructor builds the header, both tabs and the footer, calls jobChanged, and
 * then registers as the job's listener. After that, job changes, refresh ticks and the try spinner
 * all lead to update, which runs updateOverview, updateDetails and updateFileList in that order.
 * setTryEntry parses only the try lines not yet consumed and keeps open start times in fields
 * across calls. Closing releases the job listener, the channel's details for the job and any
 * troubleshooter windows opened here.
 */
package vrts.nbu.admin.amtr2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.Debug;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * A CommonFrame that is both the job's JobDataListener and the ChangeListener of its own try
 * spinner. The implemented constant interfaces supply the FC_ field codes that are used
 * unqualified throughout.
 */
class JobDetailsFrame extends CommonFrame implements JobDataListener, ChangeListener, ActivityMonitorConstants, JobConstants {
    /**
     * Localized title without the job id argument. The constructor does not use this value; it
     * sets its own title that includes the job id.
     */
    static String				FRAME_TITLE          = StringLocalizer.localizeFrameTitleId("job-details-title");
    /**
     * When Debug.printCmds is on, updateFileList and setTryEntry print each file entry and each
     * raw try line to standard output.
     */
    private boolean            	debug                = Debug.printCmds;
    private Dimension           preferredSize        = null;
    /**
     * Base content size. The constructor adds the frame's insets to these before setSize, but pack
     * at the end of construction then resizes the window to the layout's preferred size.
     */
    private static int          preferredWidth       = 625;
    private static int          preferredHeight      = 600;
    /**
     * Shared padding inside the file list, status list and try status text areas.
     */
    private static Insets       textAreaInsets       = new Insets(3, 3, 3, 3);
    /**
     * Self reference so the help button's anonymous listener can pass this frame to
     * Util.getWindow.
     */
    private Frame				myFrame				 = null;

    private JobData				job;
    private JobDataChannel 		channel;
    /**
     * Set only when the job reports a master server name. Otherwise it stays null, and
     * createOverviewPanel then leaves the retention label empty.
     */
    private RetentionMapper 	retentionMapper      = null;
    /**
     * Maps the numeric severity field of LOG try lines to display text.
     */
    private LogSeverityMapper   logSeverityMapper    = null;
    /**
     * Troubleshooter window handles keyed by try number, with key 0 for the general lookup opened
     * when no try status is known. showTroubleshooter creates the map on first use, and
     * deleteTroubleshooters clears it on dispose.
     */
    private Hashtable<Integer, Integer> troubleshooters  = null;

    private CommonImageButton   refreshButton;
    private CommonImageButton   tsButton;
    private CommonImageButton   closeButton;
    private CommonImageButton   helpButton;

    private JPanel              jobOverviewPanel     = null;
    private CommonTabbedPane 	jobDetailsTabbedPane = null;
    
    private JLabel              jobId                = new JLabel();
    private JLabel              jobState             = new JLabel();
    
    private JLabel              jobType              = new JLabel();
    private JLabel              jobSubtype           = new JLabel();
    
    private JLabel              device               = new JLabel();
    private JLabel              vault                = new JLabel();
    private JLabel              client               = new JLabel();
    private JLabel              profile              = new JLabel();
    private JLabel              masterServer         = new JLabel();
    
    private JLabel              policy               = new JLabel();
    private JLabel              policyType           = new JLabel();
    private JLabel              schedule             = new JLabel();
    private JLabel              scheduleType         = new JLabel();
    private JLabel				priority			 = new JLabel();
    private JLabel				owner				 = new JLabel();
    private JLabel				group				 = new JLabel();
    
    private JLabel				compression			 = new JLabel();
    private JLabel				dataMovement		 = new JLabel();
    private JLabel 				retention 			 = new JLabel();
    
    private JLabel              jobStarted           = new JLabel();
    private JLabel              jobElapsed           = new JLabel();
    private JLabel              jobEnded             = new JLabel();
    private JLabel              percentComplete      = new JLabel();
    private JLabel				pathName			 = new JLabel();  
    
    private JLabel				jobSubtypeLabel		 = new JLabel();

    private JScrollPane         fileListPanel            = null;
    private JScrollPane 		statusListPanel      	 = null;
    private JScrollPane         tryStatusScrollPane      = null;
  
    /**
     * Created in createOverviewPanel; updateFileList depends on that having run first.
     */
    private JTextArea           fileList             = null;
    /**
     * Created eagerly, unlike fileList, yet updateOverview still checks it for null before
     * rebuilding its text.
     */
    private JTextArea			statusList			 = new JTextArea();
    
    /**
     * Created in createFooterPanel with a 0 to 100 range, the same scale as the percent cell value
     * that updateOverview applies.
     */
    private JProgressBar        percentCompleteProgressBar  = null;
    
    /**
     * Spinner value whose try lines were last parsed into tryStatusList, or -1 before any parse.
     * setTryEntry compares it with the spinner to decide whether to clear the display and read the
     * try again from its first line.
     */
    int                         currentTryData       = -1;
    /**
     * Per try, the count of try store lines already consumed; the index is the try number minus
     * one. setTryEntry passes this count to getTryStoreAdditions to fetch only newer lines, and
     * adds the batch size once the batch is parsed.
     */
    private int[]               currentTryDataSizes  = null;
    private JLabel              tryLabel             = new JLabel(
    														StringLocalizer.localizeJobDetailsLabel("try-number-label"));
    /**
     * Created in createDetailsPanel. The constructor, updateDetails, stateChanged and
     * showTroubleshooter all read it, so that panel must be built before any of them runs.
     */
    private CommonNumberSpinner tryNumberSpinner     = null;
    private JLabel              tryJobPid            = new JLabel();
    private JLabel              tryStarted           = new JLabel();
    private JLabel              tryElapsed           = new JLabel();
    private JLabel              tryEnded             = new JLabel();
    /**
     * Created in createDetailsPanel; setTryEntry appends one line to it for each parsed try event.
     */
    private JTextArea           tryStatusList        = null;
    private JLabel              tryKBytesWritten     = new JLabel();
    private JLabel              tryKBytesPerSecond   = new JLabel();
    private JLabel              tryFilesWritten      = new JLabel();
    private JLabel              tryMediaServer       = new JLabel();
    private JLabel				trySourceStorageUnit = new JLabel();
    private JLabel              tryDestinationStorageUnit = new JLabel();
    private JLabel				trySessionId		 = new JLabel();
    private JLabel				tryMediaToEject		 = new JLabel();
    /**
     * Held only while the constructor reads the data movement value, then set back to null.
     */
    private DataMovementCell 	dataMovementCell	 = null;
    /**
     * True when the job's data movement value equals 3. When set, setTryEntry ignores the begin
     * and end writing and reading lines.
     */
    private boolean				syntheticBackup		 = false;
    
    private ServerPortal serverPortal_ = null;
    
    /**
     * Start times and names of events still open in the try being shown. Unlike the locals in
     * setTryEntry, these persist between calls, so a begin line and its end line may arrive in
     * different batches. setTryEntry clears all of them when it restarts a try.
     */
    private Long				connectStartTime	 = null;
    private String				eraseMediaId		 = null;
    private Long				eraseStartTime		 = null;
    private String				labelMediaId		 = null;
    private Long				labelStartTime		 = null;
    /**
     * Open mounts keyed by mount name, so a MOUNTED line that names a mount finds its own start
     * time even when several mounts overlap. The table is set to null once it is empty.
     */
    private Hashtable<String, ElapsedTimeInfo> 		mountHashtable		 = null;
    private Long				mountStartTime		 = null;
    /**
     * Open operations used as a stack. BEGIN_OPERATION appends and END_OPERATION closes the most
     * recent entry, so nested operations end in reverse order.
     */
    private Vector<ElapsedTimeInfo>					operationStack		 = null;
    private Hashtable<String, ElapsedTimeInfo>		positionHashtable	 = null;
    private Long				positionStartTime	 = null;
    private Long				readStartTime		 = null;
    private Long				restoringFromImageStartTime = null;
    /**
     * Open synthetic readers keyed by source media id. Each entry holds the reader's sequence
     * number as its id and the reader's start time.
     */
    private Hashtable<String, ElapsedTimeInfo> 		synthReaderHashtable = null;
    /**
     * Next synthetic reader sequence number; it restarts from 1 each time setTryEntry restarts a
     * try.
     */
    private int					synthReaderIndex     = 1;
    private Long				synthWriterStartTime = null;
    private Long				writeStartTime		 = null;
    
    /**
     * Pairs a display id with the time an event began, so that a later end line can show both the
     * id and the elapsed time.
     */
    private class ElapsedTimeInfo {
    	public String  id			= null;
    	public Long	   startTime	= null;
    	
    	public ElapsedTimeInfo(String id, Long startTime) {
    		this.id          = id;
    		this.startTime   = startTime;
    	}// ctor
    } // ElapsedTimeInfo
    
    /**
     * Build order matters. createOverviewPanel makes tsButton and fileList, createDetailsPanel
     * places tsButton and makes the try spinner and status area, and createFooterPanel makes the
     * buttons and progress bar. All of this happens before jobChanged reads these widgets or
     * enables the buttons.
     */
    JobDetailsFrame (final ServerPortal serverPortal, final JobData job, final JobDataChannel channel) {
        super();
        this.myFrame = this;
        this.serverPortal_ = serverPortal;
        this.job     = job;
        this.channel = channel;
        // The job id fills the placeholder in the localized title.
        final String[] titleArgs = {this.job.getFieldValue(FC_JOB_ID)};
        addWindowListener(
            new WindowAdapter() {
                // Closing from the window system goes through the same dispose as the close
                // button, so the listener and channel cleanup also run.
                public void windowClosing(WindowEvent event) {
                    dispose();
                }
            });
        setTitle(StringLocalizer.localizeFrameTitleId("job-details-title", titleArgs));
        // The insets are added so that the content area, not the whole window, starts at the
        // preferred width and height.
        setSize(getInsets().left + getInsets().right + preferredWidth, 
        		getInsets().top + getInsets().bottom + preferredHeight);
        setLayout(new BorderLayout(2, 2));
        final String masterServerName = this.job.getMasterServerName();
        if (masterServerName != null) {
            // Retention display needs a per-master-server map from the cache; without a server
            // name the mapper stays null.
            retentionMapper = RetentionMapperCache.getMap(masterServerName);
        }
        logSeverityMapper = new LogSeverityMapper();
        dataMovementCell = (DataMovementCell) this.job.getFieldCell(FC_JOB_DATA_MOVEMENT);
        // syntheticBackup is fixed here for the frame's lifetime; a missing data movement cell
        // counts as not synthetic.
        syntheticBackup = dataMovementCell != null && dataMovementCell.getValue() == 3;
        // null it out so we free up any memory it might be holding onto
        dataMovementCell = null;
        // create the frame panels
        add(createHeaderPanel(), java.awt.BorderLayout.NORTH);
        jobDetailsTabbedPane = new CommonTabbedPane();
        jobDetailsTabbedPane.setBorder(new EmptyBorder(2, 2, 2, 2));
        add(jobDetailsTabbedPane, java.awt.BorderLayout.CENTER);
        final JPanel overviewPanel = createOverviewPanel();
        jobDetailsTabbedPane.add(
            StringLocalizer.localizeJobDetailsLabel("tab_name-job-overview"),
            overviewPanel
        );
        final JPanel detailsPanel = createDetailsPanel();
        jobDetailsTabbedPane.add(
            StringLocalizer.localizeJobDetailsLabel("tab-name-detailed-status"),
            detailsPanel
        );
        add(createFooterPanel(), java.awt.BorderLayout.SOUTH);
        // clear the tab selection, then select the overview tab
        jobDetailsTabbedPane.setSelectedIndex(-1);
        jobDetailsTabbedPane.setSelectedComponent(overviewPanel);
        // set the details spinner
        final int recordedTryCount = this.job.getRecordedTryCount();
        // The spinner spans 1 to the number of recorded tries and starts on the latest try. With
        // no recorded tries it still shows 1, so the range is never empty. Example: 3 recorded
        // tries gives a range of 1 to 3 with 3 selected.
        tryNumberSpinner.setMinimumValue(1);
        tryNumberSpinner.setMaximumValue(recordedTryCount > 0 ? recordedTryCount : 1);
        tryNumberSpinner.setCurrentValue(recordedTryCount > 0 ? recordedTryCount : 1);
        // The fields are filled before registering, so the first display does not wait for a job
        // event. After addListener, the job can call back through jobChanged, refresh and
        // jobDestroyed.
        jobChanged(this.job);
        this.job.addListener(this);
        // pack sizes the window to the panels' preferred sizes, replacing the setSize made above.
        pack();
        closeButton.requestFocus();
	setDefaultButton(closeButton);
    } // ctor
    
    /**
     * refresh
     * JobDataListener interface to update() activity monitor fields.
     */
    public void refresh() {
	// Finished jobs are skipped. Running jobs get their time data recomputed before the display is
	// rebuilt. Button states are not touched here, unlike in jobChanged.
	if (job.isDone() == false) {
		// we need to update the time for jobs
		job.updateTimeData();
		update();
	}

    } // refresh

    // JobDataListener interface
    public void jobDestroyed(final JobData jobData) { // jobData included to satisfy interface definition
        // The frame closes itself when its job goes away.
        dispose();
    } // jobDestroyed
    
    public void dispose() {
        // Cleanup order: stop listening first, purge the job's cached details only when the
        // channel is a JobdInterface, then invalidate the channel's details for this job id.
        if (job != null) {
        job.removeListener(this);
        if (channel instanceof JobdInterface) {
            job.purgeJobDetails();
        }
            channel.invalidateDetails(job.getJobId());
        }
        // delete any troubleshooter windows we have opened
        if (troubleshooters != null) {
            deleteTroubleshooters();
        }
        super.dispose();
    } // dispose
    
    private void deleteTroubleshooters() {
        // Each stored value is a handle passed to Troubleshooter.deleteInstance. The map is then
        // dropped, so a later showTroubleshooter starts a fresh one.
        if (troubleshooters.size() > 0) {
            final Enumeration<?> enumeration = troubleshooters.elements();
            while (enumeration.hasMoreElements()) {
                Troubleshooter.deleteInstance((Integer)enumeration.nextElement());
            }
        }
        troubleshooters = null;
    } // deleteTroubleshooters
    
    /**
     * Called on each job change and once from the constructor. Running jobs have their time data
     * recomputed first so elapsed values are current; then all three views and the button states
     * are refreshed.
     */
    public void jobChanged(final JobData jobData) {
    	// make sure that the job time data is correct
    	if (jobData.isDone() == false) {
	    	// we need to update the time for jobs
	    	jobData.updateTimeData();
	    }
    	// update the details and the buttons
        update();
        setButtonEnablement();
    } // jobChanged
    
    /**
     * Runs the overview, then the selected try's details, then the file list; each step rewrites
     * only its own widgets.
     */
    private void update() {
        updateOverview();
        updateDetails();
        updateFileList();
    } // update
    
    /**
     * Spinner moves arrive here. Choosing a different try makes setTryEntry clear the status area
     * and parse that try from its first line, because currentTryData no longer matches the
     * spinner. Nothing happens while the job has no recorded tries.
     */
    public void stateChanged(final ChangeEvent e) {
        final int currentValue = tryNumberSpinner.getCurrentValue();
        if (currentValue > 0 && job.getRecordedTryCount() > 0) {
            setTryEntry(currentValue);
        }
    } // stateChanged
      
    
    private void updateOverview() {
        jobState.setText(JobDataFormatter.getDisplayString(2, job));
        // The cell value is passed as the end of a span that starts at 0, so the shown text is the
        // elapsed formatter applied to that value alone. The label keeps its old text when the
        // cell is missing.
        final ElapsedTimeCell elapsedCell = (ElapsedTimeCell)job.getFieldCell(FC_JOB_ELAPSED);
        if (elapsedCell != null) {
            jobElapsed.setText(
                JobDataFormatter.getTimeElapsedDisplayString(new Long(0L), new Long(elapsedCell.getValue()))
            );
        }
        jobEnded.setText(JobDataFormatter.getTimeDateDisplayString((Date)job.getFieldCell(FC_JOB_ENDED)));
        // update the activity monitor status info
        pathName.setText(JobDataFormatter.getDisplayString(16, job));
        percentComplete.setText(job.getFieldValue(FC_JOB_PERCENT_COMPLETED));
        // The bar moves only when a percent cell exists; the text label above is set from the
        // field value either way.
        final PercentCell percentCell = (PercentCell)job.getFieldCell(FC_JOB_PERCENT_COMPLETED);
        if (percentCell != null) {
            percentCompleteProgressBar.setValue(percentCell.getValue());
        }
        // update the status list with the job errors
        if (statusList != null) {
        	// Rebuilt from scratch on each call, with one line per try that has a status, numbered
        	// from 1. Example: try index 1 with status 96 reads "2: (96) " followed by its short
        	// description. Tries with no status, or with the text "null", are skipped. A status
        	// that is not an integer throws NumberFormatException from new Integer.
        	statusList.setText("");
        	for (int i = 0; i < job.getTryStatusCount(); i++) {
        		final String tryStatus = job.getTryStatus(i);
        		if (tryStatus != null && tryStatus.equals("null") == false) {
        			final String shortDescription = Troubleshooter.getShortDescription(new Integer(tryStatus));
        			statusList.append((i + 1) + ": (" + tryStatus
        					+ ") " + shortDescription + "\n");
        		}
        	}
        }
    } // updateOverview
    
    private void updateFileList() {
        // Rewrites the whole file list from the job's entries on each call, honoring two markers.
        // A lone entry beginning with a NUL character means there are no files. A final entry
        // ending in a newline plus the truncation key is shown without the key and is followed by
        // the localized truncation notice.
        final int fileEntryCount = job.getFileEntryCount();
        if (debug){
        	if (fileEntryCount > 0) {
                System.out.println("JobDetailsFrame.updateFileList - reading file data for job " + job.getJobId());
	    }
        	else {
        		System.out.println("JobDetailsFrame.updateFileList - empty file data for job " + job.getJobId());
        	}
        }
        // Cleared before the empty-list check, so a list that has become empty shows nothing.
        fileList.setText("");
        if (fileEntryCount > 0) {
            final Vector<String> fileEntries = job.getFileEntries();
            String entry = null;
            // The loop runs for the job's reported fileEntryCount rather than the vector's size.
            for (int i = 0; i < fileEntryCount; i++) {
                entry = fileEntries.elementAt(i).toString();
                // if there is only a single null entry, the file list is empty, so we're done
                if(fileEntries.size() == 1 && fileEntryCount == 1 && entry.charAt(0) == '\0') {
                    return;
                }
		if (debug) {
			System.out.println("    " + entry);
		}
                // Only the last entry is checked for the truncation marker. The newline before the
                // key is kept, so the notice starts on its own line. Example: "/a\n/b\n" followed
                // by the key appends "/a\n/b\n" and then the notice line.
                if (i == fileEntryCount - 1 && entry.endsWith("\n" + ActivityMonitorConstants.FILES_FILE_KEY_TRUNCATED)) {
                    fileList.append(
                        entry.substring(
                            0,
                            entry.length() - ActivityMonitorConstants.FILES_FILE_KEY_TRUNCATED.length()
                        )
                    );
                    fileList.append(StringLocalizer.localizeMiscellaneousText("file-list-truncated") + "\n");
                }
                else {
                    // Empty entries add nothing. An entry ending in NUL is appended without that
                    // character and without a newline, so "x" plus NUL adds "x" and the next entry
                    // continues on the same line. All other entries get a trailing newline.
                    if (entry.length() > 0) {
                    	// if an entry ends in \0, don't add another \n, just add the chars before the \0
                    	if (entry.charAt(entry.length() - 1) == '\0') {
                    		fileList.append(entry.substring(0, entry.length() - 1));
                    	}
                    	else {
                            fileList.append(entry + "\n");
                    	}
                    }
                }
            } // for each entry
        }
    } // updateFileList
    
    /**
     * When the spinner is on the latest try, the try labels are first filled from the job's
     * current fields, and setTryEntry then overlays whatever the new try lines report. For older
     * tries only the try lines are used.
     */
    private void updateDetails() {
        final int recordedTryCount = job.getRecordedTryCount();
        final int currentValue = tryNumberSpinner.getCurrentValue();
        // With no recorded tries, or no spinner value, the try area is left unchanged.
        if ( recordedTryCount > 0 && currentValue > 0 ) {
            if (currentValue == job.getRecordedTryCount()) {
                tryJobPid.setText(JobDataFormatter.getDisplayString(18, job));
                tryDestinationStorageUnit.setText(JobDataFormatter.getDisplayString(11, job));
                tryMediaServer.setText(JobDataFormatter.getDisplayString(7, job));
                trySessionId.setText(JobDataFormatter.getDisplayString(51, job));
                tryMediaToEject.setText(JobDataFormatter.getDisplayString(52, job));
                tryKBytesPerSecond.setText(JobDataFormatter.getDisplayString(47, job));
                tryStarted.setText(JobDataFormatter.getTimeDateDisplayString((Date)job.getFieldCell(FC_JOB_TRY_STARTED)));
                tryElapsed.setText(job.getFieldValue(FC_JOB_TRY_ELAPSED).toString());
                tryKBytesWritten.setText(job.getFieldValue(FC_JOB_KBYTES).toString());
                tryFilesWritten.setText(job.getFieldValue(FC_JOB_FILES).toString());
            }
            setTryEntry(currentValue);
            // Only the maximum grows as tries are recorded; this method never moves the spinner's
            // current value.
            tryNumberSpinner.setMaximumValue(recordedTryCount);
        }
        // Picking a try needs at least two, so the spinner is disabled when zero or one try is
        // recorded.
        tryNumberSpinner.setEnabled(recordedTryCount > 1);
    } // updateDetails
    
    /**
     * Parses a try's new try store lines, each of the form "TAG value", into labels and timed
     * status lines; both callers pass the spinner's current value. Lines are consumed
     * incrementally: the count already read is kept in currentTryDataSizes, so repeated calls
     * append rather than redraw. Pending start times live in fields, so a begin line and its end
     * line may come in separate batches.
     */
    void setTryEntry(final int tryNumber) {
    	// These are the variable we'll use to update the status
    	Long   started                                  = null;
    	String sourceStorageUnitOrServer                = null;
        String destinationStorageUnitOrServer           = null;
        String serverOrStorageUnitAndMediaServer        = null;
        String mountName                                = null;
        String positionName                             = null;
        ElapsedTimeInfo info                            = null;
        Long   time                                     = null;
        String text                                     = null;
        
        // Restart the try from its first line when another try is selected, when nothing has been
        // read yet, or when more tries exist than the count array covers. Every open start time
        // and table is dropped, so events from the previous try cannot pair with this one's.
        if (currentTryData != tryNumberSpinner.getCurrentValue() ||
            currentTryDataSizes == null ||
            currentTryDataSizes.length < job.getRecordedTryCount())
        {
            tryStatusList.setText("");
            // The new array resets every try's count, not just this try's, so any try parsed later
            // is also read again from its first line.
            currentTryDataSizes = new int[job.getRecordedTryCount()];
            for (int i = 0; i < currentTryDataSizes.length; i++) {
                currentTryDataSizes[i] = 0;
            }
            connectStartTime		= null;
            eraseMediaId            = null;
    	    eraseStartTime          = null;
    	    labelMediaId            = null;
    	    labelStartTime          = null;
    	    mountHashtable          = null;
    	    mountStartTime          = null;
    	    operationStack          = null;
    	    positionHashtable       = null;
    	    positionStartTime       = null;
    	    readStartTime           = null;
    	    restoringFromImageStartTime = null;
    	    synthReaderHashtable    = null;
    	    synthReaderIndex	    = 1;
    	    synthWriterStartTime    = null;
    	    writeStartTime          = null;
        }
        // if there is no text in the status area, make sure that the lines are the correct height
        if (tryStatusList.getLineCount() == 0) {
            tryStatusList.setText("");
        }
        
        // Fetches only the lines after those already consumed for this try; the index is tryNumber
        // minus one.
        final Vector<String> tryStoreAdditions = job.getTryStoreAdditions(tryNumber - 1, currentTryDataSizes[tryNumber - 1]);
        // Recorded before the empty-batch return, so an unchanged try is not reset on the next
        // call.
        currentTryData = tryNumberSpinner.getCurrentValue();
        if (tryStoreAdditions.size() == 0) { // no updates
            return;
        }
        if (debug) {
            System.out.println(
                "JobDetailsFrame.setTryEntry - parsing data for try " + tryNumber + " of job " + job.getJobId()
            );
        }
        
        String entry = null;
        String tag   = null;
        String value = null;
        int subTagIndex = 0;
        
        for (int i = 0; i < tryStoreAdditions.size(); i++) {
            entry = tryStoreAdditions.elementAt(i);
            // find the end of the first token
            subTagIndex = entry.indexOf(" ");
            tag   = entry.substring(0, subTagIndex);
            value = entry.substring(subTagIndex + 1);
            if (debug) {
                System.out.println("    try data [" + i + "]: " + entry);
            }
            // Tags are compared against the ActivityMonitorConstants keys in this order; a line
            // whose tag matches none of them is ignored.
            if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_ACTIVE_PID)) {
                tryJobPid.setText(value != null ? value : "");
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_STARTED)) {
                if (value != null) {
                    started = new Long(value);
                    if (started > 0L) {
                        tryStarted.setText(JobDataFormatter.getTimeDateDisplayString(new Long(started.longValue())));
                    }
                    else {
                        tryStarted.setText("");
                    }
                }
                else {
                    tryStarted.setText("");
                }
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_ENDED)) {
                if (value != null) {
                    time = new Long(value);
                    if (started != null && started > 0) {
                        tryElapsed.setText(JobDataFormatter.getTimeElapsedDisplayString(started, time));
                        tryEnded.setText(JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())));
                    }
                    else {
                        tryElapsed.setText("");
                        tryEnded.setText("");
                    }
                    started = null;
                    time = null;
                }
                else {
                    tryElapsed.setText("");
                    tryEnded.setText("");
                }
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_DESTINATION_MEDIA_SERVER)) {
                // It appears that there are different ways of receiving media servers. 
                // The code checks for all possible TAGs. So the condition for both TAGs is same.                        	
            	destinationStorageUnitOrServer = value;
                // The media server label shows the destination alone, or the source-to-destination
                // template once both servers have been seen in this batch.
                serverOrStorageUnitAndMediaServer = destinationStorageUnitOrServer;					
                if ((sourceStorageUnitOrServer != null) && (destinationStorageUnitOrServer != null)) {
                	serverOrStorageUnitAndMediaServer = Util.format(
                			StringLocalizer.localizeMiscellaneousText("source-to-destination-template"),
                			new String[]{sourceStorageUnitOrServer, destinationStorageUnitOrServer});
                }
                tryMediaServer.setText(serverOrStorageUnitAndMediaServer);
                serverOrStorageUnitAndMediaServer = null;
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_SOURCE_MEDIA_SERVER)) {                     	
                // Mirrors the destination case: a source seen after the destination in the same
                // batch produces the combined text.
                sourceStorageUnitOrServer = value;
                serverOrStorageUnitAndMediaServer = sourceStorageUnitOrServer;					
                if ((sourceStorageUnitOrServer != null) && (destinationStorageUnitOrServer != null)) {
                	serverOrStorageUnitAndMediaServer = Util.format(
                			StringLocalizer.localizeMiscellaneousText("source-to-destination-template"),
                			new String[]{sourceStorageUnitOrServer, destinationStorageUnitOrServer});
                }
                tryMediaServer.setText(serverOrStorageUnitAndMediaServer);
                serverOrStorageUnitAndMediaServer = null;
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_SOURCE_STORAGE_UNIT)) {
                trySourceStorageUnit.setText(value);
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_DESTINATION_STORAGE_UNIT)) {
                tryDestinationStorageUnit.setText(value);
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_KILOBYTES)) {
                tryKBytesWritten.setText(value != null ? value : "");
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_FILES)) {
                tryFilesWritten.setText(value != null ? value : "");
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_KBYTES_PER_SECOND)) {
                tryKBytesPerSecond.setText(value != null ? value : "");
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_STATUS)) {
                // Only the last status value in the batch is kept; after the loop it becomes a
                // troubleshooter description line.
                text = value != null ? value : "";
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_NUMBER_OF_IMAGES_REQUIRED)) {
                // The value is a time followed by one token, which is shown unchanged beside the
                // formatted time.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    time = new Long(tokenizer.nextToken());
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_NUMBER_OF_IMAGES_REQUIRED,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                tokenizer.nextToken()
                            }
                        ) + "\n"
                    );
                    time = null;
                }
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_MEDIA_ID_NEEDED)) {
                // Same "time token" form as the images required line.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    time = new Long(tokenizer.nextToken());
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_MEDIA_ID_NEEDED,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                tokenizer.nextToken()
                            }
                        ) + "\n"
                    );
                    time = null;
                }
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_CONNECTING)) {
                // The connect start is kept in a field, so a CONNECTED line in a later batch can
                // still report the elapsed time.
                if (value != null) {
                	connectStartTime = new Long(value);
                	
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_CONNECTING,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(connectStartTime.longValue()))
                            }
                        ) + "\n"
                    );
                    time = null;
                }
            } // CONNECTING
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_CONNECTED)) {
                // A CONNECTED line with no earlier CONNECTING for this try is dropped.
                // connectStartTime is not cleared here, so a second CONNECTED is measured from the
                // same start.
                if (value != null && connectStartTime != null) {
                    time = new Long(value);
                    
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_CONNECTED,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                JobDataFormatter.getTimeElapsedDisplayString(connectStartTime, time)
                            }
                        ) + "\n"
                    );
                    
                    time = null;
                }
            } // CONNECTED
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_MOUNTING)) {
                // The value is "time name". The mount is recorded both in mountHashtable under its
                // name and in mountStartTime, so a MOUNTED line that names no mount can still use
                // the latest start.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    mountStartTime = new Long(tokenizer.nextToken());
                    mountName = tokenizer.nextToken();
                    if (mountHashtable == null) {
                    	mountHashtable = new Hashtable<String, ElapsedTimeInfo>();
                    }
                    info = new ElapsedTimeInfo(mountName, mountStartTime);
                    mountHashtable.put(mountName, info);
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_MOUNTING,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(mountStartTime.longValue())),
                                mountName
                            }
                        ) + "\n"
                    );
                }
            }// MOUNTING
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_MOUNTED)) {
                // The value is a time, optionally followed by a mount name. A named mount found in
                // the table gets an elapsed line and is removed; a named mount missing from the
                // table gets the no-time line. Without a name, the latest mountStartTime is used,
                // and the name appears only if MOUNTING came in this batch. Example: MOUNTING
                // "1000 vol1" then MOUNTED "1090 vol1" reports vol1 with the span from 1000 to
                // 1090.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    time = new Long(tokenizer.nextToken()); // time
                    if (tokenizer.hasMoreElements()) { // mountName
                        String mountTag = tokenizer.nextToken();
                        if (mountHashtable != null && mountHashtable.containsKey(mountTag)) {
                            info = mountHashtable.get(mountTag);
                            if (info != null) {
                                tryStatusList.append(
                                    StringLocalizer.localizeJobDetailsStatusLine(
                                        ActivityMonitorConstants.TRY_FILE_KEY_MOUNTED,
                                        new String[]{
                                            JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                            mountTag,
                                            JobDataFormatter.getTimeElapsedDisplayString(info.startTime, time)
                                        }
                                    ) + "\n"
                                );
                                mountHashtable.remove(mountTag);
                                // Dropping the empty table makes the null check above treat "no
                                // open mounts" the same as before any MOUNTING.
                                if (mountHashtable.size() == 0) {
                                    mountHashtable = null;
                                }
                            }
                            else {
                                tryStatusList.append(
                                    StringLocalizer.localizeJobDetailsStatusLine(
                                        ActivityMonitorConstants.MOUNTED_NO_TIME,
                                        new String[]{
                                            JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                            mountTag
                                        }
                                    ) + "\n"
                                );
                            }
                        }
                        else {
                            tryStatusList.append(
                                StringLocalizer.localizeJobDetailsStatusLine(
                                    ActivityMonitorConstants.MOUNTED_NO_TIME,
                                    new String[]{
                                        JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                        mountTag
                                    }
                                ) + "\n"
                            );
                        }
                    }
                    else if (mountStartTime != null) {
                        tryStatusList.append(
                            StringLocalizer.localizeJobDetailsStatusLine(
                                ActivityMonitorConstants.TRY_FILE_KEY_MOUNTED,
                                new String[]{
                                    JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                    (mountName != null ? mountName : ""),
                                    JobDataFormatter.getTimeElapsedDisplayString(mountStartTime, time)
                                }
                            ) + "\n"
                        );
                    }
                    else {
                        tryStatusList.append(
                            StringLocalizer.localizeJobDetailsStatusLine(
                                ActivityMonitorConstants.MOUNTED_NO_TIME,
                                new String[]{
                                    JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                    (mountName != null ? mountName : "")
                                }
                            ) + "\n"
                        );
                    }
                    time = null;
                    // Every MOUNTED clears the unnamed fallback start, even when a named mount was
                    // matched.
                    mountStartTime = null;
                    mountName = null;
                }
            }// MOUNTED   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_POSITIONING)) {
                // The value is a time, then an optional name and serial number, each defaulting to
                // an empty string. A missing name still creates a table entry under the empty key.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    positionStartTime = new Long(tokenizer.nextToken());
                    positionName = (tokenizer.hasMoreElements() ? tokenizer.nextToken() : "");
                    String serialNumber = (tokenizer.hasMoreElements() ? tokenizer.nextToken() : "");
                    if (positionHashtable == null) {
                    	positionHashtable = new Hashtable<String, ElapsedTimeInfo>();
                    }
                    info = new ElapsedTimeInfo(positionName, positionStartTime);
                    positionHashtable.put(positionName, info);
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_POSITIONING,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(positionStartTime.longValue())),
                                positionName,
                                serialNumber
                            }
                        ) + "\n"
                    );
                    serialNumber = null;
                }
            }// POSITIONING   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_POSITIONED)) {
                // Same matching rules as MOUNTED, using positionHashtable and positionStartTime,
                // with the POSITIONED_NO_TIME line when no start is known.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    time = new Long(tokenizer.nextToken()); // time
                    if (tokenizer.hasMoreElements()) { // positionTag
                        String positionTag = tokenizer.nextToken();
                        if (positionHashtable != null && positionHashtable.containsKey(positionTag)) {
                            info = positionHashtable.get(positionTag);
                            if (info != null) {
                                tryStatusList.append(
                                    StringLocalizer.localizeJobDetailsStatusLine(
                                        ActivityMonitorConstants.TRY_FILE_KEY_POSITIONED,
                                        new String[]{
                                            JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                            positionTag,
                                            JobDataFormatter.getTimeElapsedDisplayString(info.startTime, time)
                                        }
                                    ) + "\n"
                                );
                                positionHashtable.remove(positionTag);
                                if (positionHashtable.size() == 0) {
                                    positionHashtable = null;
                                }
                            }
                            else {
                                tryStatusList.append(
                                    StringLocalizer.localizeJobDetailsStatusLine(
                                        ActivityMonitorConstants.POSITIONED_NO_TIME,
                                        new String[]{
                                            JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                            positionTag
                                        }
                                    ) + "\n"
                                );
                            }
                        }
                        else {
                            tryStatusList.append(
                                StringLocalizer.localizeJobDetailsStatusLine(
                                    ActivityMonitorConstants.POSITIONED_NO_TIME,
                                    new String[]{
                                        JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())), 
                                        positionTag
                                    }
                                ) + "\n"
                            );
                        }
                    }
                    else if (positionStartTime != null) {
                        tryStatusList.append(
                            StringLocalizer.localizeJobDetailsStatusLine(
                                ActivityMonitorConstants.TRY_FILE_KEY_POSITIONED,
                                new String[]{
                                    JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())), 
                                    (positionName != null ? positionName : ""), 
                                    JobDataFormatter.getTimeElapsedDisplayString(positionStartTime, time)
                                }
                            ) + "\n"
                        );
                    }
                    else {
                        tryStatusList.append(
                            StringLocalizer.localizeJobDetailsStatusLine(
                                ActivityMonitorConstants.POSITIONED_NO_TIME,
                                new String[]{
                                    JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                    (positionName != null ? positionName : "")
                                }
                            ) + "\n"
                        );
                    }
                    time = null;
                    positionStartTime = null;
                    positionName = null;
                    info = null;
                }
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_BEGIN_WRITING)) {
                // Writing lines are ignored when syntheticBackup is set; otherwise the start is
                // kept in a field until END_WRITING.
                if (!syntheticBackup && value != null) { 
                    writeStartTime = new Long(value);
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_BEGIN_WRITING,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(writeStartTime.longValue()))
                            }
                        ) + "\n"
                    );
                    time = null;
                }
            } // BEGIN_WRITING
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_END_WRITING)) {
                // An END_WRITING with no recorded start still gets a line, using
                // END_WRITING_NO_TIME without an elapsed value.
                if (!syntheticBackup && value != null) { 
                    time = new Long(value);
                    if (writeStartTime == null) {
                        tryStatusList.append(
                            StringLocalizer.localizeJobDetailsStatusLine(
                                ActivityMonitorConstants.END_WRITING_NO_TIME,
                                new String[]{
                                    JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue()))
                                }
                            ) + "\n"
                        );
                    }
                    else {
                        tryStatusList.append(
                            StringLocalizer.localizeJobDetailsStatusLine(
                                ActivityMonitorConstants.TRY_FILE_KEY_END_WRITING,
                                new String[]{
                                    JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                    JobDataFormatter.getTimeElapsedDisplayString(writeStartTime, time)
                                }
                            ) + "\n");
                        writeStartTime = null;
                    }
                    writeStartTime = null;
                    time = null;
                }
            }// END_WRITING   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_BEGIN_READING)) {
                if (!syntheticBackup && value != null) { 
                    // Reading lines are ignored for synthetic backups; otherwise the start is kept
                    // in a field until END_READING.
                    readStartTime = new Long(value);
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_BEGIN_READING,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(readStartTime.longValue()))
                            }
                        ) + "\n"
                    );
                    time = null;
                }
            }// BEGIN_READING   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_END_READING)) {
                // END_READING with no start is dropped, unlike END_WRITING, which still reports
                // its end time.
                if (!syntheticBackup && value != null && readStartTime != null) { 
                    time = new Long(value);
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_END_READING, 
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                JobDataFormatter.getTimeElapsedDisplayString(readStartTime, time)
                            }
                        ) + "\n"
                    );
                    readStartTime = null;
                    time = null;
                }
            } // END_READING   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_RESTORING_FROM_IMAGE)) {
                // The value is "time image"; the start is kept until RESTORED_FROM_IMAGE.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    restoringFromImageStartTime = new Long(tokenizer.nextToken());
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_RESTORING_FROM_IMAGE,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(restoringFromImageStartTime.longValue())),
                                tokenizer.nextToken()
                            }
                        ) + "\n"
                    );
                }
            }// RESTORING_FROM_IMAGE    
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_RESTORED_FROM_IMAGE)) {
                // The value is "time image". The image token comes from this line, while elapsed
                // runs from the last RESTORING start; the line is dropped if no start is pending.
                if (restoringFromImageStartTime != null && value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    time = new Long(tokenizer.nextToken());
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_RESTORED_FROM_IMAGE,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                tokenizer.nextToken(),
                                JobDataFormatter.getTimeElapsedDisplayString(restoringFromImageStartTime, time)
                            }
                        ) + "\n"
                    );
                    restoringFromImageStartTime = null;
                    time = null;
                }
            } // RESTORED_FROM_IMAGE
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_ERASING)) {
                // The value is a time and an optional media id. The media id is kept for the
                // ERASED line, which carries only a time.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    eraseStartTime = new Long(tokenizer.nextToken());
                    eraseMediaId = (tokenizer.hasMoreElements() ? tokenizer.nextToken() : "");
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_ERASING,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(eraseStartTime.longValue())),
                                eraseMediaId
                            }
                        ) + "\n"
                    );
                }
            }// ERASING   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_ERASED)) {
                // ERASED is dropped unless an ERASING start is pending; the start and the media id
                // are both cleared afterwards.
                if (eraseStartTime != null && value != null) {
                    time = new Long(value);
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_ERASED,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                eraseMediaId,
                                JobDataFormatter.getTimeElapsedDisplayString(eraseStartTime, time)
                            }
                        ) + "\n"
                    );
                    eraseStartTime = null;
                    eraseMediaId = null;
                    time = null;
                }
            }// ERASED   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_LABELING)) {
                // Same pattern as ERASING and ERASED, using labelStartTime and labelMediaId for
                // the LABELED line.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    labelStartTime = new Long(tokenizer.nextToken());
                    labelMediaId = (tokenizer.hasMoreElements() ? tokenizer.nextToken() : "");
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_LABELING,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(labelStartTime.longValue())),
                                labelMediaId
                            }
                        ) + "\n"
                    );
                }
            }// LABELING   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_LABELED)) {
                if (labelStartTime != null && value != null) {
                    time = new Long(value);
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_LABELED,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                labelMediaId,
                                JobDataFormatter.getTimeElapsedDisplayString(labelStartTime, time)
                            }
                        ) + "\n"
                    );
                    labelStartTime = null;
                    labelMediaId = null;
                    time = null;
                }
            } // LABELED    
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_START_SYNTH_READER)) {
                // The value is "time sourceMediaId direction token". The fourth token is read
                // inside the argument list and shown between the reader number and the media id.
                // Each reader gets the next sequence number and is stored under its source media
                // id, so a second reader on the same media id replaces the first entry. Example:
                // the first two readers in a try are numbered 1 and 2.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    time = new Long(tokenizer.nextToken());
                    String sourceMediaId = tokenizer.nextToken();
                    String direction = tokenizer.nextToken();
                    if (synthReaderHashtable == null) {
                    	synthReaderHashtable = new Hashtable<String, ElapsedTimeInfo>();
                    }
                    String readerIndex = new Integer(synthReaderIndex++).toString();
                    info = new ElapsedTimeInfo(readerIndex, time);
                    synthReaderHashtable.put(sourceMediaId, info);
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_START_SYNTH_READER,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                readerIndex,
                                tokenizer.nextToken(),
                                sourceMediaId,
                                direction
                            }
                        ) + "\n"
                    );
                }
            }// START_SYNTH_READER   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_END_SYNTH_READER)) {
                // The value is "time sourceMediaId". The reader found under that id is reported by
                // its sequence number with the span from its start, then removed. An id with no
                // open reader adds nothing.
                if (synthReaderHashtable != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    time = new Long(tokenizer.nextToken());
                    String sourceMediaId = tokenizer.nextToken();
                    info = synthReaderHashtable.get(sourceMediaId);
                    if (info != null) {
                        tryStatusList.append(
                            StringLocalizer.localizeJobDetailsStatusLine(
                                ActivityMonitorConstants.TRY_FILE_KEY_END_SYNTH_READER,
                                new String[]{
                                    JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                    info.id,
                                    JobDataFormatter.getTimeElapsedDisplayString(info.startTime, time)
                                }
                            ) + "\n"
                        );
                        synthReaderHashtable.remove(sourceMediaId);
                        if (synthReaderHashtable.size() == 0) {
                            synthReaderHashtable = null;
                        }
                    }
                    time = null;
                    info = null;
                    sourceMediaId = null;
                }
            }// END_SYNTH_READER   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_START_SYNTH_WRITER)) {
                // The value is "time token"; the start is kept until END_SYNTH_WRITER.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    synthWriterStartTime = new Long(tokenizer.nextToken());
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_START_SYNTH_WRITER,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(synthWriterStartTime),
                                tokenizer.nextToken()
                            }
                        ) + "\n"
                    );
                }
            }// START_SYNTH_WRITER   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_END_SYNTH_WRITER)) {
                // The value is a bare time; elapsed runs from the last START_SYNTH_WRITER start,
                // which is then cleared.
                if (value != null) {
                    time = new Long(value);
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_END_SYNTH_WRITER,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(time),
                                JobDataFormatter.getTimeElapsedDisplayString(synthWriterStartTime, time)
                            }
                        ) + "\n"
                    );
                    synthWriterStartTime = null;
                    time = null;
                }
            }// END_SYNTH_WRITER   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_WAITING_FOR_TERMINATION)) {
                // A bare time shown as a date; no start is recorded for this tag.
                if (value != null) {
                    time = new Long(value);
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_WAITING_FOR_TERMINATION, 
                            new String[]{JobDataFormatter.getTimeDateDisplayString(time)}
                        ) + "\n"
                    );
                }
            } // WAITING_FOR_TERMINATION    
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_WRONG_MEDIA_FORMAT)) {
                // parsed as <time> <token> <remainder>
                if (value != null) {
                    // The value is split by index rather than by tokenizer, so the remainder keeps
                    // its spaces. Example: "1000 vol1 bad format here" gives the time 1000, the
                    // token vol1 and "bad format here" as one argument. With fewer than two spaces
                    // nothing is appended.
                    int nblankIndex = 0;
                    String rest = value;
                    nblankIndex = rest.indexOf(" ");
                    if (nblankIndex >= 0) {
                        time = new Long(rest.substring(0, nblankIndex).trim());
                        rest = rest.substring(nblankIndex + 1);
                        nblankIndex = rest.indexOf(" ");
                        if (nblankIndex >= 0) {
                            tryStatusList.append(
                                StringLocalizer.localizeJobDetailsStatusLine(
                                    ActivityMonitorConstants.TRY_FILE_KEY_WRONG_MEDIA_FORMAT,
                                    new String[]{
                                        JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                        rest.substring(0, nblankIndex).trim(),
                                        rest.substring(nblankIndex + 1)
                                    }
                                ) + "\n"
                            );
                        }
                    }
                }
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_WRONG_MEDIA_ID)) {
                if (value != null) {
                    // The value is "time token token"; both tokens are shown unchanged.
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    time = new Long(tokenizer.nextToken());
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_WRONG_MEDIA_ID,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                tokenizer.nextToken(),
                                tokenizer.nextToken()
                            }
                        ) + "\n"
                    );
                }
            } // WRONG_MEDIA_ID    
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_RESTARTING)) {
                if (value != null) {
                    // Same "time token token" form as WRONG_MEDIA_ID.
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    time = new Long(tokenizer.nextToken());
                    tryStatusList.append(
                        StringLocalizer.localizeJobDetailsStatusLine(
                            ActivityMonitorConstants.TRY_FILE_KEY_RESTARTING,
                            new String[]{
                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                tokenizer.nextToken(),
                                tokenizer.nextToken()
                            }
                        ) + "\n"
                    );
                }
            }// RESTARTING   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_BEGIN_OPERATION)) {
                // The value is "time code". The code is localized, and the operation is shown and
                // recorded only when the localized text is non-empty, so END_OPERATION never
                // closes an operation that was not shown.
                if (value != null) {
                    final StringTokenizer tokenizer = new StringTokenizer(value);
                    time = new Long(tokenizer.nextToken());
                    if (tokenizer.hasMoreTokens()) {
                        final String operation = StringLocalizer.localizeOperationText(tokenizer.nextToken());
                        if (operation != null && operation.length() > 0) {
                            tryStatusList.append(
                                StringLocalizer.localizeJobDetailsStatusLine(
                                    ActivityMonitorConstants.TRY_FILE_KEY_BEGIN_OPERATION,
                                    new String[]{
                                        JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                        operation
                                    }
                                ) + "\n"
                            );
                            info = new ElapsedTimeInfo(operation, time);
                            if (operationStack == null) {
                            	operationStack = new Vector<ElapsedTimeInfo>();
                            }
                            // Inserting at the current size appends, making the vector's end the
                            // top of the stack. Example: begin A at 10, begin B at 20, end at 30
                            // reports B from 20 to 30, and end at 40 reports A from 10 to 40.
                            operationStack.insertElementAt(info, operationStack.size());
                            info = null;
                        }
                    }
                    time = null;
                }
            } // BEGIN_OPERATION    
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_END_OPERATION)) {
                // END_OPERATION carries a bare time and closes the most recently begun open
                // operation; with none open, the line is ignored.
                if (operationStack != null && operationStack.size() > 0) {
                    info = operationStack.elementAt(operationStack.size() - 1);
                    if (info != null) {
                        time = new Long(value);
                        tryStatusList.append(
                            StringLocalizer.localizeJobDetailsStatusLine(
                                ActivityMonitorConstants.TRY_FILE_KEY_END_OPERATION,
                                new String[]{
                                    JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                                    info.id,
                                    JobDataFormatter.getTimeElapsedDisplayString(info.startTime, time)
                                }
                            ) + "\n"
                        );
                        info = null;
                        operationStack.removeElementAt(operationStack.size() - 1);
                        if (operationStack.size() == 0) {
                            operationStack = null;
                        }
                    }
                    time = null;
                }
            }// END_OPERATION   
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_SESSION_ID)) {
            	trySessionId.setText(value != null ? value : "");
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_NUMBER_OF_TAPES_TO_EJECT)) {
            	tryMediaToEject.setText(value != null ? value : "");
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_LOG)) { // time severity priority message_number message_text
                if (value != null) {
                    // Fields are cut at successive spaces so the message text keeps its own
                    // spaces, and a line with fewer than four spaces appends nothing. The severity
                    // field must be an integer, which logSeverityMapper turns into text. Example:
                    // "1000 4 0 123 disk full" gives the text for severity 4, priority 0, message
                    // number 123 and the text "disk full".
                    int nblankIndex = 0;
                    String rest = value;
                    nblankIndex = rest.indexOf(" ");
                    if (nblankIndex >= 0) {
                        time = new Long(rest.substring(0, nblankIndex).trim());
                        rest = rest.substring(nblankIndex + 1);
                        nblankIndex = rest.indexOf(" ");
                        if (nblankIndex >= 0) {
                            final String severity = logSeverityMapper.getDisplayString(new Integer(rest.substring(0, nblankIndex).trim()));
                            rest = rest.substring(nblankIndex + 1);
                            nblankIndex = rest.indexOf(" ");
                            if (nblankIndex >= 0) {
                                String priority = rest.substring(0, nblankIndex).trim();
                                rest = rest.substring(nblankIndex + 1);
                                nblankIndex = rest.indexOf(" ");
                                if (nblankIndex >= 0) {
                                    String messageNumber = rest.substring(0, nblankIndex).trim();
                                    rest = rest.substring(nblankIndex + 1);
                                    tryStatusList.append(
                                        StringLocalizer.localizeJobDetailsStatusLine(
                                            ActivityMonitorConstants.TRY_FILE_KEY_LOG, 
                                            new String[]{
                                                JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())), 
                                                severity, 
                                                priority, 
                                                messageNumber, 
                                                rest
                                            }
                                        ) + "\n"
                                    );
                                    priority = null;
                                    messageNumber = null;
                                }
                            }
                        }
                    }
                }
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_PROCESS)) {
                // The value is "time token token", shown with the formatted time.
                final StringTokenizer tokenizer = new StringTokenizer(value);
                time = new Long(tokenizer.nextToken());
                tryStatusList.append(
                    StringLocalizer.localizeJobDetailsStatusLine(
                        ActivityMonitorConstants.TRY_FILE_KEY_PROCESS,
                        new String[]{
                            JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                            tokenizer.nextToken(),
                            tokenizer.nextToken()
                        }
                    ) + "\n"
                );
            }
            else if (tag.equals(ActivityMonitorConstants.TRY_FILE_KEY_EXTENTS)) {
                // The value is "time token token" plus an optional reader key. When that key is
                // the source media id of a synthetic reader that is still open, the reader's
                // sequence number is shown; otherwise an empty string is shown.
                final StringTokenizer tokenizer = new StringTokenizer(value);
                time = new Long(tokenizer.nextToken());
                final String firstToken = tokenizer.nextToken();
                final String secondToken = tokenizer.nextToken();
                info = null;
                // an optional trailing token is looked up among the synthetic readers
                if (tokenizer.hasMoreElements()) {
                    final String readerKey = tokenizer.nextToken();
                    if (synthReaderHashtable != null && readerKey != null) {
                    	info = synthReaderHashtable.get(readerKey);
                    }
                }
                tryStatusList.append(
                    StringLocalizer.localizeJobDetailsStatusLine(
                    		ActivityMonitorConstants.TRY_FILE_KEY_EXTENTS,
                        new String[]{
                            JobDataFormatter.getTimeDateDisplayString(new Long(time.longValue())),
                            firstToken,
                            secondToken,
                            (info != null ? info.id : "")
                        }
                    ) + "\n"
                );
                time = null;
                info = null;
            }
            else if (tag.startsWith("TEXT")) {
                // Tags beginning with TEXT carry free text, which is appended unchanged followed
                // by a newline.
                if (value != null) { // just add the value to the status list
                    tryStatusList.append(value);
                    tryStatusList.append("\n");
                }
            }
        }
        // The last STATUS value becomes a line holding the troubleshooter's short description
        // followed by the code in parentheses. No line is added if the lookup returns null, and
        // the value must parse as an integer.
        if (text != null) {
	        String troubleshooterText = Troubleshooter.getShortDescription(new Integer(text));
	        if (troubleshooterText != null) {
	            tryStatusList.append(troubleshooterText + " (" + text + ")" + "\n");
	        }
        }
        text = null;
        
        // The consumed count advances only after the whole batch is parsed, so the next call
        // fetches the lines after these. Example: 5 lines read earlier plus a batch of 3 leaves
        // the count at 8.
        currentTryDataSizes[tryNumber - 1] += tryStoreAdditions.size();
    } // setTryEntry
    
    /**
     * Called after each job change so the buttons track the job. The troubleshooter needs a
     * recorded try to read a status from, and refresh is enabled only while the job is not done.
     */
    private void setButtonEnablement() {
        if (job != null) {
            tsButton.setEnabled(job.getRecordedTryCount() > 0);
            refreshButton.setEnabled(job.isDone() == false);
        }
    } // setButtonEnablement
    
    /**
     * Builds the detailed status tab: a top grid with the try spinner and per-try fields on the
     * left and try timing on the right, a try status text area in the middle, and at the bottom
     * the written totals for backups plus the troubleshooter button. It must run after
     * createOverviewPanel, which creates tsButton, and before any update, which needs the spinner
     * and tryStatusList.
     */
    private JPanel createDetailsPanel() {
        int row = 0;
        final Insets labelInsets = new Insets(5, 0, 5, 0);
        final Insets valueInsets = new Insets(5, 10, 5, 0);
        // create top level panel
        final JPanel detailsPanel = new JPanel();
        detailsPanel.setLayout(new BorderLayout(2, 2));
        detailsPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        // create columns panel
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new GridBagLayout());
        detailsPanel.add(topPanel, BorderLayout.NORTH);
        // add the columns to the columns panel
        JPanel tryGrid = new JPanel();
    	tryGrid.setLayout(new GridBagLayout());
    	Utilities.constrain(tryGrid, topPanel, 0, row, 
        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
        		new Insets(0, 0, 0, 0), 
        		1.0d, 0.0d, 1, 1);
	// An empty glue cell in the middle column separates the try grid from the statistics grid.
	Utilities.constrain(Box.createHorizontalGlue(), 
			topPanel,
			1, row,
        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
        		new Insets(0, 0, 0, 0), 
        		1.0d, 0.0d, 1, 1);
	JPanel statsGrid = new JPanel();
    	statsGrid.setLayout(new GridBagLayout());
    	Utilities.constrain(statsGrid, 
        		topPanel, 2, row, 
        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
        		new Insets(0, 0, 0, 0), 
        		1.0d, 0.0d, 1, 1);
    	tryLabel.setHorizontalAlignment(SwingConstants.LEFT);
    	Utilities.constrain(tryLabel, 
        		tryGrid, 0, row, 
        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
        		new Insets(15, 0, 5, 0), 
        		1.0d, 0.0d, 1, 1);
    	// Registering this frame as the spinner's change listener means every change of try calls
    	// stateChanged.
    	tryNumberSpinner = new CommonNumberSpinner(1, 1, 3);
		tryNumberSpinner.setMinimumValue(1);
		tryNumberSpinner.addChangeListener(this);
    	Utilities.constrain(tryNumberSpinner, 
        		tryGrid, 1, row++, 
        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
        		valueInsets, 
        		1.0d, 0.0d, 1, 1);
		final JLabel jobPidLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("try-job-pid-label"));
		jobPidLabel.setHorizontalAlignment(SwingConstants.LEFT);
    	Utilities.constrain(jobPidLabel, 
        		tryGrid, 0, row,
        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
        		labelInsets,
        		1.0d, 0.0d, 1, 1);
    	Utilities.constrain(tryJobPid, 
        		tryGrid, 1, row++, 
        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
        		valueInsets, 
        		1.0d, 0.0d, 1, 1);
    	   	
    	// Vault jobs show session id and media to eject in place of storage unit and media server.
    	// updateDetails and setTryEntry still fill the hidden labels; they are just not placed in
    	// the grid.
    	if(job.isVault()){
			final JLabel sessionIdLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("try-session-id"));
			sessionIdLabel.setHorizontalAlignment(SwingConstants.LEFT);
	    		Utilities.constrain(sessionIdLabel, 
	        		tryGrid, 0, row,
	        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
	        		labelInsets,
	        		1.0d, 0.0d, 1, 1);
	    		Utilities.constrain(trySessionId, 
	        		tryGrid, 1, row++, 
	        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
	        		valueInsets, 
	        		1.0d, 0.0d, 1, 1);
    	} else {    		
    		final JLabel storageUnitLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("try-storage-unit-label"));
    		storageUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
	    	Utilities.constrain(storageUnitLabel, 
	        		tryGrid, 0, row,
	        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
	        		labelInsets,
	        		1.0d, 0.0d, 1, 1);
	    	Utilities.constrain(tryDestinationStorageUnit, 
	        		tryGrid, 1, row++, 
	        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
	        		valueInsets, 
	        		1.0d, 0.0d, 1, 1);		
    	}
    	if(job.isVault()){
    		final JLabel mediaToEjectLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("try-media_to_eject"));
    		mediaToEjectLabel.setHorizontalAlignment(SwingConstants.LEFT);
	    		Utilities.constrain(mediaToEjectLabel, 
	        		tryGrid, 0, row,
	        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
	        		labelInsets,
	        		1.0d, 0.0d, 1, 1);
	    		Utilities.constrain(tryMediaToEject, 
	        		tryGrid, 1, row++, 
	        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
	        		valueInsets, 
	        		1.0d, 0.0d, 1, 1);
    	} else {
    		final JLabel mediaServerLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("try-media-server-label"));
    		mediaServerLabel.setHorizontalAlignment(SwingConstants.LEFT);
	    	Utilities.constrain(mediaServerLabel, 
	        		tryGrid, 0, row,
	        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
	        		labelInsets,
	        		1.0d, 0.0d, 1, 1);
	    	Utilities.constrain(tryMediaServer, 
	        		tryGrid, 1, row++, 
	        		GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
	        		valueInsets, 
	        		1.0d, 0.0d, 1, 1);		
    	}
		// second column
		row = 0;
		final JLabel startedLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("try-started-label"));
		startedLabel.setHorizontalAlignment(SwingConstants.LEFT);
		Utilities.constrain(startedLabel, 
				statsGrid, 0, row, 
				GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
				new Insets(15, 0, 5, 0), 
				1.0d, 0.0d, 1, 1);
		Utilities.constrain(tryStarted, 
				statsGrid, 1, row++, 
				GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
				new Insets(15, 10, 5, 0), 
				1.0d, 0.0d, 1, 1);
		final JLabel elapsedLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("try-elapsed-label"));
		elapsedLabel.setHorizontalAlignment(SwingConstants.LEFT);
		Utilities.constrain(elapsedLabel, 
				statsGrid, 0, row, 
				GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
				labelInsets,  
				1.0d, 0.0d, 1, 1);
		Utilities.constrain(tryElapsed, 
				statsGrid, 1, row++, 
				GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
				valueInsets,
				1.0d, 0.0d, 1, 1);
		final JLabel endedLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("try-ended-label"));
		endedLabel.setHorizontalAlignment(SwingConstants.LEFT);
		Utilities.constrain(endedLabel, 
				statsGrid, 0, row, 
				GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
				labelInsets, 
				1.0d, 0.0d, 1, 1);
		Utilities.constrain(tryEnded, 
				statsGrid, 1, row++, 
				GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
				valueInsets,
				1.0d, 0.0d, 1, 1);
		final JLabel kbytesPerSecondLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("try-kbytes-per-second-label"));
		kbytesPerSecondLabel.setHorizontalAlignment(SwingConstants.LEFT);
		Utilities.constrain(kbytesPerSecondLabel, 
				statsGrid, 0, row, 
				GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
				labelInsets, 
				1.0d, 0.0d, 1, 1);
		Utilities.constrain(tryKBytesPerSecond, 
				statsGrid, 1, row++, 
				GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
				valueInsets,
				1.0d, 0.0d, 1, 1);
		
		// define preferred size
		preferredSize = getPreferredSize();
		// add file panel details scroll panel
		final JPanel tryStatusPanel = new JPanel();
		tryStatusPanel.setLayout(new BorderLayout(2, 2));
		// preferredSize is read from the frame at this point, when the header and the overview tab
		// are already added. The try status area gets 40 percent of that height; for example, a
		// 600 pixel preferred height gives 240.
		tryStatusPanel.setPreferredSize(new Dimension(
				preferredSize.width, preferredSize.height * 40 / 100));
		detailsPanel.add(tryStatusPanel, BorderLayout.CENTER);
		// add panel label
		tryStatusPanel.add(
				new JLabel(StringLocalizer.localizeJobFieldLabel(3)), 
				BorderLayout.NORTH);
		tryStatusList = new JTextArea();
		tryStatusList.setEditable(false);
		tryStatusList.setFocusable(false);
		// Zero rows lets the text area's preferred height follow its content inside the scroll
		// pane.
		tryStatusList.setRows(0);
		tryStatusList.setBorder(new EmptyBorder(textAreaInsets));
		tryStatusScrollPane = new JScrollPane(
				tryStatusList, 
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		tryStatusScrollPane.setViewportView(tryStatusList);
		tryStatusPanel.add(tryStatusScrollPane);
		
		// create the bottom panel
		final JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new BorderLayout(2, 2));
		bottomPanel.setBorder(new EmptyBorder(5, 0, 0, 0));
		detailsPanel.add(bottomPanel, BorderLayout.SOUTH);
		// add a panel for the write data, if it is a backup
		if (job.isBackup()) {
			// Only backups get the kilobytes written and files written rows; for other jobs those
			// labels are filled but never shown.
			final JPanel transferPanel = new JPanel();
			transferPanel.setLayout(new GridBagLayout());
			bottomPanel.add(transferPanel, BorderLayout.WEST);
			row = 0;
			Utilities.constrain( 
					new JLabel(StringLocalizer.localizeJobDetailsLabel("try-kbytes-written-label")), 
					transferPanel, 0, row,
					GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0),
					0.0d, 1d,	1, 1);
			Utilities.constrain(tryKBytesWritten, 
					transferPanel, 1, row++,
					GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
					new Insets(0, 5, 0, 0),
					0.0d, 1d, 1, 1);	
			Utilities.constrain( 
					new JLabel(StringLocalizer.localizeJobDetailsLabel("try-files-written-label")), 
					transferPanel, 0, row,
					GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0),
					0.0d, 1d, 1, 1);
			Utilities.constrain(tryFilesWritten, 
					transferPanel, 1, row++, 
					GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
					new Insets(0, 5, 0, 0), 
					0.0d, 1d, 1, 1);
		}
		// tsButton was created by createOverviewPanel; placing it here puts it on the detailed
		// tab.
		bottomPanel.add(tsButton, BorderLayout.EAST);
		return detailsPanel;
    } // createDetailsPanel
    
    /**
     * Builds the bottom strip: path and percent complete above, with the progress bar and the
     * refresh, close and help buttons below. refreshButton and closeButton are created here and
     * later used by jobChanged, setButtonEnablement and the constructor.
     */
    private JPanel createFooterPanel() {
        // create frame bottom panel
        final JPanel footerPanel = new JPanel();
        footerPanel.setBorder(new EmptyBorder(5, 15, 5, 5));
        add(footerPanel, BorderLayout.SOUTH);
        footerPanel.setLayout(new BorderLayout(2, 2));
        // add buttons
        final JPanel southPanel = new JPanel();
        southPanel.setLayout(new BorderLayout(2, 2));
        footerPanel.add(southPanel, BorderLayout.SOUTH);
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridLayout(1, 0, 5, 0));
        southPanel.add(buttonPanel, BorderLayout.EAST);
        refreshButton = new CommonImageButton(StringLocalizer.getButtonLabelMapping("refresh"));
        refreshButton.setActionCommand("refresh");
        // Unlike refresh(), this listener recomputes time data and redraws without checking
        // whether the job is done; setButtonEnablement disables the button for finished jobs.
        refreshButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
		    job.updateTimeData();
                    update();
                }
            }
        );
        buttonPanel.add(refreshButton);
        closeButton = new CommonImageButton(StringLocalizer.getButtonLabelMapping("button-close"));
        closeButton.setActionCommand("button-close");
        closeButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    dispose();
                }
            }
        );
        buttonPanel.add(closeButton);
        helpButton = new CommonImageButton(StringLocalizer.getButtonLabelMapping("button-help"));
        helpButton.setActionCommand("button-help");
        helpButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    // Opens a fixed help topic with this frame's window as its owner.
                    Util.showHelpTopic(
                        "Main",
                        "AmtrMainHelp",
                        Util.getWindow(myFrame)
                    );
                }
            }
        );
        buttonPanel.add(helpButton);
        
       int row = 0;
        final JPanel infoPanel = new JPanel();
        infoPanel.setLayout(new GridBagLayout());
        final JLabel pathLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(16));
 	pathLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(pathLabel, infoPanel, 0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0.0d, 1.0d, 1, 1);
        Utilities.constrain(pathName, infoPanel, 1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0.0d, 1.0d, 1, 1);
        final JLabel percentLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(17));
 	percentLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(percentLabel, infoPanel, 0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0.0d, 1.0d, 1, 1);
        Utilities.constrain(percentComplete, infoPanel, 1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0.0d, 1.0d, 1, 1);
        final JPanel percentPanel = new JPanel();
        percentPanel.setLayout(new BorderLayout());
        percentPanel.add(infoPanel, BorderLayout.WEST);
        footerPanel.add(percentPanel, BorderLayout.NORTH);
        
        try {
            // The 0 to 100 range matches the percent cell values applied in updateOverview. If
            // creation throws, the error is printed and the bar stays null.
            percentCompleteProgressBar = new JProgressBar();
            percentCompleteProgressBar.setMinimum(0);
            percentCompleteProgressBar.setMaximum(100);
        }
        catch (Exception ex) { 
            ex.printStackTrace(); 
	    System.err.println("JobDetailsFrame.jobChanged - unable to create progress bar.");
        }
        
        final JPanel progressPanel = new JPanel();
        progressPanel.setLayout(new GridBagLayout());
        row = 0;
        Utilities.constrain(percentCompleteProgressBar, progressPanel, 0, row,
        				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        				new Insets(0, 0, 0, 0), 1.0d, 0.0d, 1, 1);
        southPanel.add(progressPanel, BorderLayout.WEST);
        // jobOverviewPanel already exists here, because the constructor builds the overview tab
        // before the footer.
        jobDetailsTabbedPane.setSelectedIndex(-1);
        jobDetailsTabbedPane.setSelectedComponent(jobOverviewPanel);
        return footerPanel;
    } // createFooterPanel 
    
    /**
     * Builds the overview tab: a left grid of label and value rows whose set depends on the job
     * kind, and on the right a stacked file list and status list. It also creates tsButton and
     * fileList for later use, and fills the labels whose values are read only once; values that
     * change are refreshed by updateOverview.
     */
    private JPanel createOverviewPanel() {
        int row = 0;
        final Insets labelInsets = new Insets(5, 0, 0, 0);
        final Insets valueInsets = new Insets(5, 5, 0 ,0);
        // A 15 pixel top inset marks the first row of each group of fields; the other rows use 5.
        final Insets firstLabelInsets = new Insets(15, 0, 0, 0);
        final Insets firstValueInsets = new Insets(15, 5, 0, 0);
        jobOverviewPanel = new JPanel();
        jobOverviewPanel.setLayout(new BorderLayout(2, 2));
        // areas
        JPanel sidePanel = new JPanel();
        jobOverviewPanel.add(sidePanel, BorderLayout.WEST);
        // details area
        final JPanel detailsGrid = new JPanel();
        sidePanel.add(detailsGrid, BorderLayout.NORTH);
        detailsGrid.setLayout(new GridBagLayout());
        // add the subtype, if there is one
        if (job.isBackup()) {
            // Only backup and erase jobs get a subtype row, each with its own label text.
            final JLabel subtypeLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("job-backup-subtype-label"));
            subtypeLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(subtypeLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(jobSubtype, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
        }
        else if (job.isErase()) {
                final JLabel subtypeLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("job-erase-subtype-label"));
                subtypeLabel.setHorizontalAlignment(SwingConstants.LEFT);
                Utilities.constrain(subtypeLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
	            Utilities.constrain(jobSubtype, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
        }        
        // add client, device, vault, profile, or master server
        if (job.isVault()) {
            // Vault jobs show device, vault, profile and master server; all other jobs show client
            // and master server.
            final JLabel deviceLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(48));
            deviceLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(deviceLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				firstLabelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(device, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				firstValueInsets, 1.0d, 0.0d, 1, 1);
            final JLabel vaultLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(49));
            vaultLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(vaultLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(vault, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
            final JLabel profileLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(50));
            profileLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(profileLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(profile, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
            // add master server
            final JLabel masterServerLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(25));
            masterServerLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(masterServerLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				firstLabelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(masterServer, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				firstValueInsets, 1.0d, 0.0d, 1, 1);
        }
        else {
            final JLabel clientLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(6));
            clientLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(clientLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				firstLabelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(client, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				firstValueInsets, 1.0d, 0.0d, 1, 1);
            // add master server
            final JLabel masterServerLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(25));
            masterServerLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(masterServerLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(masterServer, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
        }  
        final JLabel policyLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(4));
        policyLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(policyLabel, detailsGrid,
		0, row,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		firstLabelInsets, 1.0d, 0.0d, 1, 1);
        Utilities.constrain(policy, detailsGrid,
		1, row++,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		firstValueInsets, 1.0d, 0.0d, 1, 1);
        final JLabel policyTypeLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(21));
        policyTypeLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(policyTypeLabel, detailsGrid,
		0, row,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		labelInsets, 1.0d, 0.0d, 1, 1);
        Utilities.constrain(policyType, detailsGrid,
		1, row++,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		valueInsets, 1.0d, 0.0d, 1, 1);
        final JLabel scheduleLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(5));
        scheduleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(scheduleLabel, detailsGrid,
		0, row,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		labelInsets, 1.0d, 0.0d, 1, 1);
        Utilities.constrain(schedule, detailsGrid,
		1, row++,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		valueInsets, 1.0d, 0.0d, 1, 1);
        final JLabel scheduleTypeLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(22));
        scheduleTypeLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(scheduleTypeLabel, detailsGrid,
		0, row,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		labelInsets, 1.0d, 0.0d, 1, 1);
        Utilities.constrain(scheduleType, detailsGrid,
		1, row++,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		valueInsets, 1.0d, 0.0d, 1, 1);
        // Priority, owner, group and compression rows are omitted for vault jobs, and data
        // movement appears only for backup, archive and restore jobs.
        if (!job.isVault()) {
            final JLabel priorityLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(23));
            priorityLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(priorityLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				firstLabelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(priority, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				firstValueInsets, 1.0d, 0.0d, 1, 1);
            final JLabel ownerLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(19));
            ownerLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(ownerLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(owner, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
            final JLabel groupLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(24));
            groupLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(groupLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(group, detailsGrid, 
				1, row++, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
            final JLabel compressionLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(28));
            compressionLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(compressionLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(compression, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
            if (job.isBackup() || job.isArchive() || job.isRestore()) {
                final JLabel dataMovementLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(57));
                dataMovementLabel.setHorizontalAlignment(SwingConstants.LEFT);
                Utilities.constrain(dataMovementLabel, detailsGrid,
					0, row,
					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
					labelInsets, 1.0d, 0.0d, 1, 1);
                Utilities.constrain(dataMovement, detailsGrid,
					1, row++,
					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
					valueInsets, 1.0d, 0.0d, 1, 1);
            }
        }
        final JLabel jobStartedLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(8));
        jobStartedLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(jobStartedLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				firstLabelInsets, 1.0d, 0.0d, 1, 1);
        Utilities.constrain(jobStarted, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				firstValueInsets, 1.0d, 0.0d, 1, 1);
        final JLabel jobElapsedLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(9));
        jobElapsedLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(jobElapsedLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
        Utilities.constrain(jobElapsed, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
        final JLabel jobEndedLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(10));
        jobEndedLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(jobEndedLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
        Utilities.constrain(jobEnded, detailsGrid, 
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
        // The retention row is omitted for vault jobs, and its text is filled only for backups
        // that have a retention mapper.
        if (!job.isVault()) {
                final JLabel retentionLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("retention-label"));
            retentionLabel.setHorizontalAlignment(SwingConstants.LEFT);
            Utilities.constrain(retentionLabel, detailsGrid,
				0, row,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				labelInsets, 1.0d, 0.0d, 1, 1);
            Utilities.constrain(retention, detailsGrid,
				1, row++,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				valueInsets, 1.0d, 0.0d, 1, 1);
        }
        // add file panel
        final JPanel listPanel = new JPanel();
        jobOverviewPanel.add(listPanel);
        listPanel.setLayout(new StackLayout(1, 0));
        final JLabel fileListLabel = new JLabel(StringLocalizer.localizeJobDetailsLabel("file-list-label"));
        listPanel.add(fileListLabel, "Left Bottom Fill*1 Flush");
        // define preferred size
        preferredSize = getPreferredSize();
        // add file list scroll panel
        fileList = new JTextArea();
        fileList.setEditable(false);
        fileList.setFocusable(false);
        fileList.setBorder(new EmptyBorder(textAreaInsets));
        fileListPanel = new JScrollPane(
        						fileList, 
        						JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
        						JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Sizes come from the frame's preferred size at this point: 75 percent of the width, with
        // 30 percent of the height for files and 15 percent for statuses. Example: a 640 by 400
        // preferred size gives 480 by 120 for files and 480 by 60 for statuses.
        fileListPanel.setPreferredSize(new Dimension(
        						preferredSize.width * 75 / 100, 
        						preferredSize.height * 30 / 100));
        fileListPanel.setViewportView(fileList);
        listPanel.add(fileListPanel, "Left Center Fill*7 Flush");
        // add the status panel
        listPanel.add(
        	new JLabel(StringLocalizer.localizeJobFieldLabel(3)), 
        						"Left Bottom Fill*1 Flush");
        statusList.setEditable(false);
        statusList.setFocusable(false);
        statusList.setBorder(new EmptyBorder(textAreaInsets));
        statusListPanel = new JScrollPane(
        						statusList, 
						        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
						        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        statusListPanel.setPreferredSize(new Dimension(
        						preferredSize.width * 75 / 100, 
        						preferredSize.height * 15 / 100));
        statusListPanel.setViewportView(statusList);
        listPanel.add(statusListPanel, "Left Center Fill*4 Flush");
        // Created here but placed on the detailed tab by createDetailsPanel; pressing it opens or
        // raises a troubleshooter for the selected try.
        tsButton = new CommonImageButton(StringLocalizer.getButtonLabelMapping("troubleshooter"));
        tsButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    showTroubleshooter();
                }
            }
        );
        tsButton.setActionCommand("troubleshooter");
        // add display data
        jobId.setText(job.getFieldValue(FC_JOB_ID));
        jobType.setText(job.getFieldValue(FC_JOB_TYPE));
        jobSubtypeLabel.setText(JobDataFormatter.getSubTypeLabel(job));
        jobSubtype.setText(job.getFieldValue(FC_JOB_SUBTYPE));
        client.setText(job.getFieldValue(FC_JOB_CLIENT));
        masterServer.setText(job.getFieldValue(FC_JOB_MASTER_SERVER));	
        policy.setText(job.getFieldValue(FC_JOB_CLASS));	
        policyType.setText(job.getFieldValue(FC_JOB_CLASS_TYPE));
        schedule.setText(job.getFieldValue(FC_JOB_SCHEDULE));
        scheduleType.setText(job.getFieldValue(FC_JOB_SCHEDULE_TYPE));
        priority.setText(job.getFieldValue(FC_JOB_PRIORITY));
        owner.setText(job.getFieldValue(FC_JOB_OWNER));	
        group.setText(job.getFieldValue(FC_JOB_GROUP));	
        device.setText(job.getFieldValue(FC_JOB_VAULTDEVICE));
        vault.setText(job.getFieldValue(FC_JOB_VAULTNAME));
        profile.setText(job.getFieldValue(FC_JOB_VAULTPROFILE));
        compression.setText(job.getFieldValue(FC_JOB_COMPRESSION));
        dataMovement.setText(job.getFieldValue(FC_JOB_DATA_MOVEMENT));
        // Retention text appears only for backups, and only when a mapper was found for the master
        // server.
        if (job.isBackup() && retentionMapper != null) {
            retention.setText(retentionMapper.getDisplayString(job));
        }
        else {
            retention.setText("");
        }
        // The start time is set once here, while ended and elapsed are refreshed by
        // updateOverview.
        jobStarted.setText(JobDataFormatter.getTimeDateDisplayString((Date)job.getFieldCell(FC_JOB_STARTED)));
        return jobOverviewPanel;
    } // createOverviewPanel
    
    /**
     * Opens or raises a troubleshooter. With a try selected and a numeric status, it opens a
     * status lookup titled with the job id and try number and keeps it under the try number;
     * otherwise it opens a general lookup kept under key 0. An existing window under the same key
     * is brought to the front instead whenever Troubleshooter.toFront reports success.
     */
    private void showTroubleshooter() {
    	Integer troubleshooter = null;
    	String tryStatus = null;
    	int statusCode = -1;
    	int currentValue = tryNumberSpinner.getCurrentValue();
        if (currentValue > 0 && job.getRecordedTryCount() > 0) {
            tryStatus = job.getTryStatus(currentValue - 1);
        }
        // A status stored as the text "null" counts as none, leaving statusCode at -1, which leads
        // to the general lookup.
        if (tryStatus != null && tryStatus.equals("null") == false) {
        	statusCode = new Integer(tryStatus).intValue();
        }
        if (troubleshooters != null) {
            if (currentValue > 0) {
				troubleshooter = troubleshooters.get(new Integer(currentValue));
			} else {
				troubleshooter = troubleshooters.get(new Integer(0));
			}
        }
        if (troubleshooter != null) {
				// If toFront returns false, the old handle is discarded and a new window is
				// opened, replacing the map entry below.
				if (Troubleshooter.toFront(troubleshooter)) {
					troubleshooter = null;
					return;
				}
				troubleshooter = null;
		}
        if (troubleshooters == null) {
        	troubleshooters = new Hashtable<Integer, Integer>();
	}
        if (currentValue > 0 && statusCode >= 0) {
		troubleshooter = Troubleshooter.showLookup(
				this,
				statusCode, StringLocalizer.localizeFrameTitleId(
						"job-attempt-troubleshooter-title",
						new String[] { job.getIntegerJobId().toString(), (new Integer(currentValue)).toString() }));
			troubleshooters.put(new Integer(currentValue), troubleshooter);
		} else {
			troubleshooter = Troubleshooter.showLookup(this);
			troubleshooters.put(new Integer(0), troubleshooter);
		}

    } // showTroubleshooter
    
    /**
     * Builds the top row with the job id pair and the state pair; the 150 pixel right inset after
     * each value separates the pairs. It replaces the jobId field with a new label, whose text
     * createOverviewPanel later rewrites.
     */
    private JPanel createHeaderPanel() {
        int column = 0;
        JPanel logoPanel = new JPanel();
        logoPanel.setLayout(new GridBagLayout());
        logoPanel.setBorder(new EmptyBorder(5, 10, 0, 0));
        final JLabel idLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(0));
        idLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(idLabel, logoPanel, column++, 0, 
				GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0),
				1.0d, 1.0d, 1, 1);
        jobId = new JLabel(new Integer(job.getJobId()).toString());
        Utilities.constrain(jobId, logoPanel, column++, 0, 
				GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(2, 0, 0, 150),
				1.0d, 1.0d, 1, 1);
        final JLabel stateLabel = new JLabel(StringLocalizer.localizeJobFieldLabel(2));
        stateLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Utilities.constrain(stateLabel, logoPanel, column++, 0, 
				GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0),
				1.0d, 1.0d, 1, 1);
        Utilities.constrain(jobState, logoPanel, column++, 0, 
				GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(2, 0, 0, 150),
				1.0d, 1.0d, 1, 1);
        return logoPanel;
    } // createHeaderPanel

	/**
	 * Two frames are equal when their jobs' string forms match, because toString delegates to the
	 * job; a frame also equals any object whose toString gives the same text.
	 */
	public boolean equals(Object o) {
        return this.toString().equals(o.toString());
    } // equals

    /**
     * Delegates to the job, which makes equals compare jobs rather than frames.
     */
    public String toString() {
        return job.toString();
    } // toString

} // JobDetailsFrame
