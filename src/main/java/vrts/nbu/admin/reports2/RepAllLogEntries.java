/*
 * Runs the all-log-entries report over a time range. getReportCommand builds a bperror command
 * line from the values saved in the StdQueryPane, and processResults parses each line of the
 * server's reply into the 11 columns of a BasicReportModel. Repeated host, job, process, policy,
 * schedule, status and description strings are looked up in shared hash tables so equal values
 * reuse one object. Columns are filled by appending, so each parsed line must add exactly one cell
 * per column to keep rows aligned.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;

public class RepAllLogEntries extends TimeBasedReportTemplate implements ReportsConstants, LocalizedConstants {
	private Vector[] columnVectors;

	/**
	 * The order must match the COL_ID constants below and columnClasses; Date and the Job ID and
	 * Status columns get typed classes, the rest Object.
	 */
	private static final String[] columnNames =
					{CH_DateTime, CH_Server, CH_Client, CH_Severity, CH_JobID, CH_Type, CH_Description, CH_Policy, CH_Schedule, CH_Status, CH_Process};
	private static final Class[] columnClasses =
					{Date.class,
					Object.class,
					Object.class,
					Object.class,
					Integer.class,
					Object.class,
					Object.class,
					Object.class,
					Object.class,
					Integer.class,
					Object.class};

	// Constants pointing to columns within the model
	private static final int COL_ID_CH_DateTime			= 0;
	private static final int COL_ID_CH_Server			= 1;
	private static final int COL_ID_CH_Client			= 2;
	private static final int COL_ID_CH_Severity			= 3;
	private static final int COL_ID_CH_JobID			= 4;
	private static final int COL_ID_CH_Type				= 5;
	private static final int COL_ID_CH_Description		= 6;
	private static final int COL_ID_CH_Policy			= 7;
	private static final int COL_ID_CH_Schedule			= 8;
	private static final int COL_ID_CH_Status			= 9;
	private static final int COL_ID_CH_Process			= 10;

	public RepAllLogEntries(ReportsManager rm) {
		super(rm);
		who = "rpt2.RepAllLogEntries -> ";
		setDataModel(new BasicReportModel(columnNames, columnClasses, "RepAllLogEntries"));
	}

	protected String getReportTitle() {
		return LB_AllLogEntries;
	}

	protected QueryPaneTemplate createQueryPane() {
		// Passes the same report ID that getReportID returns; getReportCommand casts qp to
		// StdQueryPane.
		return new StdQueryPane(this, reportsManager, getReportID());
	}

	protected int getReportID() {
		return 4;
	}

	protected int getStatusCodeColumn() {
		return COL_ID_CH_Status;
	}

	protected String getReportCommand() {
		StringBuffer cmdBuf = new StringBuffer();
		// Produces e.g. "<admin path>bperror" -l -all -X -d <start> -e <end>, then the optional
		// -client, -server and -jobid filters, and always ends with -M <server name>; the quotes
		// keep a path with spaces as one argument.
		cmdBuf.append("\"").append(reportsManager.getAdminCmdPath()).append("bperror\" -l -all").append(" -X");
		cmdBuf.append(	" -d " + ((StdQueryPane)qp).getRunStartTime());
		cmdBuf.append(	" -e " + ((StdQueryPane)qp).getRunEndTime());
		String clientFilterStr = ((StdQueryPane)qp).getRunClient();
		// Each filter is added only when the pane saved a non-null value, so an unset filter
		// leaves its option out.
		if (clientFilterStr != null) {
			cmdBuf.append(" -client ").append(clientFilterStr);
		}

		String mediaSrvFilterStr = ((StdQueryPane)qp).getRunMediaServer();
		if (mediaSrvFilterStr != null) {
			cmdBuf.append(" -server ").append(mediaSrvFilterStr);
		}

		String jobIDStr	= ((StdQueryPane)qp).getRunJobID();
		if (jobIDStr != null) {
			cmdBuf.append(" -jobid ").append(jobIDStr);
		}
		cmdBuf.append(	" -M ").append(reportsManager.getServerName());
		return cmdBuf.toString();
	}

	protected void processResults(ServerRequestPacket srp) {
		String[] localData = srp.dataFromServer;
		// An empty reply or the no-report marker returns before clearData, so the model keeps the
		// previous results.
		if (localData.length == 0 ||
			localData[0].equals(ERROR_No_Report_Available)) {
			return;
		}
		int row, col;

		// ==============================
		// first empty out the model as we are going to repopulate
		// ==============================
		dataModel.clearData();
		// The same array the model holds, so the adds below fill the table's columns directly.
		columnVectors = dataModel.getDataVector();

		// ==============================
		// now look at each row of the data and update the model
		// ==============================
		StringTokenizer st;
		Integer reportStatus;
		String tempStatusStr;
		CollatableString tempDesc;
		String debugTokenString;
		boolean noPolicy, noSchedule, noExitStatus, noDescription;
		debugPrint("Number of rows " + localData.length);
		for (row = 0; row < localData.length; row++) {
			col = 0;
			// Empty lines add nothing, so they don't create blank rows.
			if (localData[row].length() > 0) {
				try {
					st = new StringTokenizer(localData[row]);
					// Date
					columnVectors[COL_ID_CH_DateTime].add(new Date(Long.parseLong(st.nextToken()) * 1000));

					// Skipped field
					st.nextToken();

					// Type
					columnVectors[COL_ID_CH_Type].add(ReportsManager.getType(st.nextToken()));

					// Severity
					columnVectors[COL_ID_CH_Severity].add(ReportsManager.getSeverity(st.nextToken()));

					// Media Server
					tempStatusStr = st.nextToken();
					// Keeps one CollatableString per host name; the first sighting creates it and
					// stores it in hostsHash for later rows and for the client column.
					CollatableString tempCollatableStr = (CollatableString)hostsHash.get(tempStatusStr);
					if (tempCollatableStr == null) {
						tempCollatableStr = new CollatableString(tempStatusStr);
						hostsHash.put(tempStatusStr, tempCollatableStr);
					}
					columnVectors[COL_ID_CH_Server].add(tempCollatableStr);

					// JobID
					tempStatusStr = st.nextToken();
					Integer tempIntegerObj = (Integer)jobHash.get(tempStatusStr);
					if (tempIntegerObj == null) {
						tempIntegerObj = new Integer(tempStatusStr);
						jobHash.put(tempStatusStr, tempIntegerObj);
					}
					columnVectors[COL_ID_CH_JobID].add(tempIntegerObj);

					// Unused
					st.nextToken();

					// Unused
					st.nextToken();

					// Client
					tempStatusStr = st.nextToken();
					// Both "?" and "*NULL*" become the empty string, so unknown clients share one
					// empty entry.
					if (tempStatusStr.equals("?") || tempStatusStr.equals("*NULL*")) {
						tempStatusStr = "";
					}
					tempCollatableStr = (CollatableString)hostsHash.get(tempStatusStr);
					if (tempCollatableStr == null) {
						tempCollatableStr = new CollatableString(tempStatusStr);
						hostsHash.put(tempStatusStr, tempCollatableStr);
					}
					columnVectors[COL_ID_CH_Client].add(tempCollatableStr);

					// Process
					tempStatusStr = st.nextToken();
					tempCollatableStr = (CollatableString)processHash.get(tempStatusStr);
					if (tempCollatableStr == null) {
						tempCollatableStr = new CollatableString(tempStatusStr);
						processHash.put(tempStatusStr, tempCollatableStr);
					}
					columnVectors[COL_ID_CH_Process].add(tempCollatableStr);

					// optional fields : Policy, Schedule, Exit Status
					noPolicy		= true;
					noSchedule		= true;
					noExitStatus	= true;
					noDescription	= true;

					while (st.hasMoreTokens()) {
						debugTokenString = st.nextToken();

						// The name after CLIENT is consumed but not stored, since the client
						// column is already filled from the fixed fields.
						if (debugTokenString.equals("CLIENT")) {
							st.nextToken();
						} else if (debugTokenString.equals("POLICY")) {
							tempStatusStr = st.nextToken();
							tempCollatableStr = (CollatableString)nbObjectHash.get(tempStatusStr);
							if (tempCollatableStr == null) {
								tempCollatableStr = new CollatableString(tempStatusStr);
								nbObjectHash.put(tempStatusStr, tempCollatableStr);
							}
							columnVectors[COL_ID_CH_Policy].add(tempCollatableStr);
							noPolicy = false;

						} else if (debugTokenString.equals("SCHED")) {
							tempStatusStr = st.nextToken();
							tempCollatableStr = (CollatableString)nbObjectHash.get(tempStatusStr);
							if (tempCollatableStr == null) {
								tempCollatableStr = new CollatableString(tempStatusStr);
								nbObjectHash.put(tempStatusStr, tempCollatableStr);
							}
							columnVectors[COL_ID_CH_Schedule].add(tempCollatableStr);
							noSchedule = false;

						} else if (debugTokenString.equals("EXIT")) {
							// EXIT is followed by two tokens; the first is skipped and the second
							// is the status code.
							st.nextToken();
							tempStatusStr = st.nextToken();
							reportStatus = (Integer)statusHash.get(tempStatusStr);
							if (reportStatus == null) {
								reportStatus = new Integer(tempStatusStr);
								statusHash.put(tempStatusStr, reportStatus);
							}
							columnVectors[COL_ID_CH_Status].add(reportStatus);
							noExitStatus = false;
						} else if (debugTokenString.equals("*NULL*")) {
							columnVectors[COL_ID_CH_Description].add(null);
							noDescription = false;
							// a file name may follow the marker; it is not a description
							if (st.hasMoreTokens()) {
								// Switching the delimiter to newline swallows the rest of the
								// line, and the tokenizer keeps that delimiter, so no keyword
								// after this point is matched.
								st.nextToken("\n");
							}
						} else {
							// the description runs to the end of the line
							if (st.hasMoreTokens()) {
								// Any token that isn't a keyword starts the description and is
								// joined with the rest of the line, so "backup started now" gives
								// one description cell for the whole phrase, and any keywords
								// after its first word become part of it.
								debugTokenString += " " + st.nextToken("\n");
							}
							tempDesc = (CollatableString)descHash.get(debugTokenString);
							if (tempDesc == null) {
								tempDesc = new CollatableString(debugTokenString);
								descHash.put(debugTokenString, tempDesc);
							}
							columnVectors[COL_ID_CH_Description].add(tempDesc);
							noDescription = false;
						}
					}
					// Pads each column that no keyword filled, so every column gains a cell for
					// this row; Status is padded with null rather than an empty string.
					if (noPolicy) {
						columnVectors[COL_ID_CH_Policy].add(ReportsConstants.EMPTY_COLLATABLE_STRING);
					}
					if (noSchedule) {
						columnVectors[COL_ID_CH_Schedule].add(ReportsConstants.EMPTY_COLLATABLE_STRING);
					}
					if (noExitStatus) {
						columnVectors[COL_ID_CH_Status].add(null);
					}
					if (noDescription) {
						columnVectors[COL_ID_CH_Description].add(ReportsConstants.EMPTY_COLLATABLE_STRING);
					}
				} catch (Exception e) {
					// A parse failure partway through a line leaves the cells already appended for
					// that line in place.
					handleParseException(e, localData[row]);
				}
			}
		} // for row
	} // processResults
}
