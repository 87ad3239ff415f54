package vrts.nbu.admin.reports2;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;

public class RepMediaSummary extends ReportPaneTemplate implements ReportsConstants, LocalizedConstants {
	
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
		""
	};
	
	/**
	 * Contains the classes of all the columns shown in the GUI.
	 */
	private static final Class[] columnClasses = {
		String.class
	};
	
	
	/**
	 * Every result line goes into this single column as one row of text.
	 */
	private static final int COL_ID_OnlyColumn		= 0;

	public RepMediaSummary(ReportsManager rm) {
		super(rm);
		who = "rpt2.RepMediaSummary -> ";
		setDataModel(new BasicReportModel(columnNames, columnClasses, "RepMediaSummary"));
                
                setForTextReport();
	}

	
	protected String getReportTitle() {
		return LB_MediaSummary;
	}
	

	protected QueryPaneTemplate createQueryPane() {
		return new StdQueryPane(this, reportsManager, getReportID());
	}
	
	
	protected int getReportID() {
		return 9;
	}


	protected String getReportCommand() {
		StringBuffer cmd = new StringBuffer();
		String str;
		cmd.append("\"")
             .append(reportsManager.getAdminCmdPath())
             .append("bpmedialist\" -q -summary");
		
		//server
		if ((str = ((StdQueryPane)qp).getRunMediaServer()) != null)
			cmd.append(" -h ").append(str);

		//volume pool
		if ((str = ((StdQueryPane)qp).getRunVolumePool()) != null)
			cmd.append(" -p ").append(str);

		//verbose
		if(((StdQueryPane)qp).getRunVerbose()) {
			// Exactly one of -v or -brief is always appended.
			cmd.append(" -v");
		} else {
			cmd.append(" -brief");
		}

		//master server part
		cmd.append(" -M ").append(reportsManager.getServerName());
			

		return cmd.toString();
	}
	
	
	protected void processResults(ServerRequestPacket srp) {
		String[] results = srp.dataFromServer;
		
		// Returns before clearData on an empty reply or the no-report marker, so earlier rows
		// remain.
		if(results.length <= 0 || results[0].equals(ERROR_No_Report_Available))
			return;
		
		dataModel.clearData();
		columnVectors = dataModel.getDataVector();
		
		debugPrint("Number of rows " + results.length);
		
		for (int ii = 0; ii < results.length; ii++) {
                    
                        // Lines starting with "<" are left out of the report. Empty lines are not
                        // skipped here and become blank rows.
                        if(results[ii].startsWith("<"))
                            continue;
                    
			columnVectors[COL_ID_OnlyColumn].add(results[ii]);
		}
	}
}
