/*
 * Runs the vault non-vaulted images report remotely and shows its output unparsed in a single text
 * column. getReportCommand builds the bprsh command line from ReportsManager settings and
 * vltQueryPane, which createQueryPane must have set before it is called. processResults copies
 * every returned line into the table.
 */
package vrts.nbu.admin.reports2;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;

/**
 * RepVltNonVaulted
 * Creates the Non Vaulted Images report and displays the results using a
 * JTable model
 *
 */
public class RepVltNonVaulted extends ReportPaneTemplate implements ReportsConstants, LocalizedConstants {

    /**
     * Holds one Vector per column; with a single unnamed String column, index COL_ID_OnlyColumn
     * receives every line.
     */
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
    
    public RepVltNonVaulted(ReportsManager reportsManager) {
        super(reportsManager);
        who = "rpt2.RepVltNonVaulted -> ";
        setDataModel(new BasicReportModel(columnNames, columnClasses, "RepVltNonVaulted"));
	setForTextReport();
    }

    protected String getReportTitle() {
	return LB_NonVaultedImages;
    }
    
    protected QueryPaneTemplate createQueryPane() {
	vltQueryPane = new VltQueryPane(this, reportsManager, getReportID());
	return vltQueryPane;
    }

    protected int getReportID() {
	return 18;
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
	// Unlike the other vault reports, no colon-separated day range is added after the command
	// name.
	runReportCmd.append(" -function report -command non_vaulted");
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
