package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;

public class RepMediaLogs extends TimeBasedReportTemplate implements ReportsConstants, LocalizedConstants {
	
	/**
	 * Contains vectors used to
	 * 	store data for each column
	 */
	private Vector[] columnVectors;
	
	/**
	 * Contains the names of all the columns shown in the GUI.
	 * These strings are used as column headers.
	 */
	private static final String[] columnNames = {
		CH_DateTime,
		CH_Server,
		CH_Client,
		CH_JobID,
		CH_Severity,
		CH_Description,
		CH_Policy,
		CH_Schedule,
		CH_Status,
		CH_Process
	};
	
	/**
	 * Contains the classes of all the columns shown in the GUI.
	 */
	private static final Class[] columnClasses = {
		Date.class,
		Object.class,
		Object.class,
		Number.class,
		Object.class,
		Object.class,
		Object.class,
		Object.class,
		Number.class,
		Object.class
	};
	
	/**
	 * These are indexes into columnNames, columnClasses and the column vectors, so all three must
	 * keep the same order.
	 */
	private static final int COL_ID_CH_DateTime		= 0;
	private static final int COL_ID_CH_Server		= 1;
	private static final int COL_ID_CH_Client		= 2;
	private static final int COL_ID_CH_JobID		= 3;
	private static final int COL_ID_CH_Severity		= 4;
	private static final int COL_ID_CH_Description	= 5;
	private static final int COL_ID_CH_Policy		= 6;
	private static final int COL_ID_CH_Schedule		= 7;
	private static final int COL_ID_CH_Status		= 8;
	private static final int COL_ID_CH_Process		= 9;
	
	public RepMediaLogs(ReportsManager rm) {
		super(rm);
		who = "rpt2.RepMediaLogs -> ";
		
		setDataModel(new BasicReportModel(columnNames, columnClasses, "RepMediaLogs"));
	}			
    	
	
	protected String getReportTitle() {
		return LB_MediaLogs;
	}
	
	
	protected QueryPaneTemplate createQueryPane() {
		return new StdQueryPane(this, reportsManager, getReportID());
	}
	
	
	protected int getReportID() {
		return 8;
	}
	
	
	protected int getStatusCodeColumn() {
		return COL_ID_CH_Status;
	}


	protected String getReportCommand() {
		StringBuffer cmd = new StringBuffer();
		String serverName;

		// The quotes wrap the admin path and program name together, so a path containing spaces
		// stays one argument.
		cmd.append("\"")
            .append(reportsManager.getAdminCmdPath())
            .append("bperror\" -l -media")
            .append(" -X");

		//append start and end date to the command.
		cmd.append(" -d ").append(((StdQueryPane)qp).getRunStartTime());
		// Example: "<path>bperror" -l -media -X -d <start> -e <end> -M <master>. The -server
		// option goes in only when a media server was chosen.
		cmd.append(" -e ").append(((StdQueryPane)qp).getRunEndTime());

		//server part
		if((serverName = ((StdQueryPane)qp).getRunMediaServer()) != null)
			cmd.append(" -server ").append(serverName);

		//master server part
		cmd.append(" -M ").append(reportsManager.getServerName());

		return cmd.toString();
	}

	
	protected void processResults(ServerRequestPacket srp) {
		String[] results = srp.dataFromServer;

		// An empty reply or the no-report marker returns before clearData, so the table keeps its
		// previous rows.
		if(results.length <= 0 || results[0].equals(ERROR_No_Report_Available))
			return;

		dataModel.clearData();
		columnVectors = dataModel.getDataVector();

		debugPrint("Number of rows " + results.length);

		StringTokenizer st;
		CollatableString cs;
		Integer i;

		// Each nonempty line is one row. Its whitespace-separated fields are, in order: time, two
		// skipped fields, severity, server, job ID, two skipped fields, client, process, then
		// optional tagged items.
		for(int ii = 0; ii < results.length; ii++) {
			if(results[ii].length() <= 0)
				continue;

			try {
				// The time token is seconds since the epoch. Multiplying by 1000 gives
				// milliseconds for Date, e.g. 1000000000 becomes 1000000000000.
				st = new StringTokenizer(results[ii]);

				//date
				//date is the first item in the log of the error.
				columnVectors[COL_ID_CH_DateTime].add(
						new Date(Long.parseLong(st.nextToken()) * 1000L));
				//skip two fields
				st.nextToken();
				st.nextToken();

				//severity
				columnVectors[COL_ID_CH_Severity].add(
						ReportsManager.getSeverity(st.nextToken()));

				//servers
				String chTmp = st.nextToken();

				// Equal host names share one CollatableString through hostsHash, so a repeated
				// value creates no new cell.
				if((cs = (CollatableString)
						hostsHash.get(chTmp)) == null) {

					cs = new CollatableString(chTmp);
					hostsHash.put(chTmp, cs);
				}

				columnVectors[COL_ID_CH_Server].add(cs);  

				//jobid
				chTmp = st.nextToken();
				if((i = (Integer) jobHash.get(chTmp)) == null) {
					i = new Integer(chTmp);
					jobHash.put(chTmp, i);
				}

				columnVectors[COL_ID_CH_JobID].add(i);

				//skip two fields
				st.nextToken();
				st.nextToken();

				//client
				chTmp = st.nextToken();
				// "?" and "*NULL*" both mean no client. They map to the empty string and share one
				// cached cell.
				if(chTmp.equals("?") || chTmp.equals("*NULL*"))
					chTmp = "";
				if((cs = (CollatableString)
						hostsHash.get(chTmp)) == null) {

					cs = new CollatableString(chTmp);
					hostsHash.put(chTmp, cs);
				}

				columnVectors[COL_ID_CH_Client].add(cs);

				//process 
				chTmp = st.nextToken(); 
				if((cs = (CollatableString)
						processHash.get(chTmp)) == null) {

					cs = new CollatableString(chTmp);
					processHash.put(chTmp, cs);
				}

				columnVectors[COL_ID_CH_Process].add(cs);

				//client, policy, sched, exit and description items
				//are optional. Tagged items are given as
				//CLIENT <name>, POLICY <name>, SCHED <name>,
				//EXIT <skipped field> <status number>

				boolean empty_pol = true;
				boolean empty_sched = true;
				boolean empty_status = true;;
				boolean empty_desc = true;

				while(st.hasMoreTokens()) {
					chTmp = st.nextToken();	 

					if(chTmp.equals("CLIENT")) {
						st.nextToken();

					} else if(chTmp.equals("POLICY")) {
						chTmp = st.nextToken();  

						if((cs = (CollatableString)
								nbObjectHash.get(chTmp)) == null) {

							cs = new CollatableString(chTmp);
							nbObjectHash.put(chTmp, cs);
						}

						columnVectors[COL_ID_CH_Policy].add(cs);
						empty_pol = false;

					} else if(chTmp.equals("SCHED")) {
						chTmp = st.nextToken();

						if((cs = (CollatableString)
								nbObjectHash.get(chTmp)) == null) {

							cs = new CollatableString(chTmp);
							nbObjectHash.put(chTmp, cs);
						}

						columnVectors[COL_ID_CH_Schedule].add(cs);
						empty_sched = false;

					} else if(chTmp.equals("EXIT")){
						// EXIT is followed by one ignored token, then the status number.
						st.nextToken();

						chTmp = st.nextToken();  

						if((i = (Integer)
								statusHash.get(chTmp)) == null) {

							i = new Integer(chTmp);
							statusHash.put(chTmp, i);
						}

						columnVectors[COL_ID_CH_Status].add(i);
						empty_status = false;

					} else if(chTmp.equals("*NULL*")) {
						// A literal *NULL* description stores a null cell rather than a string.
						columnVectors[COL_ID_CH_Description].add(null);
						empty_desc = false;
						// a file name may follow the marker; it is not a description
						if(st.hasMoreTokens())
							st.nextToken("\n");

					} else {
						//the rest of the line belongs to the description
						if(st.hasMoreTokens())
							chTmp += " " + st.nextToken("\n");

						// nextToken("\n") switches the delimiter to newline only, so chTmp now
						// holds this word plus the rest of the line. The loop then ends, which
						// means any tagged item after the description is never read.
						if((cs = (CollatableString)
								descHash.get(chTmp)) == null) {

							cs = new CollatableString(chTmp);
							descHash.put(chTmp, cs);
						}

						columnVectors[COL_ID_CH_Description].add(cs);
						empty_desc = false;
					}
				}

				//add the place holder for the item that wasn't
				//displayed
				if(empty_pol)
					columnVectors[COL_ID_CH_Policy].add(EMPTY_COLLATABLE_STRING);
				if(empty_sched)
					columnVectors[COL_ID_CH_Schedule].add(EMPTY_COLLATABLE_STRING);
				if(empty_status)
					columnVectors[COL_ID_CH_Status].add(null);
				if(empty_desc)
					columnVectors[COL_ID_CH_Description].add(EMPTY_COLLATABLE_STRING);

			} catch(Exception e) {
				// Any failure on a line is passed to handleParseException with the raw line, and
				// the loop goes on to the next line. Examples are a missing token or a non-numeric
				// job ID or time.
				handleParseException(e, results[ii]);
			}
		}
	}
}
