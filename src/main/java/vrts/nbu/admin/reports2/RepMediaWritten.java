/*
 * Turns the output of the bpimagelist media listing into rows for a media-written report table.
 * getReportCommand builds the command from the StdQueryPane time range, the optional media server
 * and the master server name. processResults then parses each returned line into the column
 * vectors of the shared data model. It reuses cell objects cached in the inherited hashes, so each
 * distinct value is stored once.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;

public class RepMediaWritten extends TimeBasedReportTemplate implements ReportsConstants, LocalizedConstants {
	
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
		CH_MediaID,
		CH_LastWritten,
		CH_Server,
		CH_TimesWritten,
		CH_Kilobytes,
		CH_RetentionLevel
	};
	
	/**
	 * Contains the classes of all the columns shown in the GUI.
	 */
	private static final Class[] columnClasses = {
		Object.class,
		Date.class,
		Object.class,
		Number.class,
		Number.class,
		Object.class
	};
	
	/**
	 * Indexes into columnNames and columnClasses; the output lists the server before the
	 * last-written time, so the tokens are not read in column order.
	 */
	private static final int COL_ID_CH_MediaID			= 0;
	private static final int COL_ID_CH_LastWritten		= 1;
	private static final int COL_ID_CH_Server			= 2;
	private static final int COL_ID_CH_TimesWritten		= 3;
	private static final int COL_ID_CH_Kilobytes		= 4;
	private static final int COL_ID_CH_RetentionLevel	= 5;

	public RepMediaWritten(ReportsManager rm) {
		super(rm);
		who = "rpt2.RepMediaWritten -> ";
		setDataModel(new BasicReportModel(columnNames, columnClasses, "RepMediaWritten"));
	}

	
	protected String getReportTitle() {
		return LB_MediaWritten;
	}
	

	protected QueryPaneTemplate createQueryPane() {
		return new StdQueryPane(this, reportsManager, getReportID());
	}
	
	
	protected int getReportID() {
		return 10;
	}


	/**
	 * Yields, for example, "<path>bpimagelist" -media -l -X -d <start> -e <end> -M <master>, with
	 * -server inserted only when a media server is chosen.
	 */
	protected String getReportCommand() {
		StringBuffer cmd = new StringBuffer();
		String serverName;
		cmd.append("\"").append(reportsManager.getAdminCmdPath())
			.append("bpimagelist\" -media -l")
			.append(" -X");

		//append start and end date to the command.
		cmd.append(" -d ").append(((StdQueryPane)qp).getRunStartTime());
		cmd.append(" -e ").append(((StdQueryPane)qp).getRunEndTime());

		//server part
		if ((serverName = ((StdQueryPane)qp).getRunMediaServer()) != null)
			cmd.append(" -server ").append(serverName);

		//master server part
		cmd.append(" -M ").append(reportsManager.getServerName());

		return cmd.toString();
	}
	
	
	protected void processResults(ServerRequestPacket srp) {
		String[] results = srp.dataFromServer;
		
		// Returns before clearData, so an empty or no-report result leaves the previous rows on
		// display.
		if(results.length <= 0 || results[0].equals(ERROR_No_Report_Available))
			return;
		
		dataModel.clearData();
		columnVectors = dataModel.getDataVector();
		
		debugPrint("Number of rows " + results.length);
		

		StringTokenizer st;
		CollatableString cs;
		RetPeriodCell rpc;
		Integer i;

		int n;
		// Rows are indexed by retention level; elements 1 and 2 of a row feed each RetPeriodCell.
		int[][] rl = reportsManager.getRDM().getRetenionLevels(false);

		for (int ii = 0; ii < results.length; ii++) {
			if(results[ii].length() <= 0)
				continue;

			try {
				st = new StringTokenizer(results[ii]);            
				// A line with fewer than six tokens cannot fill a row, so it goes to sbMessages as
				// text. Otherwise the tokens are read in order: media ID, server, seconds since
				// the epoch (times 1000 for Date), times written, kilobytes and retention level.
				if(st.countTokens() < 6) {                   
					sbMessages.append(results[ii]).append("\n");
					
				} else {
					//media ID
					String chTmp = st.nextToken();
					if((cs = (CollatableString)
							nbObjectHash.get(chTmp)) == null) {

						cs = new CollatableString(chTmp);
						nbObjectHash.put(chTmp, cs);
						
					}
					columnVectors[COL_ID_CH_MediaID].add(cs);

					//server
					chTmp = st.nextToken();
					if((cs = (CollatableString)
							hostsHash.get(chTmp)) == null) {

						cs = new CollatableString(chTmp);
						hostsHash.put(chTmp, cs);
					}
					
					columnVectors[COL_ID_CH_Server].add(cs);

					//last written
					columnVectors[COL_ID_CH_LastWritten].add(
							new Date(Long.parseLong(st.nextToken())*1000L));

					//times written
					columnVectors[COL_ID_CH_TimesWritten].add(
							new Integer(st.nextToken())); 

					//kilobytes
					columnVectors[COL_ID_CH_Kilobytes].add(
							new Long(st.nextToken()));

					//retention level
					i = new Integer(
							n = Integer.parseInt(st.nextToken()));
					
					// Caching by level means all rows with the same level share one cell, built
					// once.
					if((rpc = (RetPeriodCell)
							retCellHash.get(i)) == null) {         

						// Level -1 gets a fixed cell instead of indexing rl.
						if(n == -1)
							rpc = new RetPeriodCell(-2);
						
						else
							rpc = new RetPeriodCell(rl[n][1], rl[n][2]);

						retCellHash.put(i, rpc);
					}
					
					columnVectors[COL_ID_CH_RetentionLevel].add(rpc);
				}

			}catch(Exception e) {
				// A bad line is reported and the loop moves on to the next one.
				handleParseException(e, results[ii]);	
			}
		}
	}
}
