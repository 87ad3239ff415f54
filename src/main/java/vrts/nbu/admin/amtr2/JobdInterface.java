package vrts.nbu.admin.amtr2;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.Timer;

import vrts.common.server.LocalizedConstants;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbu.NBUConstants;

/**
 * Handles all bpjobd interactions
 */
public class JobdInterface extends SwingWorker
        implements ActionListener, NBUConstants, JobDataChannel, ActivityMonitorConstants, LocalizedConstants
        {
    
    private boolean debug = Debug.printCmds;
    
    /**
     * Bounds every field and payload size through checkBufferSize, and also sizes the socket read
     * buffer.
     */
    private static final int MAXBUFSIZE = 16384;
    
    /**
     * Reused for every read, so each string is built from it before the next read overwrites it.
     */
    private byte[] inbuf = new byte[MAXBUFSIZE];
    
    /**
     * Number of updates collected during load before a batch is posted.
     */
    private static final int POST_BATCH_SIZE = 500;
    private static final int DELETE_BATCH_SIZE = 500;
    private static final int UPDATE_SLEEP_TIME = 50;
    /**
     * The collect interval in ms is the model's row count divided by this, with a floor of 1000.
     */
    private static final int SLEEP_ATTEMPTS_DIVISOR = 3;
    
    private int initialLoadJobsRead = 0;
    /**
     * Raised by deleteJobs, lowered by each JCOM_LOGDELETED for a job not in the model, and reset
     * by initialize.
     */
    private int incompleteDeletions = 0;
    
    private Socket socket = null;
    private DataOutputStream writeStream = null;
    private DataInputStream readStream = null;
    private Timer timer = null;
    
    private int collectInterval = 0;
    private int updatesReceived = 0;
    private int deletionsReceived = 0;
    private boolean interrupted = false;
    private boolean initialized = false;
    private int exceptionCount = 0;
    
    /**
     * Reused argument array for the source-to-destination template.
     */
    private String[] params = null;
    
    /**
     * Jobs changed since the last post; the map is replaced at each post, not cleared.
     */
    private HashMap jobCache = null;
    /**
     * Jobs registered by getDetails, keyed by Integer job id.
     */
    private TreeMap detailsCache = null;
    
    private static final int JOBALL    = 1;   
    private static final int JOBCLIENT = 2;
    private static final int JOBJOBIDS = 3;
    
    /**
     * Key of the try-data line whose value becomes the try status.
     */
    private static final String TRY_FILE_KEY_STATUS = new String("Status");
    
    private String serverName = null;
    /**
     * Local clock minus server clock, in milliseconds.
     */
    private long timeDifferential = 0;
    
    private MonitoredServer server = null;
    private Vector deletionCache = null;
    
    private String source = null;
    private String destination = null;
    private String mediaServer = null;
    
    /**
     * Scratch state shared by the field readers; classType carries over from one record to the
     * next.
     */
    private int classType = -1;
    private int scheduleType = -1;
    private int fieldNumber = 0;
    private int fieldSize = 0;
    private int bytesRead = 0;
    private int value = 0;
    
    int localPort;
    
    private UIComponent uiComponent = null;
    private JobTableModel jobModel = null;
    private CommonAnimateImageButton animationImage = null;


    /**
     * Constructor
     *
     * @param uiComponent 		holder of this object
     * @param jobModel 			reference to the data model for this server
     * @param animationImage 	animation stopped on shutdown
     */
    public JobdInterface(UIComponent uiComponent, JobTableModel jobModel, 
    		CommonAnimateImageButton animationImage) 
    {
        super("bpjobd-reader", true);
        this.uiComponent = uiComponent;
        this.jobModel = jobModel;
        this.animationImage = animationImage;
    } // end constructor
    
    /**
     * Initializes important data and makes initial connection to bpjobd.  Then sets the
     * difference between this server's time and the master server's time.
     * 
     * @param server 	the MonitoredServer instance representing the master server
     * 
     * @return boolean 	used to indicate that everything's ready
     */
    public boolean initialize(MonitoredServer server) {
        
        // Reset on every call, even when the instance is already initialized.
        incompleteDeletions = 0;
        
        if (!initialized) {
            
            this.server = server;
            // serverName belongs to this instance and names the server it monitors.
            serverName = new String(this.server.getServerName());
        
            try {
                
                // A socket left from an earlier connection that never finished is closed first.
                closeSocketCommunications();
                
                // The connect, the time query and JCOM_MONCONNECT happen only while no socket is
                // held.
                if (socket == null) {
                    
                    socket = this.server.connectToBpjobd();
                
                    if (socket == null) {
                        return false;
                    } else {
                        writeStream = new DataOutputStream(socket.getOutputStream());
                        readStream = new DataInputStream(new BufferedInputStream(socket.getInputStream(), MAXBUFSIZE));
                    } // end if
                
                    if ((writeStream == null)||(writeStream == null)) {
                        return false; // Streams never opened, don't send JCOM_MONCONNECT
                    } // end if
                
                    // Get the time difference between master and job master servers
                    if (setJobTimeDifferential()) {
                        
                        // Establish connection to bpjobd
                        if (debug) {
                            System.out.println("JobdInterface.initialize - sending JCOM_MONCONNECT to server " + serverName);
                        }
                        
                        // Sent only after the time differential was obtained; if that fails,
                        // initialized stays false. The frame is the command followed by a payload
                        // length of 0.
                        writeStream.writeInt(11); // JCOM_MONCONNECT
                        writeStream.writeInt(0);
                        writeStream.flush();
                        
                        initialized = true;
                    } // end if setJobTimeDifferential
                } // end if socket
                
                // Sized for 5000 jobs; after each post, fetchFromCache replaces it with a
                // default-sized map.
                jobCache = new HashMap(5000);
                
            } catch (Exception e) {
                System.out.println("JobdInterface.initialize - exception connecting to server " + serverName);
                reportException(e);
            } // end try/catch
        } // end if initialized
        
        // A repeat call on an initialized instance only resets these counters.
        if (initialized) {
            interrupted = false;    // Clear interrupted setting when we start
            exceptionCount = 0;     // Reset exception counter
            initialLoadJobsRead = 0; 
        } // end if
        
        return initialized;
    } // end initialize

    /**
     * Gets the clock difference between the master server and this server that monitors
     * one or more remote job masters
     *
     * @return true if time difference obtained successfully, false otherwise
     */
    private boolean setJobTimeDifferential() {
        
        boolean connected = false;
        
        try {
            
            if (debug) {
                System.out.println("JobdInterface.setJobTimeDifferential - sending JCOM_TIME");
            }
        
            // JCOM_TIME is sent as the command word alone. The reply is one int holding seconds on
            // the server clock.
            writeStream.writeInt(22); // JCOM_TIME
            writeStream.flush();
            // readInt sign-extends, so the server time is taken as signed 32-bit seconds.
            long serverTime = readStream.readInt();
            
            Date now = new Date();
            Date serverDate = new Date(serverTime * (long)1000);
            
            // Local minus server time, in milliseconds. Local 1,000,010 s and server 1,000,000 s
            // give 10,000, which is positive when the local clock is ahead.
            timeDifferential = now.getTime() - serverDate.getTime();
            
            connected = true;
        } catch (Exception e) {
            System.out.println("JobdInterface.setJobTimeDifferential - caught exception");
            reportException(e);
        } // end try/catch
        
        return connected;
    } // end setJobTimeDifferential
    
    /**
     * Return the time difference between server and this server's clock.
     * (This time difference is determined during the initialize call.)
     *
     * @return time difference between server and this server
     */
    public long getJobTimeDifferential() {
        return timeDifferential;
	} // end getJobTimeDifferential
    
	/**
	 * This method is called by the SwingWorker thread.
	 * It loads the job data from bpjobd and then listens for updates.
	 */
    public Object construct() {
        // Runs on the worker thread. load blocks until its posts are consumed, then update listens
        // until shutdown or a failure.
        if (!initialized) {
            System.out.println("JobdInterface.construct - called before initialization");
            shutdown();
        } else {
            load();
            update();
        } // end if
        return null;
    } // end construct
    
    /**
     * Interrupts the SwingWorker thread
     */
    public void interrupt() {
        // Because the flag is set before shutdown, shutdown sends no JCOM_MONDISCONNECT, and later
        // read failures go unreported.
        interrupted = true;
        shutdown();
    } // end interrupt
    
    /**
     * Collects job data from bpjobd and adds it all to this instance's cache for posting.
     * Data is posted to the model in batches.
     *
     * The first posting reloads the entire model, after that incremental updates are
     * posted.  Deletions received from bpjobd are posted right away.
     */
    public void load() {
        
        if (!initialized) {
            System.out.println("JobdInterface.load - called before initialization");
            shutdown();
            return;
        } // end if
        
        boolean firstPass = true;   // Flag for first time through loop
        
        try {
            // Requested before JCOM_SREQUESTUPD so that this reply is read before job records
            // start arriving. A failed request stores null for this server.
            RetentionMapperCache.putMap(serverName, getRetentionMapper());
            
            jobModel.setInitialLoadInProgress(true);		// This is the initial reload.
            jobModel.setInitialJobsLoaded(-1);				// Ensure that a previous value doesn't exist.
            
            // Start receiving data from bpjobd
            if (debug) {
                System.out.println("JobdInterface.load - sending JCOM_SREQUESTUPD");
            }
            
            // Requests are framed as a command, the payload length in bytes, then the payload.
            // JOBALL asks for every job.
            writeStream.writeInt(9); // JCOM_SREQUESTUPD
            writeStream.writeInt(4);
            writeStream.writeInt(JOBALL);
            writeStream.flush();
            
            updatesReceived = 0;

            int jobCacheSize = 0;
            int retval = 1;
            int records = 0;
            int jobId = 0;
            
            // Each reply starts with a code and a length. The length counts the 4-byte job id that
            // follows, except for JCOM_ENDOFSUMMARY, which has no job id read here.
            while ((retval != 5)&&(!interrupted)) { // 5 is JCOM_ENDOFSUMMARY
                    
                retval = readStream.readInt();
                int bytesRead = readStream.readInt();
                
                if (retval == 5) {
                    if (debug) {
                        System.out.println("JobdInterface.load - received JCOM_ENDOFSUMMARY");
                    }
                    // continue re-tests the loop condition, which now ends the loop.
                    continue;
                } else {
                    jobId = new Integer(readStream.readInt()).intValue();
                    
                    if (debug) {
                        displayDebugData(0, String.valueOf(jobId));
                    } // end if
                    
                    // Account for job id
                    bytesRead -= 4;
                } // end if
                
                switch (retval) {
                    case 1:
                    case 2: // job data
                        // A job new to the current batch map counts toward the initial-load total;
                        // repeats within the same map do not.
                        JobData jobInfo = fetchFromCache(new Integer(jobId));
                        if (jobInfo != null) {
                            if (jobInfo.addedToCache()) {
                                initialLoadJobsRead++;
                                jobCacheSize++;
                            } // end if
                            updatesReceived++;
                            
                            if (debug) {
                                readJobDataWithDebug(jobInfo, bytesRead);
                            } else {
                                readJobData(jobInfo, bytesRead);
                            } // end if debug
                        } // end if jobInfo
                        break;
                        
                    case 3: // try data
                    	if (detailsCache != null) {
                    		Integer jobKey = new Integer(jobId);
	                    	JobData jobData = (JobData)detailsCache.get(jobKey);
	                    	// Details are kept only for jobs registered through getDetails. For
	                    	// any other id, a throwaway JobData is filled so the payload is still
	                    	// consumed.
	                    	if (jobData == null) {
	                    		jobData = new JobData(jobKey);
	                    	} // end if
	                    	readTryData(jobData, bytesRead);
                    	} else {
                    		// With no details registered, the payload is skipped so that the next
                    		// header is read in step.
                    		if (bytesRead > 0) {
                                readStream.readFully(inbuf, 0, bytesRead);
                            } // end if
                    	} // end if
                    	break;
                        
                    case 4: // file data
                    	if (detailsCache != null) {
                    		Integer jobKey = new Integer(jobId);
	                    	JobData jobData = (JobData)detailsCache.get(jobKey);
	                    	if (jobData == null) {
	                    		jobData = new JobData(jobKey);
	                    	} // end if
	                    	readFileData(jobData, bytesRead);
                    	} else {
                    		if (bytesRead > 0) {
                                readStream.readFully(inbuf, 0, bytesRead);
                            } // end if
                    	} // end if
                        break;
                        
                    case 7: // JCOM_LOGDELETED
                        if (debug) {
                            System.out.println("JobdInterface.load - received JCOM_LOGDELETED for job " + String.valueOf(jobId));
                        } // end if
                        JobData job = new JobData(new Integer(jobId));
                        // During the load, a deletion for a job already in the model is posted at
                        // once. Otherwise it only settles one outstanding deleteJobs request.
                        if (jobModel.jobInModel(job)) {
                            // Add it to the deletion list, job was already received
                            cacheJobDeletion(job);
                            postDeletions();
                        } else {
                            incompleteDeletions--; // No longer need to do this one
                        } // end if we have the job data for this deletion
                        break;

                    case 52: // JCOM_AUTHERROR
                        if (debug) {
                            System.out.println("JobdInterface.load - received JCOM_AUTHERROR");
                        } // end if
                        
                        // JCOM_AUTHERROR carries an operation code and a process id after the job
                        // id.
                        int operation = readStream.readInt();
                        int processId = readStream.readInt();
                            
                        Utilities.showAuthError(uiComponent, new Integer(jobId), operation, processId);
                        retval = 5; // End the loop
                        break;
                    
                    default:
                        if (bytesRead > 0) {
                            readStream.readFully(inbuf, 0, bytesRead);
                        } // end if
                        break;
                } // end switch
                
                // Every 500 updates a batch is posted: the first batch reloads the model and later
                // ones update it. For example, 1200 updates give a reload at 500, an update at
                // 1000, and a final update of 200 after the loop.
                if (updatesReceived >= POST_BATCH_SIZE) {
                    if (firstPass) {
                        postReload();
                        firstPass = false;
                    } else {
                        postUpdates();
                    } // end if
                    updatesReceived = 0; // Reset counter for the next batch
                } // end if
            } // end while
            
            // The remainder is posted once the summary ends. If the summary held no job records,
            // nothing is posted and the model is not reloaded.
            if  (updatesReceived > 0) {
                // Final post
                if (firstPass) {
                    postReload();
                    firstPass = false;
                } else {
                    postUpdates();
                } // end if
            } // end if
            // This is the number of job records that were new to their batch map; it is set before
            // the post count.
            jobModel.setInitialJobsLoaded(initialLoadJobsRead);
				
            // Set the post count for the job model
            updatePostCount(initialLoadJobsRead);

            // Sleep until the model is finished with the last post
            while (jobModel.getPostCount() != 0) {
				// Polls every 100 ms until the model's post count reaches 0, so update starts only
				// after that. wait releases the lock, so the synchronized post methods can still
				// run in the meantime.
				synchronized (this){
					wait(100);		// sleep .1 sec.
				} // end synchronized
			} // end while
        } catch (Exception e) {
            // After interrupt, failures are dropped without a message.
            if (!interrupted) {
                System.out.println("JobdInterface.load - caught exception");
                reportException(e);
            } // end if
        } // end try/catch
    } // end load
    
    
    /**
     * Enters a 'listen' loop to receive any incremental updates to job data from bpjobd.
     *
     * A timer is also started to post the collected updates and deletions to the model
     * periodically.
     */
    public void update() {
        
        if (!initialized) {
            System.out.println("JobdInterface.update - called before initialization");
            closeSocketCommunications();
            return;
        } // end if
        
        int retval;
        updatesReceived = 0;
        deletionsReceived = 0;
                
        // The interval is the row count divided by 3, in ms, with a floor of 1000. 6000 rows give
        // 2000 ms; 1500 rows give 500, which is raised to 1000.
        collectInterval = jobModel.getRowCount()/SLEEP_ATTEMPTS_DIVISOR;
        if (collectInterval < 1000) {
            collectInterval = 1000; // Some sensible minimum
        } // end if
        
        // The Swing timer calls actionPerformed on the event dispatch thread, and that is where
        // the batched updates and deletions are posted.
        timer = new Timer(collectInterval, this);
        timer.setDelay(collectInterval);
        timer.start();
        
        try {
            while ((socket != null)&&(!interrupted)) {
                
                // Unlike load, every reply here is read as code, length and job id, and there is
                // no end marker. The loop runs until it is interrupted or a read fails.
                retval = readStream.readInt();
                int bytesRead = readStream.readInt();
                
                int jobId = new Integer(readStream.readInt()).intValue();
                
                if (debug) {
                    displayDebugData(0, String.valueOf(jobId));
                } // end if
                
                // Account for job id
                bytesRead -= 4;
                
                switch (retval) {
                    case 1:
                    case 2: // job data
                        JobData jobInfo = fetchFromCache(new Integer(jobId));
                        if (jobInfo != null) {
                            // A zero-length record still creates a cache entry through
                            // fetchFromCache but is not counted as an update.
                            if (bytesRead > 0) {
                                synchronized (this) {
                                    updatesReceived++;
                                } // end synchronized
                                if (debug) {
                                    readJobDataWithDebug(jobInfo, bytesRead);
                                } else {
                                    readJobData(jobInfo, bytesRead);
                                } // end if debug
                            } // end if bytesRead > 0
                        } // end if jobInfo
                        break;
                        
                    case 3: // try data
                    	if (detailsCache != null) {
                    		Integer jobKey = new Integer(jobId);
	                    	JobData jobData = (JobData)detailsCache.get(jobKey);
	                    	if (jobData == null) {
	                    		jobData = new JobData(jobKey);
	                    	} // end if
	                    	if (bytesRead > 0) {
	                    		readTryData(jobData, bytesRead);
	                    	} // end if
                    	} else {
                    		if (bytesRead > 0) {
                                readStream.readFully(inbuf, 0, bytesRead);
                            } // end if
                    	} // end if
                    	break;
                        
                    case 4: // file data
                    	if (detailsCache != null) {
                    		Integer jobKey = new Integer(jobId);
	                    	JobData jobData = (JobData)detailsCache.get(jobKey);
	                    	if (jobData == null) {
	                    		jobData = new JobData(jobKey);
	                    	} // end if
	                    	if (bytesRead > 0) {
	                    		readFileData(jobData, bytesRead);
	                    	} // end if
                    	} else {
                    		if (bytesRead > 0) {
                                readStream.readFully(inbuf, 0, bytesRead);
                            } // end if
                    	} // end if
                        break;
                        
                    case 7: // JCOM_LOGDELETED
                        if (debug) {
                            System.out.println("JobdInterface.update - received JCOM_LOGDELETED for job " + String.valueOf(jobId));
                        } // end if
                        JobData job = new JobData(new Integer(jobId));
                        // Deletions here are batched and posted by the timer rather than at once.
                        if (jobModel.jobInModel(job)) {
                            cacheJobDeletion(job);
                            synchronized (this) {
                                deletionsReceived++;
                            } // end synchronized
                        } else {
                            incompleteDeletions--;
                        } // end if we have the job data for this deletion
                        break;

                    case 52: // JCOM_AUTHERROR
                        if (debug) {
                            System.out.println("JobdInterface.update - received JCOM_AUTHERROR for job " + String.valueOf(jobId));
                        } // end if
                        
                        int operation = readStream.readInt();
                        int processId = readStream.readInt();
                            
                        // The listen loop keeps running after an authorization error.
                        Utilities.showAuthError(uiComponent, new Integer(jobId), operation, processId);
                        break;
                        
                    default:
                        if (bytesRead > 0) {
                            readStream.readFully(inbuf, 0, bytesRead);
                        } // end if bytesRead > 0
                        break;
                } // end switch
            } // end while
        } catch (Exception e) {
            if (!interrupted) {
                System.out.println("JobdInterface.update - caught exception");
                reportException(e);
            } // end if
        } // end try/catch
        
        if (debug) {
            System.out.println("JobdInterface.update - shutdown or unexpected failure");
        } // end if
        
        // Reached on interrupt or on any read failure. The socket is closed and set to null here,
        // so a later initialize opens a new connection.
        closeSocketCommunications(); 
    } // end update

    /**
     * Closes the socket and streams for this server.
     */
    private void closeSocketCommunications() {
        
        try {
            if (socket != null) {
                if (debug) {
                    System.out.println("JobdInterface.closeSocketCommunications - closing socket");
                } // end if
                
                readStream.close();
                writeStream.close();
                socket.close();
                
            } // end if socket != null
        } catch (Exception e2) {
            System.out.println("JobdInterface.closeSocketCommunications - caught exception");
            reportException(e2);
        } // end try/catch
        
         // Cleared even if closing failed.
         socket = null;
    } // end closeSocketCommunications

    /**
     * Returns the count of deletions that are in progress and can't yet be posted to the model
     * (because bpjobd hasn't yet returned all data for a job that was just cleaned/deleted from the 
     * master server's database).
     */
    public int getIncompleteDeletionsCount() {
        if (exceptionCount == 0) {
            return incompleteDeletions;
        } else {
            return 0; // Don't allow deletions if errors during communications
        } // end if
    } // end getIncompletedeletionsCount

    /**
     * Disconnects from bpjobd and resets the model
     */
    public void shutdown() {
        try {
            // JCOM_MONDISCONNECT goes out only on an open socket that is not yet interrupted. The
            // instance is then marked interrupted so the read loops end and later failures go
            // unreported.
            if ((!interrupted)&&(socket != null)) {
                
                if (debug) {
                    System.out.println("JobdInterface.shutdown - sending JCOM_MONDISCONNECT");
                } // end if
                
                writeStream.writeInt(12); // JCOM_MONDISCONNECT
                writeStream.writeInt(0);
                writeStream.flush();
                interrupted = true;
            } // end if
        } catch (Exception e) {
            System.out.println("JobdInterface.shutdown - caught exception");
        } // end try/catch
        
        if (jobCache != null) {
            jobCache.clear();
            jobCache = null;
        } // end if
        
        // The model reset and the animation stop happen on every shutdown, connected or not.
        resetModel();
        
        // The socket is not closed here; update closes it when its loop ends.
        initialized = false;
        if (timer != null) {
            timer.stop();
        } // end if timer
        
        animationImage.stop();
        
    } // end shutdown

    /**
     * Stub method, does nothing.
     *
     * @param b whether or not to enable auto-refresh 
     */
    public void setAutoRefresh(boolean b) {
    } // end setAutoRefresh

    /**
     * Stub method, does nothing.
     *
     * @param refreshInterval (in milliseconds)
     */
    public void setRefreshInterval(int refreshInterval) {
    } // end setRefreshInterval

    /**
     * Returns the cached job data item for the given job id, creating and caching it
     * if it isn't there yet.  Services both new jobs and jobs from which incremental data is received.
     */
    private synchronized JobData fetchFromCache(Integer jobId) {

        // jobCache is null after each post hands the old map to the dispatch thread, so a fresh
        // map starts the next batch.
        if (jobCache == null) {
            jobCache = new HashMap();
        } // end if

        JobData jobData = (JobData)jobCache.get(jobId);
        if (jobData == null) {
            jobData = new JobData(jobId);
            // Each new entry gets the differential from initialize and this server's name in field
            // 25. A field 25 sent by bpjobd replaces that name later.
            jobData.setTimeDifferential(timeDifferential);
            
            // Set that server name
            jobData.setFieldValue(JobConstants.FC_JOB_MASTER_SERVER, new CollatableString(serverName));

            jobCache.put(jobId, jobData);
            jobData.setAddedToCache(true); // Only checked during the initial load from bpjobd
        } else {
            // A job already in the current batch map gets false, so it is not counted twice.
            jobData.setAddedToCache(false);
        } // end if
        
        return jobData;
    } // end fetchFromCache

    /**
     * Adds a job data instance to the cache of jobs to delete
     */
    private synchronized void cacheJobDeletion(JobData jobData) {
        if (deletionCache == null) {
            deletionCache = new Vector();
        } // end if
        // The queue is emptied only by postDeletions.
        jobData.setDeleted(true);
        deletionCache.add(jobData);
    } // end cacheJobDeletion

    /**
     * Collects the retention period mapping from bpjobd
     *
     * @return mapper built from the received pairs, or null on error
     */
    private RetentionMapper getRetentionMapper() {
    	
    	int[][] retentionMapper = null;
    	int retentionMapperLength = 0;
    	int retentionPeriod = 0;
    	int[] elementPair = null;
    	
    	try {
    		if (debug) {
    			System.out.println("JobdInterface.getRetentionMapper - sending JCOM_RETENTION");
    		} // end if
    		writeStream.writeInt(30); // JCOM_RETENTION
    		writeStream.writeInt(0);
    		writeStream.flush();
    		
    		// The reply is a pair count followed by that many int pairs. A negative count throws
    		// and null is returned; a count of 0 gives an empty mapper.
    		retentionMapperLength = readStream.readInt();
    		if (retentionMapperLength < 0) {
    			throw new IOException("Invalid retention mapping count from bpjobd: " + retentionMapperLength);
    		} // end if
    		
    		// Pairs are collected as they arrive so storage follows the data actually received
    		Vector pairs = new Vector();
    		for (int i = 0; i < retentionMapperLength; i++){
    			elementPair = new int[2];
    			retentionPeriod = readStream.readInt();
    			elementPair[0] = retentionPeriod;

    			retentionPeriod = readStream.readInt();
    			elementPair[1] = retentionPeriod;
    			pairs.addElement(elementPair);
    		} // end for
    		retentionMapper = (int[][])pairs.toArray(new int[pairs.size()][]);
    		
    		return new RetentionMapper(retentionMapper);
    		
    	} catch (Exception e) {
    		if (!interrupted) {
    			System.out.println("JobdInterface.getRetentionMapper - caught exception");
    			reportException(e);
    		} // end if
    	} // end try/catch
    	
    	return null;
    } // end getRetentionMapper
    
    /**
     * Reads data received from bpjobd, populates a data instance (or array).
     *
     * @param jobInfo 		the data instance to populate (non-null)
     * @param bytesRead 	number of bytes this method is expected to read from the socket stream
     * 
     * @return 			the modified data instance
     */
    private JobData readJobData(JobData jobInfo, int bytesRead) {
        
        int totalBytesRead = 0;
        
        try {
            
            // bytesRead is the record length minus the job id. Each field costs 8 header bytes
            // plus fieldSize, so two 4-byte int fields use exactly 24. The loop test is <, so a
            // total that overshoots just stops the loop without reading further.
            while (totalBytesRead < bytesRead) {
                
                fieldNumber = readStream.readInt();
                fieldSize = readStream.readInt();
                
                totalBytesRead += 8; // Adjust for the field number and field size fields
                
                // Checked before the switch so a negative or oversized length throws an
                // IOException here. The catch below passes it to reportException, which shuts the
                // interface down on the first error.
                checkBufferSize(fieldSize);
                
                // Each bpjobd field code is stored in its JobData field index
                switch (fieldNumber) {
                    case 2:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_PID, new Integer(readStream.readInt()));
                        break;
                    case 5:
                        value = readStream.readInt();
                        // A value of zero leaves field 46 unchanged instead of storing 0.
                        if (value != 0) {
                            jobInfo.setFieldValue(JobConstants.FC_JOB_PARENTJOB, new Integer(value));
                        } // end if
                        break;
                    case 7:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_TYPE, CellVendor.vendTypeCell(readStream.readInt()));
                        break;
                    case 8:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SUBTYPE, CellVendor.vendBackupTypeCell(readStream.readInt()));
                        break;
                    case 9:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_STATUS, new Integer(readStream.readInt()));
                        break;
                    case 10:
                        readStream.readFully(inbuf, 0, fieldSize);
                        // The last byte of each text field is dropped as its terminator, so a
                        // 6-byte field yields 5 characters. The bytes are decoded with the
                        // platform default charset.
                        jobInfo.setFieldValue(JobConstants.FC_JOB_CLASS, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 11:
                        // classType is an instance field kept across records. Field 14 therefore
                        // uses the most recent field 11 seen, which comes from an earlier record
                        // if this one has none.
                        classType = readStream.readInt();
                        jobInfo.setFieldValue(JobConstants.FC_JOB_CLASS_TYPE, CellVendor.vendClassTypeCell(classType));
                        break;
                    case 13:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SCHEDULE, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 14:
                        // Uses the class type received before it
                        scheduleType = readStream.readInt();
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SCHEDULE_TYPE, CellVendor.vendScheduleTypeCell(classType, scheduleType));
                        break;
                    case 15:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_CLIENT, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 16:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_PRIORITY, new Integer(readStream.readInt()));
                        break;
                    case 17:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_OWNER, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 18:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_GROUP, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 19:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_RETENTION_PERIOD, new Integer(readStream.readInt()));
                        break;
                    case 20:
                        value = readStream.readInt();
                        // Only a positive value counts as compressed; zero and negative values
                        // give false.
                        jobInfo.setFieldValue(JobConstants.FC_JOB_COMPRESSION, CellVendor.vendCompressionCell(value > 0));
                        break;
                    case 22:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_STATE, CellVendor.vendStateCell(readStream.readInt()));
                        break;
                    case 23:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_OPERATION, CellVendor.vendOperationCell(readStream.readInt()));
                        break;
                    case 25:
                        readStream.readFully(inbuf, 0, fieldSize);
						jobInfo.setFieldValue(JobConstants.FC_JOB_MASTER_SERVER, new CollatableString(
                                new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 29:
                        readStream.readFully(inbuf, 0, fieldSize);
                        // For vault jobs the bytes are consumed but the source is not stored, and
                        // field 7 is set to an empty cell.
                        if (jobInfo.isVault()) {
                            mediaServer = ""; // Column is blanked out for vault jobs
                        } else {
                            source = new String(inbuf, 0, (fieldSize - 1));
                            // Source and destination arrive as separate fields. Whichever comes
                            // second finds the other already stored, and both are formatted
                            // through the template. Until then field 7 shows just the one name.
                            jobInfo.setSourceMediaServer(source);
                            destination = jobInfo.getDestinationMediaServer();
                            mediaServer = source; // Default
                            if ((source != null)&&(destination != null)) {
                                // params is reused between records and is refilled before every
                                // format call.
                                if (params == null) {
                                    params = new String[2];
                                } // end if
                                params[0] = source;
                                params[1] = destination;
                                mediaServer = Util.format(
                                        StringLocalizer.localizeMiscellaneousText(
                                        "source-to-destination-template"), params);
                            } // end if
                        } // end if
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SERVER, CellVendor.vendTextCell(mediaServer));
                        break;
                    case 31:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_STORAGE_UNIT, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 32:
                        readStream.readFully(inbuf, 0, fieldSize);
                        if (jobInfo.isVault()) {
                            mediaServer = ""; // Column is blanked out for vault jobs
                        } else {
                            destination = new String(inbuf, 0, (fieldSize - 1));
                            jobInfo.setDestinationMediaServer(destination);
                            source = jobInfo.getSourceMediaServer();
                            mediaServer = destination; // Default
                            if ((source != null)&&(destination != null)) {
                                if (params == null) {
                                    params = new String[2];
                                } // end if
                                params[0] = source;
                                params[1] = destination;
                                mediaServer = Util.format(
                                        StringLocalizer.localizeMiscellaneousText(
                                        "source-to-destination-template"), params);
                            } // end if
                        } // end if
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SERVER, CellVendor.vendTextCell(mediaServer));
                        break;
                    case 34:
                        // bpjobd sends seconds. Casting to long before multiplying by 1000 keeps,
                        // for example, 1,700,000,000 s from overflowing int on the way to
                        // 1,700,000,000,000 ms.
                        jobInfo.setFieldValue(JobConstants.FC_JOB_STARTED, new Date((long)readStream.readInt() * (long)1000));
                        break;
                    case 35:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_ENDED, new Date((long)readStream.readInt() * (long)1000));
                        break;
                    case 36:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_TRY, new Integer(readStream.readInt()));
                        break;
                    case 37:
                        long id;
						if (fieldSize > 4) {
							id = readLongData();
						}
						else {
							// Zero-extends the 4-byte id so ids above Integer.MAX_VALUE stay
							// positive; -2 becomes 4294967294. The total still advances by
							// fieldSize, so both branches keep the stream aligned.
							id = (((long)readStream.readInt()) << 32) >>> 32;
						}
                        jobInfo.setFieldValue(JobConstants.FC_JOB_KBYTES, new Long(id));
                        break;
                    case 38:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_FILES, new Integer(readStream.readInt()));
                        break;
                    case 43:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_KBPERSEC, new Integer(readStream.readInt()));
                        break;
                    case 44:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_PATHNAME, new CollatableString(new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 45:
                        jobInfo.setPercentComplete(readStream.readInt());
                        break;
                    case 46:
                        long parentId;
						if (fieldSize > 4) {
							parentId = readLongData();
						}
						else {
							// Same zero-extension as the id in field 37; an 8-byte field goes
							// through readLongData instead.
							parentId = (((long)readStream.readInt()) << 32) >>> 32;
						}
                        jobInfo.setFieldValue(JobConstants.FC_JOB_KBYTES_LAST_WRITTEN, new Long(parentId));
                        break;
                    case 47:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_FILES_LAST_WRITTEN, new Integer(readStream.readInt()));
                        break;
                    case 49:
                    	readStream.readFully(inbuf, 0, fieldSize);
                    	// not used
                    	break;
                    case 50:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_TAPECOPYNUM, new Integer(readStream.readInt()));
                        break;
                    case 51:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_VAULTDEVICE, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 52:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_VAULTNAME, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 53:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_VAULTPROFILE, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        break;
                    case 54:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_VAULTSESSID, new Integer(readStream.readInt()));
                        break;
                    case 55:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_VAULTEJECTCNT, new Integer(readStream.readInt()));
                        break;
                    case 56:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_TRY_STARTED, new Date((long)readStream.readInt() * (long)1000));
                        break;
                    case 57:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SUSPENDABLE, new Integer(readStream.readInt()));
                        break;
                    case 58:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_RESUMABLE, new Integer(readStream.readInt()));
                        break;
                    case 59:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_RESTARTABLE, new Integer(readStream.readInt()));
                        break;
                    case 60:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_DATA_MOVEMENT, CellVendor.vendDataMovementCell(readStream.readInt()));
                        break;
                    case 61:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_FROZEN_IMAGE, new Integer(readStream.readInt()));
                        break;
					case 62:
                        readStream.readFully(inbuf, 0, fieldSize);
						jobInfo.setFieldValue(JobConstants.FC_JOB_BACKUP_ID, new CollatableString(new String(inbuf, 0, (fieldSize - 1))));
						break;
					case 63:
                        readStream.readFully(inbuf, 0, fieldSize);
						jobInfo.setFieldValue(JobConstants.FC_JOB_CONTROLLING_HOST, new CollatableString(new String(inbuf, 0, (fieldSize - 1))));
						break;
					case 64:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_KILLABLE, new Integer(readStream.readInt()));
                        break;
                    default:
                        // Unknown fields are still consumed so the next field header is read in
                        // step. A 4-byte field is read as an int; any other size is read as raw
                        // bytes.
                        if (fieldSize != 4) {
                            readStream.readFully(inbuf, 0, fieldSize);
                        } else {
                            value = readStream.readInt();
                        } // end if
                        break;
                    	
                } // end switch on job field
                totalBytesRead += fieldSize;
            } // end while totalBytesRead < bytesRead
            
            // Set the final elapsed times ourselves if the job is finished and they are missing
            if (jobInfo.isDone()) {
                if (jobInfo.getFieldCell(JobConstants.FC_JOB_ELAPSED) == null) {
                    jobInfo.setFinalJobElapsedTime();
                } // end if
                if (jobInfo.getFieldCell(JobConstants.FC_JOB_TRY_ELAPSED) == null) {
                    jobInfo.setFinalTryElapsedTime();
                } // end if
            } // end if jobInfo

            // initialize with master server name if we don't already have it
            if (jobInfo.getFieldCell(JobConstants.FC_JOB_MASTER_SERVER) == null){
                jobInfo.setFieldValue(JobConstants.FC_JOB_MASTER_SERVER, CellVendor.vendTextCell(serverName));
            } // end if
            
        } catch (Exception e) {
            if (!interrupted) {
                System.out.println("JobdInterface.readJobData - caught exception: " + e.getMessage());
                reportException(e);
            } // end if
        } // end try/catch
        
        return jobInfo;
    } // end readJobData

    /**
     * Version of readJobData method that displays data as it's read from the socket
     * stream.
     */
    private JobData readJobDataWithDebug(JobData jobInfo, int bytesRead) {
        
        // This must consume exactly the same bytes as readJobData for every field number; only the
        // printing may differ.
        int totalBytesRead = 0;
        System.out.println("JobdInterface.readJobData - reading data for job " + jobInfo.getJobId());
        
        try {
            while (totalBytesRead < bytesRead) {
                
                fieldNumber = readStream.readInt();
                fieldSize = readStream.readInt();
                
                totalBytesRead += 8; // Adjust for the field number and field size fields
                
                checkBufferSize(fieldSize);
                
                // Each bpjobd field code is stored in its JobData field index
                switch (fieldNumber) {
                    case 2:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_PID, new Integer(readStream.readInt()));
                        break;
                    case 5:
                        value = readStream.readInt();
                        displayDebugData(fieldNumber, Integer.toString(value));
                        if (value != 0) {
                            jobInfo.setFieldValue(JobConstants.FC_JOB_PARENTJOB, new Integer(value));
                        } // end if
                        break;
                    case 7:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_TYPE, CellVendor.vendTypeCell(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_TYPE));
                        break;
                    case 8:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SUBTYPE, CellVendor.vendBackupTypeCell(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_SUBTYPE));
                        break;
                    case 9:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_STATUS, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_STATUS));
                        break;
                    case 10:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_CLASS, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_CLASS));
                        break;
                    case 11:
                        classType = readStream.readInt();
                        jobInfo.setFieldValue(JobConstants.FC_JOB_CLASS_TYPE, CellVendor.vendClassTypeCell(classType));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_CLASS_TYPE));
                        break;
                    case 13:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SCHEDULE, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_SCHEDULE));
                        break;
                    case 14:
                        // Uses the class type received before it
                        scheduleType = readStream.readInt();
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SCHEDULE_TYPE, CellVendor.vendScheduleTypeCell(classType, scheduleType));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_SCHEDULE_TYPE));
                        break;
                    case 15:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_CLIENT, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_CLIENT));
                        break;
                    case 16:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_PRIORITY, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_PRIORITY));
                        break;
                    case 17:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_OWNER, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_OWNER));
                        break;
                    case 18:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_GROUP, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_GROUP));
                        break;
                    case 19:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_RETENTION_PERIOD, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_RETENTION_PERIOD));
                        break;
                    case 20:
                        value = readStream.readInt();
                        jobInfo.setFieldValue(JobConstants.FC_JOB_COMPRESSION, CellVendor.vendCompressionCell(value > 0));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_COMPRESSION));
                        break;
                    case 22:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_STATE, CellVendor.vendStateCell(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_STATE));
                        break;
                    case 23:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_OPERATION, CellVendor.vendOperationCell(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_OPERATION));
                        break;
                    case 25:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_MASTER_SERVER, new CollatableString(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getMasterServerName());
                        break;
                    case 29:
                        readStream.readFully(inbuf, 0, fieldSize);
                        if (jobInfo.isVault()) {
                            mediaServer = "";   // Column is blanked out for vault jobs
                        } else {
                            source = new String(inbuf, 0, (fieldSize - 1));
                            jobInfo.setSourceMediaServer(source);
                            destination = jobInfo.getDestinationMediaServer();
                            mediaServer = source; // Default
                            if ((source != null)&&(destination != null)) {
                                if (params == null) {
                                    params = new String[2];
                                } // end if
                                params[0] = source;
                                params[1] = destination;
                                mediaServer = Util.format(
                                        StringLocalizer.localizeMiscellaneousText(
                                        "source-to-destination-template"), params);
                            } // end if
                        } // end if
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SERVER, CellVendor.vendTextCell(mediaServer));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_SERVER));
                        break;
                    case 31:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_STORAGE_UNIT, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_STORAGE_UNIT));
                        break;
                    case 32:
                        readStream.readFully(inbuf, 0, fieldSize);
                        if (jobInfo.isVault()) {
                            mediaServer = "";   // Column is blanked out for vault jobs
                        } else {
                            destination = new String(inbuf, 0, (fieldSize - 1));
                            jobInfo.setDestinationMediaServer(destination);
                            source = jobInfo.getSourceMediaServer();
                            mediaServer = destination; // Default
                            if ((source != null)&&(destination != null)) {
                                if (params == null) {
                                    params = new String[2];
                                } // end if
                                params[0] = source;
                                params[1] = destination;
                                mediaServer = Util.format(
                                        StringLocalizer.localizeMiscellaneousText(
                                        "source-to-destination-template"), params);
                            } // end if
                        } // end if
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SERVER, CellVendor.vendTextCell(mediaServer));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_SERVER));
                        break;
                    case 34:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_STARTED, new Date((long)readStream.readInt() * (long)1000));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_STARTED));
                        break;
                    case 35:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_ENDED, new Date((long)readStream.readInt() * (long)1000));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_ENDED));
                        break;
                    case 36:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_TRY, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_TRY));
                        break;
                    case 37:
                        long id;
						if (fieldSize > 4) {
							id = readLongData();
						}
						else {
							// Same zero-extension as in readJobData.
							id = (((long)readStream.readInt()) << 32) >>> 32;
						}
                        jobInfo.setFieldValue(JobConstants.FC_JOB_KBYTES, new Long(id));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_KBYTES));
                        break;
                    case 38:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_FILES, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_FILES));
                        break;
                    case 43:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_KBPERSEC, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_KBPERSEC));
                        break;
                    case 44:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_PATHNAME, new CollatableString(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_PATHNAME));
                        break;
                    case 45:
                        jobInfo.setPercentComplete(readStream.readInt());
                        displayDebugData(fieldNumber, jobInfo.getPercentComplete());
                        break;
                    case 46:
                        long parentId;
						if (fieldSize > 4) {
							parentId = readLongData();
						}
						else {
							// Same zero-extension as in readJobData.
							parentId = (((long)readStream.readInt()) << 32) >>> 32;
						}
                        jobInfo.setFieldValue(JobConstants.FC_JOB_KBYTES_LAST_WRITTEN, new Long(parentId));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_KBYTES_LAST_WRITTEN));
                        break;
                    case 47:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_FILES_LAST_WRITTEN, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_FILES_LAST_WRITTEN));
                        break;
                    case 49:
                    	readStream.readFully(inbuf, 0, fieldSize);
                    	// not used
                        displayDebugData(fieldNumber, null);
                        break;
                    case 50:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_TAPECOPYNUM, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_TAPECOPYNUM));
                        break;
                    case 51:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_VAULTDEVICE, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_VAULTDEVICE));
                        break;
                    case 52:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_VAULTNAME, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_VAULTNAME));
                        break;
                    case 53:
                        readStream.readFully(inbuf, 0, fieldSize);
                        jobInfo.setFieldValue(JobConstants.FC_JOB_VAULTPROFILE, CellVendor.vendTextCell(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_VAULTPROFILE));
                        break;
                    case 54:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_VAULTSESSID, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_VAULTSESSID));
                        break;
                    case 55:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_VAULTEJECTCNT, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_VAULTEJECTCNT));
                        break;
                    case 56:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_TRY_STARTED, new Date((long)readStream.readInt() * (long)1000));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_TRY_STARTED));
                        break;
                    case 57:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_SUSPENDABLE, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_SUSPENDABLE));
                        break;
                    case 58:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_RESUMABLE, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_RESUMABLE));
                        break;
                    case 59:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_RESTARTABLE, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_RESTARTABLE));
                        break;
                    case 60:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_DATA_MOVEMENT, CellVendor.vendDataMovementCell(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_DATA_MOVEMENT));
                        break;
                    case 61:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_FROZEN_IMAGE, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_FROZEN_IMAGE));
                        break;
					case 62:
                        readStream.readFully(inbuf, 0, fieldSize);
						jobInfo.setFieldValue(JobConstants.FC_JOB_BACKUP_ID, new CollatableString(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_BACKUP_ID));
						break;
					case 63:
                        readStream.readFully(inbuf, 0, fieldSize);
						jobInfo.setFieldValue(JobConstants.FC_JOB_CONTROLLING_HOST, new CollatableString(new String(inbuf, 0, (fieldSize - 1))));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_CONTROLLING_HOST));
						break;
					case 64:
                        jobInfo.setFieldValue(JobConstants.FC_JOB_KILLABLE, new Integer(readStream.readInt()));
                        displayDebugData(fieldNumber, jobInfo.getFieldValue(JobConstants.FC_JOB_KILLABLE));
                        break;
                    default:
                        if (fieldSize != 4) {
                            readStream.readFully(inbuf, 0, fieldSize);
                            displayDebugData(fieldNumber, "(ignored) " + (new String(inbuf, 0, (fieldSize - 1))));
                        } else {
                            value = readStream.readInt();
                            displayDebugData(fieldNumber, "(ignored) " + Integer.toString(value));
                        } // end if
                        break;
                } // end switch on job field
                totalBytesRead += fieldSize;
            } // end while totalBytesRead < bytesRead
            
            // Set the final elapsed times ourselves if the job is finished and they are missing
            if (jobInfo.isDone()) {
                if (jobInfo.getFieldCell(JobConstants.FC_JOB_ELAPSED) == null) {
                    jobInfo.setFinalJobElapsedTime();
                } // end if
                
                if (jobInfo.getFieldCell(JobConstants.FC_JOB_TRY_ELAPSED) == null) {
                    jobInfo.setFinalTryElapsedTime();
                } // end if
            } // end if jobInfo
        
            // initialize with master server name if we don't already have it
            if (jobInfo.getFieldCell(JobConstants.FC_JOB_MASTER_SERVER) == null){
                jobInfo.setFieldValue(JobConstants.FC_JOB_MASTER_SERVER, CellVendor.vendTextCell(serverName));
            } // end if
                
        } catch (Exception e) {
            if (!interrupted) {
                System.out.println("JobdInterface.readJobData - caught exception: " + e.getMessage());
                reportException(e);
            } // end if
        } // end try/catch
        
        return jobInfo;
    } // end readJobDataWithDebug

    /**
     * Reads a 64 bit value sent as two unsigned ints, low word first.
     * Values that overflow a signed long are clamped.
     */
    private long readLongData() {
    	
    	long retval = 0;
    	
    	try {
    		long bottomInt = readStream.readInt();
    		if (bottomInt < 0) {
    			// Shifting left and then unsigned-right by 32 keeps only the low 32 bits. A
    			// sign-extended -1 becomes 4294967295 instead of a negative low word.
    			bottomInt = (bottomInt << 32) >>> 32;
			}
    		long topInt = readStream.readInt();
    		if (topInt < 0) {
    			topInt = (topInt << 32) >>> 32;
    		}
    		// The low word comes first on the wire. A low word of 5 and a high word of 1 give (1
    		// << 32) + 5 = 4294967301.
    		retval = (topInt << 32) + bottomInt;
    		if (retval < 0) {
    			// A combined value with the top bit set would be negative as a long, so it is
    			// clamped to (Integer.MAX_VALUE << 32) - 1, which is 0x7FFFFFFEFFFFFFFF.
    			retval = ((long)Integer.MAX_VALUE << 32) + -1L;
    		}
    	} catch (Exception e) {
    		if (!interrupted) {
    			System.out.println("JobdInterface.readLongData - caught exception");
    			reportException(e);
    		} // end if
    	} // end try/catch
    	// Returns 0 if a read failed; that failure has already been passed to reportException.
    	return retval;
    } // end readLongData
    
    /**
     * Verifies that a size received from bpjobd fits in the read buffer.
     */
    private void checkBufferSize(int size) throws IOException {
        // Sizes from 0 up to 16384 inclusive pass.
        if ((size < 0)||(size > inbuf.length)) {
            throw new IOException("Invalid data size from bpjobd: " + size);
        } // end if
    } // end checkBufferSize
    
    /**
     * Reads try data from bpjobd.
     *
     * @param jobInfo 		the data instance to populate (non-null)
     * @param bytesRead 	number of bytes this method is expected to read from the socket stream
     */
    private void readTryData(JobData jobInfo, int bytesRead) {

        try {   
            
            if (debug) {
                System.out.println("JobdInterface.readTryData - reading try data for job " + jobInfo.getJobId());
            } // end if
            
            // The whole payload must fit in inbuf, so try data over 16384 bytes throws here and
            // none of it is parsed.
            checkBufferSize(bytesRead);
            readStream.readFully(inbuf, 0, bytesRead);
            
            // Decoded with the platform default charset.
            String data = new String(inbuf, 0, bytesRead);
            String jobDetail = null;

            // Lines that come before any "Try" line are stored under the job's current try index.
            int tryNumber = jobInfo.getTryIndex(); // Tries start at 0, not 1
            int index = 0;
            int oldIndex = 0;
            String key = null;

            // Only newline-terminated lines are parsed, and text after the last newline is
            // ignored. An empty payload stores nothing but still marks the try details as read.
            index = data.indexOf('\n', oldIndex);
            String line = null;
            String value = null;
            int inbufIndex = 0;
            
            // Each line is "key value"; a "Try" line switches to that try
            while (index >= 0) {
                line = data.substring(oldIndex, index);
                if (debug) {
                    System.out.println("    " + line);
                } // end if

                int separatorIndex = line.indexOf(' ');
                // Lines without a space, or that start with one, are skipped.
                if (separatorIndex > 0) {
                    key = line.substring(0, separatorIndex);
                    value = line.substring(separatorIndex + 1);
                    if (key.equals("Try")) {
                        // bpjobd numbers tries from 1, so "Try 2" selects index 1. A non-numeric
                        // value throws NumberFormatException, which ends the parse in the catch
                        // before the try details are marked read.
                        tryNumber = Integer.parseInt(value) - 1;
                        jobInfo.setTryIndex(tryNumber);
                    } else {
                        jobInfo.getTryStore(tryNumber).addElement(line);
                        // Only a non-empty Status value updates the try status; the line itself is
                        // stored either way.
                        if ((key.equals(TRY_FILE_KEY_STATUS))&&(value != null)&&(value.length() != 0)) {
                            jobInfo.setTryStatus(tryNumber, value);
                        } // end if
                    } // end if

                } // end if

                oldIndex = index + 1;
                index = data.indexOf('\n', oldIndex);
            } // end while
            
            jobInfo.setTryDetailsRead();
            
        } catch (Exception e) {
            if (!interrupted) {
                System.out.println("JobdInterface.readTryData - caught exception");
                reportException(e);
            } // end if
        } // end try/catch
    
    } // end readTryData

    /**
     * Reads file data from bpjobd.
     *
     * @param jobInfo 		the data instance to populate (non-null)
     * @param bytesRead 	number of bytes this method is expected to read from the socket stream
     */
    private void readFileData(JobData jobInfo, int bytesRead) {

        try {
            if (debug) {
                System.out.println("JobdInterface.readFileData - reading file data for job: " + jobInfo.getJobId());
            } // end if

            checkBufferSize(bytesRead);
            readStream.readFully(inbuf, 0, bytesRead);
            
            String data = new String(inbuf, 0, bytesRead);
           // The whole payload becomes one entry, however many lines it holds.
           jobInfo.addJobFileEntry(data);
            
            jobInfo.setFileDetailsRead();
            
            // Display the var contents
            if (debug) {
                int fileEntryCount = jobInfo.getFileEntryCount();
                if (fileEntryCount > 0) {
                    Vector fileEntries = jobInfo.getFileEntries();
                    String entry = null;
                    for (int index = 0; index < fileEntryCount; index++) {
                        entry = fileEntries.elementAt(index).toString();
                        System.out.println("    " + entry);
                    } // end for fileItem
                    entry = null;
                } // end if fileEntryCount
            } // end if debug
            
        } catch (Exception e) {
            if (!interrupted) {
                System.out.println("JobdInterface.readFileData - caught exception");
                reportException(e);
            } // end if
        } // end try/catch
    } // end readFileData

    /**
     * Hands the reload of the model with the cached jobs over to the job data model running
     * in the event dispatch thread.  Uses 'synchronized' to help ensure that the cache doesn't
     * get modified while the postReload operation is in progress.
     */
    private synchronized void postReload() {
        if (jobCache != null) {
            // The map is handed to the dispatch thread and a new one is started, so the reader
            // never writes to a map that the model is reading.
            final HashMap newResults = jobCache;
            jobCache = null; // Don't clear the cache, just discard it (dispatch thread will do the work)

            // Post the data to the model in the event dispatch thread
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    
                    // During the initial load, load sets the post count once after the last batch,
                    // so it is not added batch by batch here.
                    if (!jobModel.initialLoadInProgress()) {
                        jobModel.updatePostCount(newResults.size());
                    }
                    jobModel.reloadModel(newResults);
                    
                } // end run
            });
        } // end if
    } // end postReload

    /**
     * Hands the post of updated jobs over to the job data model running in the event
     * dispatch thread.  Uses 'synchronized' to help ensure that the cache doesn't get modified while 
     * the postUpdates operation is in progress.
     */
    private synchronized void postUpdates() {
        if (jobCache != null) {
            
            final HashMap newResults = jobCache;
            jobCache = null; // Don't clear the cache, just discard it (dispatch thread will do the work)
            
            // Post the data to the model in the event dispatch thread
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    if (!jobModel.initialLoadInProgress()) {
					    jobModel.updatePostCount(newResults.size());
                    }
                    jobModel.update(newResults);
                } // end run
            });
        } // end if
    } // end postUpdates

    /**
     * Hands the post of jobs to be deleted (because they were cleaned/deleted on the 
     * master server and therefore should be deleted from the model) over to the 
     * job data model running in the event
     * dispatch thread.  Uses 'synchronized' to help ensure that the cache doesn't get modified while 
     * the postDeletions operation is in progress.
     */
    private synchronized void postDeletions() {

        // Copied to an array and cleared under the lock, so the dispatch thread gets a fixed list.
        // deletionCache is non-null here because every caller runs only after cacheJobDeletion has
        // run.
        final JobData[] jobDeletions = (JobData[])deletionCache.toArray(new JobData[deletionCache.size()]);
        deletionCache.clear();
                
        // Post the data deletions to the model in the event dispatch thread
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                jobModel.deleteJobs(jobDeletions);
            } // end run
        });
    } // end postDeletions
    
    /**
     * Tells model how many jobs are about to be posted.
     *
     * @param postCount how many jobs are about to be posted
     */
    private void updatePostCount(final int postCount) {
        // Post the data to the model in the event dispatch thread
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                jobModel.updatePostCount(postCount);
            } // end run
        });
    } // end updatePostCount
    
    /**
     * Resets the data model in the event dispatch thread
     */
    private void resetModel() {
        // Post the data to the model in the event dispatch thread
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                jobModel.reset();
            } // end run
        });
    } // end resetModel
	
	/**
	 *	Keeps the job in the details cache and asks bpjobd to send
	 *	detail updates (try and file data) for it.
	 */
	 
	public synchronized void getDetails(JobData jobInfo) {
		
        if (detailsCache == null) {
            detailsCache = new TreeMap();
        } // end if
        
        // Registered before the request goes out, so try and file data sent in reply find the
        // entry.
        detailsCache.put(jobInfo.getIntegerJobId(), jobInfo);
        
        try {
            if (debug) {
                System.out.println("JobdInterface.getDetails - sending JCOM_IDREGISTERUPD for job " + jobInfo.getJobId());
            } // end if
            
            writeStream.writeInt(14); // JCOM_IDREGISTERUPD
            writeStream.writeInt(4);
            writeStream.writeInt(jobInfo.getJobId());
            writeStream.flush();
            
        } catch (Exception e) {
            if (!interrupted) {
                System.out.println("JobdInterface.getDetails - caught exception");
                reportException(e);
            } // end if
        } // end try/catch
	} // end getDetails
	
	/**
	 * Stops detail updates for the job and drops its cached details.
	 */
	public synchronized void invalidateDetails(int jobId) {
				
        try {
            if (debug) {
                System.out.println("JobdInterface.invalidateDetails - sending JCOM_IDDEREGISTER for job " + jobId);
            } // end if
            
            writeStream.writeInt(15); // JCOM_IDDEREGISTER
            writeStream.writeInt(4);
            writeStream.writeInt(jobId);
            writeStream.flush();
            
        } catch (Exception e) {
            if (!interrupted) {
                System.out.println("JobdInterface.invalidateDetails - caught exception");
                reportException(e);
            } // end if
        } // end try/catch
        
        // Removed even if JCOM_IDDEREGISTER could not be sent. Details arriving later for this id
        // are read into a throwaway instance and dropped.
        if (detailsCache != null) {
        	detailsCache.remove(new Integer(jobId));
        } // end if
    } // end invalidateDetails
	
	public synchronized void deleteJobs(JobData[] jobData) {
        
        if (jobData != null) {
				
			for (int i = 0; i < jobData.length; i++) {
                
                cacheJobDeletion(jobData[i]); // Marked as deleted even if sending the request fails
                
                try {
                    // Without NBAC, each request adds one pending deletion. Each JCOM_LOGDELETED
                    // for a job not in the model takes one back off. Jobs queued here are posted
                    // with the next postDeletions.
                    if (!server.isNbacConfigured()) {
                        incompleteDeletions += 1; // Wait for our deletion to get back to us before posting it
                    } // end if
                        
                    if (debug) {
                        System.out.println("JobdInterface.deleteJob - sending JCOM_CLEAN for job " + jobData[i].getJobId());
                    } // end if
    
                                
                    writeStream.writeInt(18); // JCOM_CLEAN
                    writeStream.writeInt(4);
                    writeStream.writeInt(jobData[i].getJobId());
                    writeStream.flush();
                        
                } catch (Exception e) {
                    if (!interrupted) {
                        System.out.println("JobdInterface.deleteJob - caught exception");
                        reportException(e);
                    } // end if
                    // The first failed write ends the loop, so later jobs are neither marked nor
                    // sent.
                    return;
                } // end try/catch
            } // end for
        } // end if
	} // end deleteJobs
	
	
	/**
	 *	Asks bpjobd to kill the given job.
	 */
	 
	public synchronized void killJob (int jobId) {
				
		try {
            if (debug) {
                System.out.println("JobdInterface.killJob - sending JCOM_KILL for job " + jobId);
            } // end if
            
            writeStream.writeInt(20); // JCOM_KILL
            writeStream.writeInt(4);
            writeStream.writeInt(jobId);
            writeStream.flush();
            
		} catch (Exception e) {
            if (!interrupted) {
                System.out.println("JobdInterface.killJob - caught exception");
                reportException(e);
            } // end if
		} // end try/catch
        
	} // end killJob
	
	public synchronized void killJobs(JobData[] jobData) {
        
        for (int i = 0; i < jobData.length; i++) {
            
            // Only unfinished jobs get JCOM_KILL. killJob reports its own write failures, and the
            // loop continues after them.
            if (!jobData[i].isDone()) {
                killJob(jobData[i].getJobId());
            } // end if
        } // end for
	} // end killJobs

	public void killAllJobs() {
		
		try {
            if (debug) {
                System.out.println("JobdInterface.killAllJobs - sending JCOM_KILLALL");
            } // end if
            
            writeStream.writeInt(21); // JCOM_KILLALL
            writeStream.writeInt(0);
            writeStream.flush();
            
		} catch (Exception e) {
            if (!interrupted) {
                System.out.println("JobdInterface.killAllJob - caught exception");
                reportException(e);
            } // end if
		} // end try/catch	
	} // end killAllJobs
	
	public synchronized void suspendJobs(JobData[] jobData) {
        
		for (int i = 0; i < jobData.length; i++) {
		
            if (jobData[i].isSuspendable()) {
                
                try {
                    if (debug) {
                        System.out.println("JobdInterface.suspendJob - sending JCOM_SUSPEND for job " + jobData[i].getJobId());
                    } // end if
                    
                    writeStream.writeInt(46); // JCOM_SUSPEND
                    writeStream.writeInt(4);
                    writeStream.writeInt(jobData[i].getJobId());
                    writeStream.flush();
                    
                } catch (Exception e) {
                    if (!interrupted) {
                        System.out.println("JobdInterface.suspendJob - caught exception");
                        reportException(e);
                        // Returns on the first failure only when not interrupted; after interrupt,
                        // the remaining jobs are still tried.
                        return;
                    } // end if
                } // end try/catch
            } // end if isSuspendable
		} // end for
	} // end suspendJobs
	
	public synchronized void resumeJobs(JobData[] jobData) {
        
        for (int i = 0; i < jobData.length; i++) {
		
            if (jobData[i].isResumable()) {
                
                try {
                    if (debug) {
                        System.out.println("JobdInterface.resumeJob - sending JCOM_RESUME for job " + jobData[i].getJobId());
                    } // end if
                    
                    writeStream.writeInt(47); // JCOM_RESUME
                    writeStream.writeInt(4);
                    writeStream.writeInt(jobData[i].getJobId());
                    writeStream.flush();
                    
                } catch (Exception e) {
                    if (!interrupted) {
                        System.out.println("JobdInterface.resumeJob - caught exception");
                        reportException(e);
                        // As in suspendJobs, the loop stops only on a failure that happens before
                        // interrupt.
                        return;
                    } // end if
                } // end try/catch
            } // end if isResumable
        } // end for
	} // end resumeJobs
	
	public synchronized void restartJobs(JobData[] jobData) {
        
        for (int i = 0; i < jobData.length; i++) {
		
            if (jobData[i].isRestartable()) {
                
                try {
                    if (debug) {
                        System.out.println("JobdInterface.restartJob - sending JCOM_RESTART for job " + jobData[i].getJobId());
                    } // end if
                    
                    writeStream.writeInt(17); // JCOM_RESTART
                    writeStream.writeInt(4);
                    writeStream.writeInt(jobData[i].getJobId());
                    writeStream.flush();
                    
                } catch (Exception e) {
                    if (!interrupted) {
                        System.out.println("JobdInterface.restartJob - caught exception");
                        reportException(e);
                        // As in suspendJobs, the loop stops only on a failure that happens before
                        // interrupt.
                        return;
                    } // end if
                } // end try/catch
            } // end if isRestartable
        }// end for
	} // end restartJobs

    /**
     * Shows a failure message to the user on the first exception and shuts down
     *
     * @param e caught exception 
     */
    private void reportException(Exception e) {
        
        // Only the first error since initialize shows a message and shuts down. Later errors are
        // only counted, and any count above 0 makes getIncompleteDeletionsCount return 0.
        if (exceptionCount == 0) {
                
            String errorMessage = null;
            String title = null;
            
            if (e.getMessage() != null) {
                errorMessage = StringLocalizer.localizeMessageText("bpjobd-connection-lost-error-message", 
                        new String[] {serverName, e.getMessage()});
            } else {
                errorMessage = StringLocalizer.localizeMessageText("bpjobd-connection-failed-message", new String[] {serverName});
            } // end if

            Utilities.showFailureMessage(uiComponent, errorMessage, e);
            shutdown();
        } // end if

        exceptionCount++;
    } // end reportException

    /**
     * For debugging
     */
    public void displayDebugData(int index, String value) {

        String val = (value != null ? value : "");
        // Index 0 is used for the job id line; codes outside the mapping table print as invalid.
        if ((index >= 0)&&(index < JobConstants.JOB_DAEMON_CODE_MAPPING.length)) {
            System.out.println("    " + 
                    JobConstants.JOB_DAEMON_CODE_MAPPING[index] + " (" + index +  "): " + val);
        } else {
            System.out.println("Invalid data from bpjobd - index: " + Integer.toString(index));
        } // end if
    } // end displayDebugData
    
    /**
     * Invoked by the timer if the collect interval has elapsed, forces a posting of any updates or deletions
     */
    public void actionPerformed(ActionEvent e) {
        // Runs on the dispatch thread while the reader keeps counting. Each counter is reset here
        // right after its batch is posted.
        synchronized (this) {
            if (updatesReceived > 0) {
                postUpdates();
                updatesReceived = 0; // Reset counter for the next batch
            } // end if
        
            if (deletionsReceived > 0) {
                postDeletions();
                deletionsReceived = 0; // Reset counter for the next batch
            } // end if
        } // end synchronized
        
        // Recomputed on every tick so the interval follows the model's current row count, with the
        // same 1000 ms floor.
        collectInterval = jobModel.getRowCount()/SLEEP_ATTEMPTS_DIVISOR;
        if (collectInterval < 1000) {
            collectInterval = 1000; // Some sensible minimum
        } // end if
        
        timer.setDelay(collectInterval);
    } // end actionPerformed
	
} // end class JobdInterface
