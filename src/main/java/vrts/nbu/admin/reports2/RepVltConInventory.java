package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Util;

/*
*
* Container Inventory
* Purpose   : This account for the containers that are currently being
*             tracked by vlt. Use this report to help verify when the
*             container will be coming home, where the container is, and when
*             the container was sent.
*
*/
public class RepVltConInventory extends ReportPaneTemplate implements ReportsConstants,LocalizedConstants {

	// Vector through which data will be inserted into the Table Model
	private Vector[] columnVectors;

	// Define the column names
	private static final String[] columnNames = {
        CH_ContainerID, CH_ReturnDate, CH_MediaID,
        CH_RobotNumber, CH_RequestedDate, CH_LastSID
	};

	// Define the column types
	private static final Class[] columnClasses = {
        Object.class,
        Date.class,
        Object.class,
        Integer.class,
        Date.class,
        Integer.class
	};

	// Constants holding the ID's for the columns
	private static final int COL_ID_CH_ContainerID	= 0;
	/**
	 * These indexes must match the positions in columnNames and columnClasses.
	 */
	private static final int COL_ID_CH_ReturnDate	= 1;
	private static final int COL_ID_CH_MediaID		= 2;
	private static final int COL_ID_CH_RobotNumber	= 3;
	private static final int COL_ID_CH_RequestedDate= 4;
	private static final int COL_ID_CH_LastSID		= 5;

    // Values that should be kept until the current group has been
    // located complete
	private CollatableString		containerID;
	private Date					returnDate;

    // Cell renders for the data being displayed
    private VltDateTimeRenderer dateRenderer;

    private VltQueryPane vltQueryPane;


    /** Creates a reports object with the associated query pane */
	public RepVltConInventory(ReportsManager reportsMgr) {
		super(reportsMgr);
		who = "rpt2.RepVltConInventory -> ";

        //set the table model
		setDataModel(new BasicReportModel(columnNames, columnClasses,
                                          "RepVltConInventory"));

        // work out which cells do and don't need special renderers
        dateRenderer = new VltDateTimeRenderer();
        setColumnRenderer(COL_ID_CH_ReturnDate, dateRenderer);
		setColumnRenderer(COL_ID_CH_RequestedDate, dateRenderer);
	}

    /** Returns the text for the title displayed at the top of the pane */
    protected String getReportTitle() {
        return LB_ContainerInventory;
    }

    /** Creates the Query Pane for this report. */
    protected QueryPaneTemplate createQueryPane() {
        vltQueryPane = new VltQueryPane(this, reportsManager,
                                        getReportID());
        return vltQueryPane;
    }

	/** Gets the ID of the current report object */
	protected int getReportID() {
		return 15;
	}

	/** Gets the command this report uses to retrieve the report. */
	protected String getReportCommand() {
        StringBuffer buf = new StringBuffer();
        buf.append("\"").append(reportsManager.getAdminCmdPath());
        buf.append("bprsh\" ").append(reportsManager.getServerName());
        // bprsh gets the remote command as one quoted argument, and the inner quotes are escaped
        // so the vltrun path still reaches the server quoted.
        buf.append(" \"\\\"");
        buf.append(reportsManager.getRDM().getTargetBinPath(false))
            .append("vltrun\\\" -profile ").append(vltQueryPane.getRunTriplet());
		buf.append(" -dup_id ").append(vltQueryPane.getRunSession());
		buf.append(" -function report -command container_inv_ff");
		String cont = ((VltQueryPane)qp).getContainerID();
        // A null container ID still ends the command with a colon, leaving the ID part empty.
        buf.append((cont != null) ? (":" + cont) : ":");
		return buf.toString();
	}

    /** Main routine for parsing the returned report. */
	protected void processResults(ServerRequestPacket packet) {
		// make sure that the first eleemnt isn't an error message
		String[] data = packet.dataFromServer;
		// With no lines or the no-report message, the model is not cleared, so the previous
		// results stay shown.
		if ( (data.length <= 0) ||
			 (data[0].equals(ERROR_No_Report_Available))  ) return;

		// Clear all data in the model
		dataModel.clearData();

		// Get a reference to the vector tht can be used to insert the new data
		columnVectors  = dataModel.getDataVector();

		debugPrint("Number of rows " + data.length);
        boolean firstPass = false;
        StringTokenizer st;
        String token;

        // For each line of the data returned line.
       for (int i=0; i<data.length; i++) {
            // Blank lines are skipped because nextToken would throw on them.
            if (data[i].length() > 0) {
                try {
                    // Get an instance of a generic token parser
                    st = new StringTokenizer(data[i]);
                    // This is where the parsing occurs. Its not very clever but
                    // it does do the job.
                    token = st.nextToken();
                    // The header row
                    if (token.equals("CONTAINER")) token  = null;
                    else if (token.equals("TOTALS")) {
                        // A container with no MED lines after it still gets one row, with empty
                        // media cells.
                        if (firstPass) addPartialEntry();
                        Integer retItems[] = {
                            null, null
                        };
                        // The two footer counts sit on the second and fourth lines after TOTALS,
                        // each line holding only a number; the second goes into retItems[1] and
                        // the fourth into retItems[0].
                        i    += 2;
                        retItems[1] = new Integer(data[i]);
                        i    += 2;
                        retItems[0] = new Integer(data[i]);
                        setFooterText(Util.format(
									     FMT_FTR_VltContainerInventory
                                         ,retItems));
                        // I know the footer is the last to be processed so there
                        // for I can return
                        break;
                    } else if (token.equals("MED")) {
                        // Clearing the flag marks that the current container already has a row, so
                        // the next container or TOTALS line won't add an empty one for it.
                        firstPass = false;
                        // Container ID and return date are repeated on every media row, so all six
                        // column vectors grow together and keep the same length.
                        addHeaderValues();
                        token = st.nextToken();

                        // Equal IDs share one CollatableString through nbObjectHash.
                        CollatableString cs = (CollatableString)
                            nbObjectHash.get(token);
                        if (cs == null) {
                            cs = new CollatableString(token);
                            nbObjectHash.put(token, cs);
                        }
                        columnVectors[COL_ID_CH_MediaID].add(cs);
                        columnVectors[COL_ID_CH_RobotNumber].add(
                            new Integer(st.nextToken()));
                        // The report gives times in seconds since the epoch and Date takes
                        // milliseconds, so 1700000000 becomes 1700000000000.
                        columnVectors[COL_ID_CH_RequestedDate].add(
                            new Date(
                                1000L * Long.parseLong(st.nextToken())));
                        columnVectors[COL_ID_CH_LastSID].add(
                            new Integer(st.nextToken()));
				    }
                    else { // Must be a container line
                        // A new container starts here, so the previous one is flushed as a row of
                        // its own if no media followed it.
                        if (firstPass) addPartialEntry();
                        firstPass = true;
                        // The container ID either follows a CONT keyword or is itself the first
                        // token.
                        if (token.equals("CONT")) token = st.nextToken();
                        CollatableString cs = (CollatableString)
                            nbObjectHash.get(token);
                        if (cs == null) {
                            cs = new CollatableString(token);
                            nbObjectHash.put(token, cs);
                        }
                        containerID = cs;
                        returnDate  = new Date(
                            1000l * Long.parseLong(st.nextToken()));
                    }
                }
				catch (Exception ex) {
					// A bad line is reported and parsing goes on with the next line.
					handleParseException(ex, data[i]);
                }
            }
        }
	}

    /** Adds the current container values with empty media fields into
        the model. */
    private void addPartialEntry() {
        addHeaderValues();
		// Null media cells keep this row as long as the rows with media.
		columnVectors[COL_ID_CH_MediaID].add(null);
		columnVectors[COL_ID_CH_RobotNumber].add(null);
		columnVectors[COL_ID_CH_RequestedDate].add(null);
		columnVectors[COL_ID_CH_LastSID].add(null);
    }

    /** Adds the first two fields of a report line into the table model */
    private void addHeaderValues() {
		columnVectors[COL_ID_CH_ContainerID].add(containerID);
		columnVectors[COL_ID_CH_ReturnDate].add(returnDate);
    }
}
