/*
 * Runs the vault recovery report remotely and shows its output unparsed in a single text column.
 * getReportCommand builds the bprsh command line from ReportsManager settings and vltQueryPane, so
 * createQueryPane must run first. It also appends a start and end day range from the query pane.
 * processResults copies every returned line into the table.
 */
package vrts.nbu.admin.reports2;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;

/**
 *
 * RepVltRecovery 
 *
 * Creates the Recovery report and displays the results using a JTable model
 *
 */
public class RepVltRecovery extends ReportPaneTemplate implements ReportsConstants, LocalizedConstants {

    private Vector []columnVectors;
    private static final String[] columnNames =
	{
	    ""
	};
    private static final Class[] columnClasses =
	{
	    String.class
	};

    private static final int COL_ID_OnlyColumn = 0;

    // the query pane used to run the report
    private VltQueryPane vltQueryPane;
    
    public RepVltRecovery(ReportsManager reportsManager) {
        super(reportsManager);
        who = "rpt2.RepVltRecovery -> ";
        setDataModel(new BasicReportModel(columnNames, columnClasses, "RepVltRecovery"));
	setForTextReport();
    }

    protected String getReportTitle() {
	return LB_Recovery;
    }
    
    protected QueryPaneTemplate createQueryPane() {
	vltQueryPane = new VltQueryPane(this, reportsManager, getReportID());
	return vltQueryPane;
    }

    protected int getReportID() {
	return 16;
    }

    protected String getReportCommand() {
	StringBuffer runReportCmd = new StringBuffer();
	String cmdStr;
	// Release numbers of 500000 or more run vltrun, lower ones vltcore.
	if (reportsManager.getNBUReleaseNumber() >= 500000) {
	    cmdStr = "vltrun\\\" -profile ";
	} else {
	    cmdStr = "vltcore\\\" -profile ";
	}
        runReportCmd.append ("\"").append(reportsManager.getAdminCmdPath()).append("bprsh\" ").append(reportsManager.getServerName()); 
	runReportCmd.append(" \"\\\"").append(reportsManager.getRDM().getTargetBinPath(false)).append(cmdStr).append(vltQueryPane.getRunTriplet());
	runReportCmd.append(" -dup_id ").append(vltQueryPane.getRunSession());
	runReportCmd.append(" -function report -command recovery");

	// first start days
	int runStartDays = ((VltQueryPane)qp).getRunStartDays();
	// Each bound is written after its own colon and dropped when negative, so start 3 and end 10
	// give recovery:3:10.
	runReportCmd.append(((runStartDays >= 0) ? ":" + runStartDays : ":"));	
	
	// then end days
	int runEndDays = ((VltQueryPane)qp).getRunEndDays();
	// A negative end value leaves a trailing colon, so start 3 with end -1 gives recovery:3:.
	runReportCmd.append(((runEndDays >= 0) ? ":" + runEndDays : ":"));	
	
	return (runReportCmd.toString());
    }
    
    protected void processResults(ServerRequestPacket resultsPacket) {
	String[] results = resultsPacket.dataFromServer;

        // only show the lines when the server returned a report
        if (results.length > 0 && !results[0].equals(ERROR_No_Report_Available)) {
	    // clear old data from table
            dataModel.clearData();
	    // Only reached when a report came back; an empty result or the no-report error leaves the
	    // old rows in place.
	    columnVectors = dataModel.getDataVector();
	    debugPrint("Number of rows " + results.length);

	    for (int r = 0; r < results.length; r++) {
		// Lines are added verbatim, including blank ones, so the table mirrors the report text
		// line for line.
		columnVectors[COL_ID_OnlyColumn].add(results[r]);
	    } // for loop
	}
    }

}
