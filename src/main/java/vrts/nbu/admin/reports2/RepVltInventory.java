/*
 * Builds and parses three vault inventory reports (vault, offsite and all media) for an admin
 * reports pane. When the server output contains a CONTAINER line, each report switches to a
 * container-based table layout. preRunReport picks a table model and date renderers from the query
 * pane's selected report index, getReportCommand builds the remote command for that index, and
 * processResults hands the returned lines to the matching parser. Each parser splits lines on
 * whitespace into the column vectors of the current model, shares ID strings through nbObjectHash,
 * and stops at a TOTALS marker after writing the footer. The parsers share columnVectors and
 * releaseNumber with the rest of the class, and releaseNumber is refreshed only when
 * getReportCommand runs.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Util;

/**
 Vault Manager Report.  Handles the report processing for
 the various vault reports and displays it in the appropriate
 models.
 <p>
 It also holds some constants regarding the column positions for data.
 */


public class RepVltInventory extends ReportPaneTemplate implements ReportsConstants, LocalizedConstants {

    //Default column names and column classes for different form types of paste formatted data
    private static final String[] colNamesVaultInv = { CH_Slot,
                                                       CH_MediaID,
                                                       CH_AssignedDate,
                                                       CH_ExpirationDate };
    /**
     * Each class array is parallel to the name array above it, with the same length and order, so
     * entry k is the type of column k: Number for slots and session IDs, Date for timestamps, and
     * Object for ID and location text.
     */
    private static final Class[] colClassesVaultInv = { Number.class,
                                                        Object.class,
                                                        Date.class,
                                                        Date.class };

    /**
     * Container form of the vault layout: the slot column becomes a container ID, which is read as
     * text, so its class is Object rather than Number.
     */
    private static final String[] colNamesContVaultInv = { CH_ContainerID,
                                                           CH_MediaID,
                                                           CH_AssignedDate,
                                                           CH_ExpirationDate };
    private static final Class[] colClassesContVaultInv = { Object.class,
                                                            Object.class,
                                                            Date.class,
                                                            Date.class };

    /**
     * The offsite layout is the vault layout plus a fifth column at the end for the requested
     * date.
     */
    private static final String[] colNamesOffsiteInv = { CH_Slot,
                                                         CH_MediaID,
                                                         CH_AssignedDate,
                                                         CH_ExpirationDate,
                                                         CH_RequestedDate };
    private static final Class[] colClassesOffsiteInv = { Number.class,
                                                          Object.class,
                                                          Date.class,
                                                          Date.class,
                                                          Date.class };

    /**
     * Container form of the offsite layout, again putting a container ID in the slot position at
     * index 0.
     */
    private static final String[] colNamesContOffsiteInv = { CH_ContainerID,
                                                             CH_MediaID,
                                                             CH_AssignedDate,
                                                             CH_ExpirationDate,
                                                             CH_RequestedDate };
    private static final Class[] colClassesContOffsiteInv = { Object.class,
                                                              Object.class,
                                                              Date.class,
                                                              Date.class,
                                                              Date.class };

    /**
     * The all-media layout begins with the media ID and has no assigned-date column; slot and
     * session ID are numeric columns.
     */
    private static final String[] colNamesAllMediaInv = { CH_MediaID,
                                                          CH_Slot,
                                                          CH_Location,
                                                          CH_SessionID,
                                                          CH_ExpirationDate,
                                                          CH_RequestedDate };
    private static final Class[] colClassesAllMediaInv = { Object.class,
                                                           Number.class,
                                                           Object.class,
                                                           Number.class,
                                                           Date.class,
                                                           Date.class };

    /**
     * In the container all-media layout the container ID takes the slot position at index 1, after
     * the media ID.
     */
    private static final String[] colNamesContAllMediaInv = { CH_MediaID,
                                                              CH_ContainerID,
                                                              CH_Location,
                                                              CH_SessionID,
                                                              CH_ExpirationDate,
                                                              CH_RequestedDate };
    private static final Class[] colClassesContAllMediaInv = { Object.class,
                                                               Object.class,
                                                               Object.class,
                                                               Number.class,
                                                               Date.class,
                                                               Date.class };

    //Indexes to process vault inventory report
    private static final int COL_ID_1_CH_Slot           =  0;
    /**
     * Each value in a numbered set must equal the position of the same heading in its name array,
     * because the parsers use these indexes to pick the vector a token goes into and to place the
     * date renderer; set 1 matches colNamesVaultInv.
     */
    private static final int COL_ID_1_CH_MediaID        =  1;
    private static final int COL_ID_1_CH_AssignedDate   =  2;
    private static final int COL_ID_1_CH_ExpirationDate =  3;

    /**
     * Set 4 matches colNamesContVaultInv and mirrors set 1, with the container ID at 0 where set 1
     * has the slot.
     */
    private static final int COL_ID_4_CH_ContainerID    =  0;
    private static final int COL_ID_4_CH_MediaID        =  1;
    private static final int COL_ID_4_CH_AssignedDate   =  2;
    private static final int COL_ID_4_CH_ExpirationDate =  3;

    //Indexes to process offsite inventory report
    private static final int COL_ID_2_CH_Slot           =  0;
    /**
     * Set 2 matches colNamesOffsiteInv; index 4 is the extra requested-date column.
     */
    private static final int COL_ID_2_CH_MediaID        =  1;
    private static final int COL_ID_2_CH_AssignedDate   =  2;
    private static final int COL_ID_2_CH_ExpirationDate =  3;
    private static final int COL_ID_2_CH_RequestedDate  =  4;

    /**
     * Set 5 is the container form of set 2 and matches colNamesContOffsiteInv.
     */
    private static final int COL_ID_5_CH_ContainerID    =  0;
    private static final int COL_ID_5_CH_MediaID        =  1;
    private static final int COL_ID_5_CH_AssignedDate   =  2;
    private static final int COL_ID_5_CH_ExpirationDate =  3;
    private static final int COL_ID_5_CH_RequestedDate  =  4;

    //Indexes to process all media inventory report
    private static final int COL_ID_3_CH_MediaID        =  0;
    /**
     * Set 3 matches colNamesAllMediaInv; here the slot sits at 1, after the media ID, not at 0 as
     * in sets 1 and 2.
     */
    private static final int COL_ID_3_CH_Slot           =  1;
    private static final int COL_ID_3_CH_Location       =  2;
    private static final int COL_ID_3_CH_SessionID      =  3;
    private static final int COL_ID_3_CH_ExpirationDate =  4;
    private static final int COL_ID_3_CH_RequestedDate  =  5;

    /**
     * Set 6 matches colNamesContAllMediaInv, with the container ID at 1 in place of the slot.
     */
    private static final int COL_ID_6_CH_MediaID        =  0;
    private static final int COL_ID_6_CH_ContainerID    =  1;
    private static final int COL_ID_6_CH_Location       =  2;
    private static final int COL_ID_6_CH_SessionID      =  3;
    private static final int COL_ID_6_CH_ExpirationDate =  4;
    private static final int COL_ID_6_CH_RequestedDate  =  5;


    //Vector of all the colmn data vectors
    private Vector[] columnVectors;

    //Models to handle all of the query updates
    private BasicReportModel modelVaultInv;
    /**
     * There is one model per layout. preRunReport chooses among the first three, and the three
     * Cont models are chosen only by the container parsers once a CONTAINER line is seen.
     */
    private BasicReportModel modelOffsiteInv;
    private BasicReportModel modelAllMediaInv;
    private BasicReportModel modelContVaultInv;
    private BasicReportModel modelContOffsiteInv;
    private BasicReportModel modelContAllMediaInv;

    //Specialized renderers for columns
    private VltDateTimeRenderer dateRenderer;

    //Query Panel
    private VltQueryPane vltQueryPane;

    //default release number
    private int releaseNumber = 500000;

    /**
     * Object constructor; creates appropriate models and renderers.
     * @param mgr vrts.nbu.admin.reports2.ReportsManager The main report class for the inventory reports
     */
    public RepVltInventory(ReportsManager mgr) {
        super(mgr);
        who = "rpt2.RepVltInventory -> ";

        // Each model is built from one name array, its parallel class array and a key string; the
        // six keys differ, one per layout.
        modelVaultInv = new BasicReportModel(colNamesVaultInv, colClassesVaultInv, "RepVltVaultInv");
        modelOffsiteInv = new BasicReportModel(colNamesOffsiteInv, colClassesOffsiteInv, "RepVltOffsiteInv");
        modelAllMediaInv = new BasicReportModel(colNamesAllMediaInv, colClassesAllMediaInv, "RepVltAllMediaInv");
        modelContVaultInv = new BasicReportModel(colNamesContVaultInv, colClassesContVaultInv, "RepVltContVaultInv");
        modelContOffsiteInv = new BasicReportModel(colNamesContOffsiteInv, colClassesContOffsiteInv, "RepVltContOffsiteInv");
        modelContAllMediaInv = new BasicReportModel(colNamesContAllMediaInv, colClassesContAllMediaInv, "RepVltContAllMediaInv");
        //init first model as default
        setDataModel(modelVaultInv);
        // One renderer instance is shared by every date column of all six layouts.
        dateRenderer = new VltDateTimeRenderer();
    }


    /**
     * form title of report
     */
    protected String getReportTitle() {
        // The title comes from the query pane's selected report; when that is null,
        // LB_VaultInventory is used instead.
        String runTitle = ((VltQueryPane)qp).getRunReportString();
        if (runTitle == null)
            return LB_VaultInventory;
        else
            return runTitle;
    }


    /**
     * form report panel associated with this report
     */
    protected QueryPaneTemplate createQueryPane() {
        // The pane is also kept in vltQueryPane, which getReportCommand and processResults read
        // for the selected index, triplet and session. It is given this report's ID, 14.
        vltQueryPane = new VltQueryPane(this, reportsManager, getReportID());
        return vltQueryPane;
    }

    /**
     * set up the model and renderers for the selected report
     * @return boolean true if the report should run, else false
     */
    protected boolean preRunReport() {
        setTableTitle(getReportTitle());
        // Indexes 0, 1 and 2 select the vault, offsite and all-media models. Any other index
        // leaves the current model and renderers as they were.
        switch (((VltQueryPane)qp).getRunReportIndex()) {
            case 0 : // vault inventory
                setDataModel(modelVaultInv);
                resetColumnRenderer();
                // For the vault layout only columns 2 and 3 are dates; the numeric slot at 0 and
                // the media ID at 1 keep their default rendering.
                setColumnRenderer(COL_ID_1_CH_AssignedDate, dateRenderer);
                setColumnRenderer(COL_ID_1_CH_ExpirationDate, dateRenderer);
                break;
            case 1 : // offsite inventory
                setDataModel(modelOffsiteInv);
                resetColumnRenderer();
                // The offsite layout has three date columns, 2 to 4.
                setColumnRenderer(COL_ID_2_CH_AssignedDate, dateRenderer);
                setColumnRenderer(COL_ID_2_CH_ExpirationDate, dateRenderer);
                setColumnRenderer(COL_ID_2_CH_RequestedDate, dateRenderer);
                break;
            case 2 : // all media inventory
                setDataModel(modelAllMediaInv);
                resetColumnRenderer();
                // The all-media layout has no assigned date, so only the expiration and requested
                // columns, 4 and 5, get the date renderer.
                setColumnRenderer(COL_ID_3_CH_ExpirationDate, dateRenderer);
                setColumnRenderer(COL_ID_3_CH_RequestedDate, dateRenderer);
                break;
            default:
                break;
        }

        // Always true, so this method never stops a run.
        return true;
    }

    /**
     * return the ID for this report
     * @returns int REPORT_ID value
     */
    protected int getReportID() {
        // Fixed ID, also passed to the query pane in createQueryPane.
        return 14;
    }


    /**
     * return the commands to run for the report
     */
    protected String getReportCommand() {
        StringBuffer cmd = new StringBuffer();
        String dupCOMMAND;
        String command;
        boolean debug = false;
        // The release number is stored in the field, not a local. processAllMediaInv reads it
        // later to decide how many tokens a row has, so it reflects the release as of the last
        // command built.
        releaseNumber = reportsManager.getNBUReleaseNumber();
		// Releases at or above 500000 run vltrun and lower ones run vltcore; both are followed by
		// -profile.
		if ( releaseNumber >= 500000 ) {
			// In the Java source the three backslashes give the characters backslash and double
			// quote, so the text is vltrun\" -profile followed by a space.
			dupCOMMAND = "vltrun\\\" -profile ";
        } else {
			dupCOMMAND = "vltcore\\\" -profile ";
        }


        // Worked example: admin path /a/, server s, bin path /b/, triplet t and session 3 give
        // /a/bprsh" s "\"/b/vltrun\" -profile t -dup_id 3 -function report -command followed by a
        // space. The report name is appended after this.
        command = reportsManager.getAdminCmdPath() +
            "bprsh\" " + reportsManager.getServerName() + " \"\\\"" +
            reportsManager.getRDM().getTargetBinPath(debug) + dupCOMMAND +
            vltQueryPane.getRunTriplet() + " -dup_id " +
            vltQueryPane.getRunSession() + " -function report -command ";

        // Build the report
        cmd.append("\"");
        // The opening double quote appended just before this pairs with the one written after
        // bprsh, so the admin path and bprsh form one quoted token.
        cmd.append(command);

        // Set Report File name;  add qualifiers
        switch (vltQueryPane.getRunReportIndex()) {
            // The index selects the report name after -command: 0 gives vault_ff, 1 gives
            // vault_full_ff and 2 gives inventory_ff. Any other index leaves the command ending at
            // -command with nothing after it.
            case 0 :
                cmd.append("vault_ff");
                break;
            case 1 :
                cmd.append("vault_full_ff");
                break;
            case 2 :
		cmd.append("inventory_ff");
                break;
            default:
		break;
        }

        // The whole command is returned as one string starting with the double quote appended
        // earlier.
        return cmd.toString();
    }

    /**
     * dispatch the results to the processor for the selected report
     */
    protected void processResults(ServerRequestPacket results) {
        // Dispatch uses the same index as preRunReport and getReportCommand, so each parser writes
        // into the model and column indexes chosen for that run. Other indexes leave the data as
        // it was.
        switch (vltQueryPane.getRunReportIndex()) {
            case 0 :
                processVaultInv(results);
                break;
            case 1 :
                processOffsiteInv(results);
                break;
            case 2 :
		processAllMediaInv(results);
                break;
            default:
		break;
        }
    }

    //begin prot functions for vault process
    /**
     * Process the server results from the server results container
     * @param results The server results container returned from the backup servers
     */
    private void processVaultInv(ServerRequestPacket results) {
        // First check the data returned
        String[] serverResultsArray = results.dataFromServer;
        // An empty result, or a first line equal to ERROR_No_Report_Available, returns before
        // clearData, so the model keeps its previous rows and the footer is not changed.
        if ((serverResultsArray.length == 0) ||
            (serverResultsArray[0].equals(ERROR_No_Report_Available))) {
            return;
        }

        // Rows are cleared before parsing. columnVectors then holds the model's per-column
        // vectors, indexed by the COL_ID_1 values, so the vault layout must be the current model.
        dataModel.clearData();
        columnVectors = dataModel.getDataVector();

        String newLine; String totalsLine;
        // Holds the three totals values for the vault footer.
        Object[] totAry = new Object[3];
        debugPrint( "Number of rows " + serverResultsArray.length);
        // Each non-empty line is a record, a CONTAINER line or a TOTALS line; empty lines are
        // skipped.
        for (int i=0; i < serverResultsArray.length; i++) {
            if (serverResultsArray[i].length() > 0) {
                try {
                    StringTokenizer st = new StringTokenizer(serverResultsArray[i]);
                    newLine = st.nextToken();
                    // The first CONTAINER token hands the whole array to the container parser,
                    // which starts again at index 0 in a different model. Rows added here before
                    // that point stay in the vault model being replaced.
                    if (newLine.equals("CONTAINER")) {
                        processContainerVaultInv(serverResultsArray);
                        return;
                    }
                    else if (newLine.equals("TOTALS")) {
                        // calc pos of totals
                        i += 2;
                        totalsLine = serverResultsArray[i];
                        StringTokenizer stTotals = new StringTokenizer(totalsLine);
                        // The first two tokens are parsed as Integer and the third as Long, which
                        // fixes the argument types given to the footer format.
                        totAry[0] = new Integer(stTotals.nextToken());
                        totAry[1] = new Integer(stTotals.nextToken());
                        totAry[2] = new Long(stTotals.nextToken());
                        // The three values are passed to Util.format with
                        // FMT_FTR_VltInventory_AllInVault to build the footer text.
                        setFooterText(Util.format(FMT_FTR_VltInventory_AllInVault, totAry));
                        return;
                        // we get out of this loop
                    }
                    // A record is slot, media ID, assigned time and expiration time, separated by
                    // whitespace. For example, "12 M1 1000000000 1000086400" gives slot 12. A
                    // non-numeric slot throws NumberFormatException, which the catch passes to
                    // handleParseException with the line.
                    columnVectors[COL_ID_1_CH_Slot].add(new Integer(newLine));
                    newLine = st.nextToken();
                    // nbObjectHash maps text to one CollatableString, so repeated media IDs share
                    // one instance and a miss creates and stores a new one. The container parsers
                    // use the same map for container IDs.
                    CollatableString nbMediaID = (CollatableString)nbObjectHash.get(newLine);
                    if (nbMediaID == null) {
                        nbMediaID = new CollatableString(newLine);
                        nbObjectHash.put(newLine, nbMediaID);
                    }
                    columnVectors[COL_ID_1_CH_MediaID].add(nbMediaID);
                    // Times arrive in seconds and are multiplied by 1000 as a long for Date's
                    // milliseconds; for example, 1000000000 becomes Date(1000000000000L).
                    columnVectors[COL_ID_1_CH_AssignedDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                    columnVectors[COL_ID_1_CH_ExpirationDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                }
                catch (Exception e) {
                    // catch java.util.NoSuchElementException, java.lang.NumberFormatException
                    handleParseException(e, serverResultsArray[i]);
                }
            } // if there is data this row
        } // for each row tokenize and place key values into the apropriate vectors
    } // processVaultInv

    /**
     * process containers for vault inventory
     * @param serverResultsArray results from server of report
     */
    private void processContainerVaultInv(String[] serverResultsArray) {

        // Switches to the container vault model and sets the date renderer on its two date columns
        // before clearing it, so all later rows go into this model.
        setDataModel(modelContVaultInv);
        setColumnRenderer(COL_ID_4_CH_AssignedDate, dateRenderer);
        setColumnRenderer(COL_ID_4_CH_ExpirationDate, dateRenderer);
        dataModel.clearData();
        // columnVectors is re-read because it still referred to the previous model's vectors.
        columnVectors = dataModel.getDataVector();

        String newLine; String totalsLine;
        // The container footer takes four values, one more than the vault footer, and the last is
        // a Long.
        Object[] totAry = new Object[4];
        // Scanning restarts at the first line, so any data line before the CONTAINER marker is
        // also parsed in the container layout.
        for (int i=0; i < serverResultsArray.length; i++) {
            if (serverResultsArray[i].length() > 0) {
                try {
                    StringTokenizer st = new StringTokenizer(serverResultsArray[i]);
                    newLine = st.nextToken();
                    // CONTAINER lines carry no row data and are skipped wherever they appear.
                    if (newLine.equals("CONTAINER")) continue;
                    else if (newLine.equals("TOTALS")) {
                        // calc pos of totals
                        i += 2;
                        // Same two-line offset after TOTALS as in processVaultInv, with a fourth
                        // token read here.
                        totalsLine = serverResultsArray[i];
                        StringTokenizer stTotals = new StringTokenizer(totalsLine);
                        totAry[0] = new Integer(stTotals.nextToken());
                        totAry[1] = new Integer(stTotals.nextToken());
                        totAry[2] = new Long(stTotals.nextToken());
                        totAry[3] = new Long(stTotals.nextToken());
                        // The four values fill FMT_FTR_VltContInventory_AllInVault.
                        setFooterText(Util.format(FMT_FTR_VltContInventory_AllInVault, totAry));
                        return;
                        // we get out of this loop
                    }
                    // A record is container ID, media ID, assigned time and expiration time. The
                    // container ID is shared through the same nbObjectHash as media IDs.
                    CollatableString distContainer = (CollatableString)nbObjectHash.get(newLine);
                    if (distContainer == null) {
                        distContainer = new CollatableString(newLine);
                        nbObjectHash.put(newLine, distContainer);
                    }
                    columnVectors[COL_ID_4_CH_ContainerID].add(distContainer);
                    newLine = st.nextToken();
                    CollatableString nbMediaID = (CollatableString)nbObjectHash.get(newLine);
                    if (nbMediaID == null) {
                        nbMediaID = new CollatableString(newLine);
                        nbObjectHash.put(newLine, nbMediaID);
                    }
                    columnVectors[COL_ID_4_CH_MediaID].add(nbMediaID);
                    // Both times are seconds converted to milliseconds, as in processVaultInv.
                    columnVectors[COL_ID_4_CH_AssignedDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                    columnVectors[COL_ID_4_CH_ExpirationDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                }
                catch (Exception e) {
                    // handleParseException receives the exception and the raw line.
                    handleParseException(e, serverResultsArray[i]);
                }
            } // if there is data this row
        } // for each row tokenize and place key values into the apropriate vectors
    } // processContainerVaultInv

    //end prot functions for vault process

    //begin prot functions for offsite process
    /**
     * Process the server results from the server results container
     * @param results The server results container returned from the backup servers
     */
    private void processOffsiteInv(ServerRequestPacket results) {

        // First check the data returned
        String[] serverResultsArray = results.dataFromServer;
        // Same early return as processVaultInv: an empty result or the no-report marker leaves the
        // model and footer unchanged.
        if ((serverResultsArray.length == 0) ||
            (serverResultsArray[0].equals(ERROR_No_Report_Available))) {
            return;
        }

        // Clears the offsite model and takes its five column vectors, indexed by the COL_ID_2
        // values.
        dataModel.clearData();
        columnVectors = dataModel.getDataVector();

        String newLine; String totalsLine;
        // The offsite footer uses the same three values and the same format string as the vault
        // footer.
        Object[] totAry = new Object[3];
        debugPrint( "Number of rows " + serverResultsArray.length);
        for (int i=0; i < serverResultsArray.length; i++) {
            if (serverResultsArray[i].length() > 0) {
                try {
                    StringTokenizer st = new StringTokenizer(serverResultsArray[i]);
                    newLine = st.nextToken();
                    // A CONTAINER line switches to processContainerOffsiteInv, which reparses the
                    // array from the start.
                    if (newLine.equals("CONTAINER")) {
                        processContainerOffsiteInv(serverResultsArray);
                        return;
                    }
                    else if (newLine.equals("TOTALS")) {
                        // calc pos of totals
                        i += 2;
                        // Totals are two lines after TOTALS, as in the vault parser.
                        totalsLine = serverResultsArray[i];
                        StringTokenizer stTotals = new StringTokenizer(totalsLine);
                        totAry[0] = new Integer(stTotals.nextToken());
                        totAry[1] = new Integer(stTotals.nextToken());
                        totAry[2] = new Long(stTotals.nextToken());
                        setFooterText(Util.format(FMT_FTR_VltInventory_AllInVault, totAry));
                        return;
                        // we get out of this loop
                    }
                    // A record has five tokens: slot, media ID, assigned, expiration and
                    // requested. A missing token throws NoSuchElementException, which is passed to
                    // handleParseException.
                    columnVectors[COL_ID_2_CH_Slot].add(new Integer(newLine));
                    newLine = st.nextToken();
                    CollatableString nbMediaID = (CollatableString)nbObjectHash.get(newLine);
                    if (nbMediaID == null) {
                        nbMediaID = new CollatableString(newLine);
                        nbObjectHash.put(newLine, nbMediaID);
                    }
                    columnVectors[COL_ID_2_CH_MediaID].add(nbMediaID);
                    // All three times are seconds multiplied by 1000.
                    columnVectors[COL_ID_2_CH_AssignedDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                    columnVectors[COL_ID_2_CH_ExpirationDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                    columnVectors[COL_ID_2_CH_RequestedDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));

                }
                catch (Exception e) {
                    // handleParseException receives the exception and the raw line.
                    handleParseException(e, serverResultsArray[i]);
                }
            } // if there is data this row
        } // for each row tokenize and place key values into the apropriate vectors
    } // processOffsiteInv

    /**
     * process containers for offsite inventory
     * @param serverResultsArray results from server of report
     */
    private void processContainerOffsiteInv(String[] serverResultsArray) {

        // Switches to the container offsite model and sets the date renderer on its three date
        // columns, 2 to 4, before clearing it.
        setDataModel(modelContOffsiteInv);
        setColumnRenderer(COL_ID_5_CH_AssignedDate, dateRenderer);
        setColumnRenderer(COL_ID_5_CH_ExpirationDate, dateRenderer);
        setColumnRenderer(COL_ID_5_CH_RequestedDate, dateRenderer);
        dataModel.clearData();
        // columnVectors is re-read because it still referred to the previous model's vectors.
        columnVectors = dataModel.getDataVector();

        String newLine; String totalsLine;
        // Four totals values, the same shape as the container vault footer.
        Object[] totAry = new Object[4];
        for (int i=0; i < serverResultsArray.length; i++) {
            if (serverResultsArray[i].length() > 0) {
                try {
                    StringTokenizer st = new StringTokenizer(serverResultsArray[i]);
                    newLine = st.nextToken();
                    // CONTAINER lines are skipped wherever they appear.
                    if (newLine.equals("CONTAINER")) continue;
                    else if (newLine.equals("TOTALS")) {
                        // calc pos of totals
                        i += 2;
                        // The totals line is again two lines after TOTALS.
                        totalsLine = serverResultsArray[i];
                        StringTokenizer stTotals = new StringTokenizer(totalsLine);
                        totAry[0] = new Integer(stTotals.nextToken());
                        totAry[1] = new Integer(stTotals.nextToken());
                        totAry[2] = new Long(stTotals.nextToken());
                        totAry[3] = new Long(stTotals.nextToken());
                        // The four values fill FMT_FTR_VltContInventory_AllInVault.
                        setFooterText(Util.format(FMT_FTR_VltContInventory_AllInVault, totAry));
                        return;
                        // we get out of this loop
                    }
                    // A record is container ID, media ID, then assigned, expiration and requested
                    // times; both IDs are shared through nbObjectHash.
                    CollatableString distContainer = (CollatableString)nbObjectHash.get(newLine);
                    if (distContainer == null) {
                        distContainer = new CollatableString(newLine);
                        nbObjectHash.put(newLine, distContainer);
                    }
                    columnVectors[COL_ID_5_CH_ContainerID].add(distContainer);
                    newLine = st.nextToken();
                    CollatableString nbMediaID = (CollatableString)nbObjectHash.get(newLine);
                    if (nbMediaID == null) {
                        nbMediaID = new CollatableString(newLine);
                        nbObjectHash.put(newLine, nbMediaID);
                    }
                    columnVectors[COL_ID_5_CH_MediaID].add(nbMediaID);
                    // All three times are seconds multiplied by 1000.
                    columnVectors[COL_ID_5_CH_AssignedDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                    columnVectors[COL_ID_5_CH_ExpirationDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                    columnVectors[COL_ID_5_CH_RequestedDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                }
                catch (Exception e) {
                    // handleParseException receives the exception and the raw line.
                    handleParseException(e, serverResultsArray[i]);
                }
            } // if there is data this row
        } // for each row tokenize and place key values into the apropriate vectors
    } // processContainerOffsiteInv

    //end prot functions for offsite process

    //begin prot functions for allmedia process
    /**
     * Process the server results from the server results container
     * @param results The server results container returned from the backup servers
     */
    private void processAllMediaInv(ServerRequestPacket results) {

        // First check the data returned
        String[] serverResultsArray = results.dataFromServer;
        // Same early return as the other parsers: an empty result or the no-report marker leaves
        // the model and footer unchanged.
        if ((serverResultsArray.length == 0) ||
            (serverResultsArray[0].equals(ERROR_No_Report_Available))) {
            return;
        }

        // Clears the all-media model and takes its six column vectors, indexed by the COL_ID_3
        // values.
        dataModel.clearData();
        columnVectors = dataModel.getDataVector();

        String newLine; String totalsLine;
        // totAry is reused for both totals lines; this is safe because the first line is formatted
        // into a string before the array is refilled.
        Object[] totAry = new Object[3];
        debugPrint( "Number of rows " + serverResultsArray.length);
        for (int i=0; i < serverResultsArray.length; i++) {
            if (serverResultsArray[i].length() > 0) {
                try {
                    StringTokenizer st = new StringTokenizer(serverResultsArray[i]);
                    newLine = st.nextToken();
                    // A CONTAINER line switches to processContainerAllMediaInv, which reparses the
                    // array from the start.
                    if (newLine.equals("CONTAINER")) {
                        processContainerAllMediaInv(serverResultsArray);
                        return;
                    }
                    else if (newLine.equals("TOTALS")) {
                        // calc pos of totals
                        i += 2;
                        // The first totals line, two after TOTALS, fills
                        // FMT_FTR_VltInventory_AllInRobot.
                        totalsLine = serverResultsArray[i];
                        StringTokenizer stTotals = new StringTokenizer(totalsLine);
                        totAry[0] = new Integer(stTotals.nextToken());
                        totAry[1] = new Integer(stTotals.nextToken());
                        totAry[2] = new Long(stTotals.nextToken());
                        String tot_str = Util.format(FMT_FTR_VltInventory_AllInRobot, totAry);

                        // calc pos of totals
                        i += 2;
                        totalsLine = serverResultsArray[i];
                        StringTokenizer stTotals1 = new StringTokenizer(totalsLine);
                        totAry[0] = new Integer(stTotals1.nextToken());
                        totAry[1] = new Integer(stTotals1.nextToken());
                        totAry[2] = new Long(stTotals1.nextToken());
                        // The two formatted parts are joined by a newline into one footer text.
                        tot_str += "\n" +
                            Util.format(FMT_FTR_VltInventory_AllInVault, totAry);
                        setFooterText(tot_str);

                        return;
                        // we get out of this loop
                    }
                    // Unlike the vault and offsite layouts, the first token is the media ID,
                    // followed by slot, location and session ID.
                    CollatableString nbMediaID = (CollatableString)nbObjectHash.get(newLine);
                    if (nbMediaID == null) {
                        nbMediaID = new CollatableString(newLine);
                        nbObjectHash.put(newLine, nbMediaID);
                    }
                    columnVectors[COL_ID_3_CH_MediaID].add(nbMediaID);
                    columnVectors[COL_ID_3_CH_Slot].add(new Integer(st.nextToken()));
                    // Location is stored as a plain String and not shared through nbObjectHash.
                    columnVectors[COL_ID_3_CH_Location].add(st.nextToken());
                    columnVectors[COL_ID_3_CH_SessionID].add(new Integer(st.nextToken()));
                    // releaseNumber here is whatever getReportCommand last stored. Below 500000 a
                    // row needs seven tokens, and at or above 500000 it needs six.
                    if (releaseNumber < 500000) {
                        //older releases report an extra field here, which is not used
                        st.nextToken();
                    }
                    // The last two tokens are expiration and requested times in seconds, converted
                    // to milliseconds.
                    columnVectors[COL_ID_3_CH_ExpirationDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                    columnVectors[COL_ID_3_CH_RequestedDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                }
                catch (Exception e) {
                    // handleParseException receives the exception and the raw line.
                    handleParseException(e, serverResultsArray[i]);
                }
            } // if there is data this row
        } // for each row tokenize and place key values into the apropriate vectors
    } // processAllMediaInv

    /**
     * process containers for all media inventory
     * @param serverResultsArray results from server of report
     */
    private void processContainerAllMediaInv(String[] serverResultsArray) {

        // Only the expiration and requested columns, 4 and 5, get the date renderer, since this
        // layout has no assigned date.
        setDataModel(modelContAllMediaInv);
        setColumnRenderer(COL_ID_6_CH_ExpirationDate, dateRenderer);
        setColumnRenderer(COL_ID_6_CH_RequestedDate, dateRenderer);
        dataModel.clearData();
        // columnVectors is re-read because it still referred to the previous model's vectors.
        columnVectors = dataModel.getDataVector();

        String newLine; String totalsLine;
        // totAry holds the three robot totals and totalsAry the four container vault totals, so
        // the two footer lines use separate arrays.
        Object[] totAry = new Object[3];
        Object[] totalsAry = new Object[4];
        for (int i=0; i < serverResultsArray.length; i++) {
            if (serverResultsArray[i].length() > 0) {
                try {
                    StringTokenizer st = new StringTokenizer(serverResultsArray[i]);
                    newLine = st.nextToken();
                    // CONTAINER lines are skipped wherever they appear.
                    if (newLine.equals("CONTAINER")) continue;
                    else if (newLine.equals("TOTALS")) {
                        // calc pos of totals
                        i += 2;
                        // The first totals line is two after TOTALS and has three values.
                        totalsLine = serverResultsArray[i];
                        StringTokenizer stTotals = new StringTokenizer(totalsLine);
                        totAry[0] = new Integer(stTotals.nextToken());
                        totAry[1] = new Integer(stTotals.nextToken());
                        totAry[2] = new Long(stTotals.nextToken());
                        String tot_str = Util.format(FMT_FTR_VltInventory_AllInRobot, totAry);

                        // calc pos of totals
                        i += 2;
                        // The second totals line is four after TOTALS; its fourth value is parsed
                        // as an Integer here.
                        totalsLine = serverResultsArray[i];
                        StringTokenizer stTotals1 = new StringTokenizer(totalsLine);
                        totalsAry[0] = new Integer(stTotals1.nextToken());
                        totalsAry[1] = new Integer(stTotals1.nextToken());
                        totalsAry[2] = new Long(stTotals1.nextToken());
                        totalsAry[3] = new Integer(stTotals1.nextToken());
                        // Joins the robot line and the container vault line with a newline.
                        tot_str += "\n" +
                            Util.format(FMT_FTR_VltContInventory_AllInVault, totalsAry);
                        setFooterText(tot_str);

                        return;
                        // we get out of this loop
                    }
                    // A record is media ID, container ID, location, session ID, expiration and
                    // requested. No token is skipped by release number in this parser.
                    CollatableString nbMediaID = (CollatableString)nbObjectHash.get(newLine);
                    if (nbMediaID == null) {
                        nbMediaID = new CollatableString(newLine);
                        nbObjectHash.put(newLine, nbMediaID);
                    }
                    columnVectors[COL_ID_6_CH_MediaID].add(nbMediaID);
                    newLine = st.nextToken();
                    // The container ID is shared through the same nbObjectHash as the media ID.
                    CollatableString distContainer = (CollatableString)nbObjectHash.get(newLine);
                    if (distContainer == null) {
                        distContainer = new CollatableString(newLine);
                        nbObjectHash.put(newLine, distContainer);
                    }
                    columnVectors[COL_ID_6_CH_ContainerID].add(distContainer);
                    columnVectors[COL_ID_6_CH_Location].add(st.nextToken());
                    columnVectors[COL_ID_6_CH_SessionID].add(new Integer(st.nextToken()));
                    // Times are seconds converted to milliseconds for Date.
                    columnVectors[COL_ID_6_CH_ExpirationDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                    columnVectors[COL_ID_6_CH_RequestedDate].add(new Date(Long.parseLong(st.nextToken()) * 1000));
                }
                catch (Exception e) {
                    // handleParseException receives the exception and the raw line.
                    handleParseException(e, serverResultsArray[i]);
                }
            } // if there is data this row
        } // for each row tokenize and place key values into the apropriate vectors
    } // processContainerAllMediaInv

    //end prot functions for allmedia process
}
