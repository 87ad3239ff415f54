/*
 * Runs the vault lost-media report remotely and fills a six-column table from its text output.
 * getReportCommand builds a bprsh command line from the ReportsManager settings and the query
 * pane. createQueryPane must run first, because it is the only place vltQueryPane is set.
 * processResults turns each server line into typed cells, caching repeated strings in
 * nbObjectHash; a TOTALS line sets the footer and ends parsing.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Util;

/**
 *
 * 
 * RepVltLostMedia
 * Creates the LostMedia report and displays the results using a JTable model
 *
 */
public class RepVltLostMedia extends ReportPaneTemplate implements ReportsConstants, LocalizedConstants {

    private Vector []columnVectors;
    private static final String[] columnNames =
	{
	    CH_VolumeGroup, CH_Vault, CH_MediaID,
	    CH_Density, CH_RequestedDate, CH_LastMNTDate
	};
    /**
     * Must stay index-aligned with columnNames and the COL_ID constants; the two Date entries
     * match the Date objects processResults adds and the columns given dateRenderer.
     */
    private static final Class[] columnClasses =
	{
	    Object.class, Object.class, Object.class,
	    Object.class, Date.class, Date.class
	};

    private static final int COL_ID_CH_VolumeGroup = 0;
    private static final int COL_ID_CH_Vault = 1;
    private static final int COL_ID_CH_MediaID = 2;
    private static final int COL_ID_CH_Density = 3;
    private static final int COL_ID_CH_RequestedDate = 4;
    private static final int COL_ID_CH_LastMNTDate = 5;

    // renderer for the date columns
    private VltDateTimeRenderer dateRenderer;

    // the query pane used to run the report
    private VltQueryPane vltQueryPane;
    
    public RepVltLostMedia(ReportsManager reportsManager) {
        super(reportsManager);
        who = "rpt2.RepVltLostMedia -> ";
        setDataModel(new BasicReportModel(columnNames, columnClasses, "RepVltLostMedia"));
        dateRenderer = new VltDateTimeRenderer();
        setColumnRenderer(COL_ID_CH_RequestedDate, dateRenderer);
        setColumnRenderer(COL_ID_CH_LastMNTDate, dateRenderer);
    }

    protected String getReportTitle() {
	return LB_LostMedia;
    }
    
    protected QueryPaneTemplate createQueryPane() {
	vltQueryPane = new VltQueryPane(this, reportsManager, getReportID());
	return vltQueryPane;
    }

    protected int getReportID() {
	return 17;
    }

    protected String getReportCommand() {
	StringBuffer runReportCmd = new StringBuffer();
	String cmdStr;
	// Release numbers of 500000 or more run vltrun, lower ones vltcore; both end with an escaped
	// quote that closes the remote binary path opened below.
	if (reportsManager.getNBUReleaseNumber() >= 500000) {
	    cmdStr = "vltrun\\\" -profile ";
	} else {
	    cmdStr = "vltcore\\\" -profile ";
	}
        // The result looks like "<adminCmdPath>bprsh" server "\"<binPath>vltrun\" -profile
        // <triplet> -dup_id <session> -function report -command lostmedia_ff:7, with the
        // backslash-escaped quotes wrapping the binary path for the remote shell.
        runReportCmd.append ("\"").append(reportsManager.getAdminCmdPath()).append("bprsh\" ").append(reportsManager.getServerName()); 
	runReportCmd.append(" \"\\\"").append(reportsManager.getRDM().getTargetBinPath(false)).append(cmdStr).append(vltQueryPane.getRunTriplet());
	runReportCmd.append(" -dup_id ").append(vltQueryPane.getRunSession());
	runReportCmd.append(" -function report -command lostmedia_ff");
	// A non-negative value is appended after the colon, so 7 gives lostmedia_ff:7, while a
	// negative value leaves only the colon.
	int runDaysAgo = ((VltQueryPane)qp).getRunDaysAgo();
	runReportCmd.append(((runDaysAgo >= 0) ? ":" + runDaysAgo : ":"));	
	return (runReportCmd.toString());
    }
    
    protected void processResults(ServerRequestPacket resultsPacket) {
	String[] results = resultsPacket.dataFromServer;

        // only parse when the server returned a report
        if (results.length > 0 && !results[0].equals(ERROR_No_Report_Available)) {
	    // Reached only when a report came back; otherwise the table keeps its previous rows
	    // untouched.
	    StringTokenizer stringTokenizer;
	    String token;
	    
	    // clear old data from table
            dataModel.clearData();
	    columnVectors = dataModel.getDataVector();

	    debugPrint("Number of rows " + results.length);

	    // Non-blank lines are expected to start with CONTAINER or TOTALS, or to hold six
	    // whitespace-separated tokens in column order.
	    for (int r = 0; r < results.length; r++) {
		// if length is non-zero, parse the line and add it to data
		if (results[r].length() > 0) {
		    try {
			stringTokenizer = new StringTokenizer(results[r]);
			token = stringTokenizer.nextToken();

			// container lines are skipped
			if (token.equals("CONTAINER")) {
			    continue;
			} else if (token.equals("TOTALS")) {
			    // a totals line ends the report
			    r = r + 2;
			    // The total is read two lines below the marker, so TOTALS at index 10 takes its
			    // number from results[12].
			    Integer value = new Integer(results[r]);
			    r = r + 2;
			    
			    setFooterText(Util.format(FMT_FTR_VltIncoming, value));
			    break;
			}
			CollatableString collatablePool;
			collatablePool = 
			    (CollatableString)nbObjectHash.get(token);
			if (collatablePool == null) {
			    collatablePool = new CollatableString(token);
			    nbObjectHash.put(token, collatablePool);
			}
			columnVectors[COL_ID_CH_VolumeGroup].add(collatablePool);
			token = stringTokenizer.nextToken();
			collatablePool = 
			    (CollatableString)nbObjectHash.get(token);
			if (collatablePool == null) {
			    collatablePool = new CollatableString(token);
			    nbObjectHash.put(token, collatablePool);
			}
			columnVectors[COL_ID_CH_Vault].add(collatablePool);
			token = stringTokenizer.nextToken();
			collatablePool = 
			    (CollatableString)nbObjectHash.get(token);
			if (collatablePool == null) {
			    collatablePool = new CollatableString(token);
			    nbObjectHash.put(token, collatablePool);
			}
			columnVectors[COL_ID_CH_MediaID].add(collatablePool);
			token = stringTokenizer.nextToken();
			columnVectors[COL_ID_CH_Density].add(ReportsManager.getDensity(token));
			token = stringTokenizer.nextToken(); // long = num of secs since Epoch
			// The server sends seconds since the epoch; multiplying by 1000 gives the milliseconds
			// Date expects, e.g. 1000000000 becomes 1000000000000.
			columnVectors[COL_ID_CH_RequestedDate].add(
			    new Date(Long.parseLong(token) * 1000));
			token = stringTokenizer.nextToken();
			columnVectors[COL_ID_CH_LastMNTDate].add(
			    new Date(Long.parseLong(token) * 1000));
		    } catch (Exception pe_) {
			// A short line or a non-numeric date lands here with the raw line, and the loop then
			// continues with the next line.
			handleParseException(pe_, results[r]);
		    } 
		}
	    } // for loop
	}
    }

}
