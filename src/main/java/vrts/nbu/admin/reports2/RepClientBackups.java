/*
 * Builds the Client Backups report by running bpimagelist on the server and turning each "IMAGE "
 * line of its output into one table row. The constructor gives the report a BasicReportModel built
 * from the static columnNames and columnClasses arrays. getReportCommand reads the time range and
 * optional client from the StdQueryPane made by createQueryPane. processResults then clears the
 * model and appends one value per column for each parsed image. Values that repeat are looked up
 * in the inherited hashes, so rows share one CollatableString or RetPeriodCell per distinct value.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;
import vrts.nbu.ClassTypeStrings;
import vrts.nbu.ScheduleTypeStrings;

/**
 * Returns a list of all client backups that match a given criterion.
 *
 */

public class RepClientBackups extends TimeBasedReportTemplate
	implements ReportsConstants, LocalizedConstants {

	/**
	 * The model's column vectors, indexed by the COL_ID_CH_* constants; fetched again after each
	 * clearData in processResults.
	 */
	private Vector[] columnVectors;
	
/**
 * ClientBackups Constructor.
 * 
 * @param rm vrts.nbu.admin.reports2.ReportsManager
 */
public RepClientBackups(ReportsManager rm) {
    	super(rm);

		who = "rpt2.RepClientBackups -> ";    
		// The static initializer has filled columnNames and columnClasses before any instance
		// exists, so both arrays are complete here.
		setDataModel(new BasicReportModel(columnNames, columnClasses, "RepClientBackups"));
	}

/**
 * This method returns report specific title
 *
 * @return String returns the report title
 */	
protected String getReportTitle() {
	return LB_ClientBackups;
}

/**
 * Create the query pane specific to this report
 */
protected QueryPaneTemplate createQueryPane() {

	// getReportCommand casts qp to StdQueryPane, so this method must keep returning that type.
	return new StdQueryPane(this, reportsManager, getReportID());	
}

/**
 * This method returns the ReportID that has been assigned to this
 * report
 *
 * @return int returns the report ID
 */
protected int getReportID() {
	// The same ID is passed to the StdQueryPane in createQueryPane.
	return 2;
}

/**
 * This method returns the command that will be used to access the report
 * data from the server.
 *
 * @return String returns the command to be executed to invoke the
 * remote method
 */
protected String getReportCommand() {
	
	StringBuffer reportCommand = new StringBuffer();
	// The opening quote and the one after bpimagelist enclose the admin path and program name
	// together, so a path with spaces stays one argument; no separator is inserted between the
	// path and bpimagelist.
	reportCommand.append("\"");
	reportCommand.append(reportsManager.getAdminCmdPath());
	reportCommand.append("bpimagelist\" -l -g");
	
	reportCommand.append(" -X");
	
	reportCommand.append(" -d " + ((StdQueryPane)qp).getRunStartTime());
	reportCommand.append(" -e " + ((StdQueryPane)qp).getRunEndTime());

	// A null client leaves out -client, so images for every client in the time range are listed.
	String client = ((StdQueryPane)qp).getRunClient();
	if (client != null)
		reportCommand.append(" -client " + client);
	
	reportCommand.append(" -M ").append(reportsManager.getServerName());
	
	return reportCommand.toString();
}

/* This method processes the results of the command that was executed and
 * populated them into the Vector being used by the dataModel.
 */
protected void processResults(ServerRequestPacket packet) {
	
	String[] dataFromServer=packet.dataFromServer;	
	
	// Check to make sure that something was returned.
	if ((dataFromServer.length <= 0) ||
		 dataFromServer[0].equals(ERROR_No_Report_Available)) {
		
			// Returning before clearData keeps the previous rows in the model; the short-circuit
			// means element 0 is read only when the array is non-empty.
			return;
	}	
			
	// Clearing must come before getDataVector so the vectors filled below start empty.
	dataModel.clearData();
    columnVectors = dataModel.getDataVector();

	debugPrint("Number of rows " + dataFromServer.length);

	// Indexed as [retentionLevel][1] and [retentionLevel][2] below; a level outside the table
	// throws, and that line goes to handleParseException.
	int[][] rep_fieldWidthDefaults=reportsManager.getRDM().getRetenionLevels(false);

	// For each element in the dataFromServer array, parse the sub-strings 
	for (int i = 0; i < dataFromServer.length; i++) {
		
		// make sure that the string was not blank.
		if (dataFromServer[i].length() <= 0)
			continue;

   		// A missing token or a bad number throws inside this block, so only the current line is
   		// passed to handleParseException and the loop goes on with the next line.
   		try {
   			if (dataFromServer[i].startsWith("IMAGE ")) {
          
               	// Default delimiters split on whitespace, so tokens are read strictly by position;
               	// the skip calls below keep each field on its column.
               	StringTokenizer st = new StringTokenizer(dataFromServer[i]);
               	
			 	/* Field 1 is the literal "IMAGE" */
			 	st.nextToken();
			 	
			 	// next is client name
				String clientName = st.nextToken();
				// Reusing the cached object means a client seen on many lines adds the same
				// CollatableString to the column each time.
				CollatableString colClient = 
					(CollatableString)hostsHash.get(clientName);
				
				if (colClient == null) {
					colClient = new CollatableString(clientName);
					hostsHash.put(clientName, colClient);
				}
				columnVectors[COL_ID_CH_Client].add(colClient);
                 
                 /* Skip the next three fields */
				st.nextToken();
			 	st.nextToken();
			 	st.nextToken();
			 	
			 	// backupid
               	columnVectors[COL_ID_CH_BackupID].add(st.nextToken());
                    		
              	// policy name
				String policyName = st.nextToken();
				CollatableString colPolicy = 
					(CollatableString)nbObjectHash.get(policyName);
				
				if (colPolicy == null) {
					colPolicy = new CollatableString(policyName);
					nbObjectHash.put(policyName, colPolicy);
				}
				columnVectors[COL_ID_CH_Policy].add(colPolicy);
                  
				 
				// classtype
                int classType = Integer.parseInt(st.nextToken());
				 	
				// The class type is kept in classType because the schedule type column below also
				// needs it.
				columnVectors[COL_ID_CH_PolicyType].add(
				 	ClassTypeStrings.getClassTypeCollatableString(classType));
				 	
                /* Skip the next two fields */
				st.nextToken();
				st.nextToken();
				
				String scheduleLabel = st.nextToken();
				CollatableString colScheduleLabel = 
					(CollatableString)nbObjectHash.get(scheduleLabel);
				
				if (colScheduleLabel == null) {
					colScheduleLabel = new CollatableString(scheduleLabel);
					nbObjectHash.put(scheduleLabel, colScheduleLabel);
				}
				columnVectors[COL_ID_CH_ScheduleLabel].add(colScheduleLabel);

				 
				int scheduleType = Integer.parseInt(st.nextToken());
				 	
				// The schedule type text depends on both numbers, so the same schedule type can
				// read differently under different class types.
				columnVectors[COL_ID_CH_ScheduleType].add(
					ScheduleTypeStrings.getScheduleTypeCollatableString(
									scheduleType, classType)
					);
				 	
				int retentionLevel = Integer.parseInt(st.nextToken());
					
				Integer key = new Integer(retentionLevel);
				// One RetPeriodCell is built per retention level and cached under the Integer key;
				// later rows with that level reuse it.
				RetPeriodCell retCell =
					(RetPeriodCell)retCellHash.get(key);
			
				if (retCell == null) {
					retCell = new RetPeriodCell(
						rep_fieldWidthDefaults[retentionLevel][1], 
						rep_fieldWidthDefaults[retentionLevel][2]);
				
					retCellHash.put(key, retCell);
				}
				
				 	columnVectors[COL_ID_CH_RetentionLevel].add(retCell);
				 	
				 	/* -------- backup start time ---------------- */
				String startTime = st.nextToken();
				// The server gives seconds and Date takes milliseconds, e.g. 1000000000 becomes
				// 1000000000000.
				columnVectors[COL_ID_CH_BackupTime].add(new Date(Long.parseLong(startTime) * 1000L));
				 
				 	/* -------- elapsed time in secs ------- */
				columnVectors[COL_ID_CH_ElapsedTime].add(new TimeCell(Long.parseLong(st.nextToken())));
				 	
				 	/* -------- expiration time ---------------- */
				columnVectors[COL_ID_CH_ExpirationTime].add(new Date(Long.parseLong(st.nextToken()) * 1000L));
				
				/* -------- Compressed ---------------- */
				int isCompressed = Integer.parseInt(st.nextToken());
				 	
				// Any value above zero shows as yes; zero or a negative value shows as no. The
				// other flag columns below follow the same rule.
				columnVectors[COL_ID_CH_Compressed].add(
					(isCompressed > 0) ? COLL_STR_YES : COLL_STR_NO);
				
				/* ---------- encrypted ------------------ */
				int isEncrypted = Integer.parseInt(st.nextToken());
				 	
				columnVectors[COL_ID_CH_Encrypted].add(
					(isEncrypted > 0) ? COLL_STR_YES : COLL_STR_NO);
				
				/* ------------- client kbytes ------------- */
				columnVectors[COL_ID_CH_Kilobytes].add(new Long(st.nextToken()));
					
				 	/* ----------- client files ---------------- */
				columnVectors[COL_ID_CH_NumberOfFiles].add(new Integer(st.nextToken()));
					
				 	/* ---------- Skipped fields ------------*/
				st.nextToken();
				// Seven tokens are skipped here so that the next token read is the copy number.
				st.nextToken();
				st.nextToken();
				st.nextToken();
				st.nextToken();
                st.nextToken();
                st.nextToken();

			/* ------------- Copy Number --------------------------*/
			int copyNumber = Integer.parseInt(st.nextToken());
			columnVectors[COL_ID_CH_PrimaryCopy].add(new Integer(copyNumber));
			
				/*--------------Image Type -------------------*/
			columnVectors[COL_ID_CH_ImageType].add(ReportsManager.getImageType(st.nextToken()));
		
				/*--------------TIR InfoAvailable ---------*/
			columnVectors[COL_ID_CH_TIRAvailable].add(ReportsManager.getTIRInfo(st.nextToken()));
										
				/*-------------Skipped field---------------*/
			 	st.nextToken();

			 	int multiplexed = Integer.parseInt(st.nextToken());
			
			 	columnVectors[COL_ID_CH_Multiplexed].add ((multiplexed > 0) ? COLL_STR_YES : COLL_STR_NO);
			 	
			 	/* ------------ image security ------------------*/
			 	int isSecured = Integer.parseInt(st.nextToken());
			 	columnVectors[COL_ID_CH_ExtSecurityInfo].add ((isSecured > 0) ? COLL_STR_YES : COLL_STR_NO);
			 	
			 	/*---------------FileRestoreRaw Info -------------*/
			 	int frRaw = Integer.parseInt(st.nextToken());
				 	columnVectors[COL_ID_CH_FileRestoreRaw].add ((frRaw > 0) ? COLL_STR_YES : COLL_STR_NO);
			 	
				/*-------------Image Dump Level----------------*/
			 	int imgDumpLevel = Integer.parseInt(st.nextToken());
			 	columnVectors[COL_ID_CH_ImageDumpLevel].add(new Integer(imgDumpLevel));
			 	
				/*------------- Files Only Info-------------------*/
			 	int filesOnly = Integer.parseInt(st.nextToken());
				columnVectors[COL_ID_CH_FileSystemOnly].add ((filesOnly > 0) ? COLL_STR_YES : COLL_STR_NO);
				
				/*---------------- Object Descriptor -------------------*/
				st.nextToken();
				st.nextToken();
				String objDescr = st.nextToken();
				CollatableString colObjDescr;
				// The literal "*NULL*" means no descriptor and maps to the shared empty string
				// rather than a new object.
				if(objDescr.equals("*NULL*"))
					colObjDescr = EMPTY_COLLATABLE_STRING;
				else
					colObjDescr = new CollatableString(objDescr);
				columnVectors[COL_ID_CH_ObjectDescriptor].add(colObjDescr);
				
				/*----------- Skipped fields -------------*/
				st.nextToken();
				st.nextToken();
				st.nextToken();

			 	/*-------------keyword-------------------------*/
				int len = Integer.parseInt(st.nextToken());
				// The keyword is length-prefixed and may contain spaces. Switching the delimiter
				// to newline returns the rest of the line, still starting with the space after the
				// length, so substring(1, len+1) drops that space and takes len characters. For "5
				// hello world" the remainder is " hello world" and the result is "hello". A length
				// longer than the remainder throws, and that line goes to handleParseException.
				String keyword = st.nextToken("\n").substring(1, len+1);
				CollatableString column;
				if(keyword.equals("*NULL*"))
					column = EMPTY_COLLATABLE_STRING;
				else {						
					CollatableString miscCol = (CollatableString)miscHash.get(keyword);
					if (miscCol == null) {
							miscCol = new CollatableString(keyword);
							miscHash.put(keyword, miscCol);
					}
					column = miscCol;	
				}
				columnVectors[COL_ID_CH_Keyword].add(column);
 										
   			}  
   			else if (dataFromServer[i].startsWith("FRAG ") ||
					dataFromServer[i].startsWith("HISTO ")) {
				
					// ignore these lines...
   				}
   			else {
   				// Lines that are neither IMAGE, FRAG nor HISTO are kept as messages, one per line.
   				sbMessages.append(dataFromServer[i]).append("\n");
   			}
   		}
   		catch (Exception e) {

   			handleParseException(e, dataFromServer[i]);
   		}
   	}
}


/* Arrays for the name and class for each column. */
private final static String[] columnNames;
/**
 * Both arrays hold one entry per column, in the order fixed by the COL_ID_CH_* constants below.
 */
private final static Class[] columnClasses;

/* Id numeric values for columns. */
private static final int COL_ID_CH_Client				= 0;
private static final int COL_ID_CH_BackupTime			= 1;
private static final int COL_ID_CH_Policy				= 2;
private static final int COL_ID_CH_NumberOfFiles		= 3;
private static final int COL_ID_CH_Kilobytes			= 4;
private static final int COL_ID_CH_ScheduleLabel  		= 5;
private static final int COL_ID_CH_ScheduleType   		= 6;
private static final int COL_ID_CH_ElapsedTime    		= 7;
private static final int COL_ID_CH_Compressed  	  		= 8;
private static final int COL_ID_CH_BackupID	      		= 9;
private static final int COL_ID_CH_PolicyType	  		= 10;
private static final int COL_ID_CH_RetentionLevel 		= 11;
private static final int COL_ID_CH_Encrypted      		= 12;
private static final int COL_ID_CH_PrimaryCopy    		= 13;
private static final int COL_ID_CH_ImageType	  		= 14;
private static final int COL_ID_CH_Keyword				= 15;
private static final int COL_ID_CH_ExtSecurityInfo		= 16;
private static final int COL_ID_CH_FileRestoreRaw		= 17;
private static final int COL_ID_CH_ImageDumpLevel		= 18;
private static final int COL_ID_CH_FileSystemOnly		= 19;
private static final int COL_ID_CH_ObjectDescriptor		= 20;
private static final int COL_ID_CH_Multiplexed			= 21;
private static final int COL_ID_CH_TIRAvailable			= 22;
/**
 * The highest index is 23, so the model has 24 columns, which must equal the length of both
 * arrays.
 */
private static final int COL_ID_CH_ExpirationTime		= 23;

static {
	
	// The position of each header is the column index; reordering it without changing the matching
	// COL_ID_CH_* constant and columnClasses entry would put parsed values under the wrong header.
	columnNames = new String[] {
		CH_Client,
		CH_BackupTime,
		CH_Policy,
		CH_NumberOfFiles,
		CH_Kilobytes,
		CH_ScheduleLabel,
		CH_ScheduleType,
		CH_ElapsedTime,
		CH_Compressed,
		CH_BackupID,
		CH_PolicyType,
		CH_RetentionLevel,
		CH_Encrypted,
		CH_PrimaryCopy,
		CH_ImageType,
		CH_Keyword,
		CH_ExtSecurityInfo,
		CH_FileRestoreRaw,
		CH_ImageDumpLevel,
		CH_FileSystemOnly,
		CH_ObjectDescriptor,
		CH_Multiplexed,
		CH_TIRAvailable,
		CH_ExpirationTime,						
	};	
			

	// Entries run parallel to columnNames.
	columnClasses = new Class[] {
		Object.class,
		Date.class,
		Object.class,
		Number.class,
		Number.class,
		Object.class,
		Object.class,
		TimeCell.class,
		Object.class,
		Object.class,
		Object.class,
		RetPeriodCell.class,
		Object.class,
		Number.class,
		Object.class,
		Object.class,
		Object.class,
		Object.class,
		Number.class,
		Object.class,
		Object.class,
		Object.class,
		Object.class,
		Date.class
	};	
}
}
