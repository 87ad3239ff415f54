/*
 * Builds and parses the media contents report. It turns the query pane's media server and media ID
 * choices into a bpmedialist command line, asks the user to confirm before the run, and splits the
 * server's text output into table columns. The first output line is a header giving the media ID
 * and allocation time, which are copied onto every later row. Each later line is one image record,
 * split on whitespace. Column order is fixed by columnNames, columnClasses and the COL_ID
 * constants, which must stay aligned.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CollatableString;

public class RepMediaContents extends ReportPaneTemplate
			implements ReportsConstants, LocalizedConstants {

    // column headers
    private Vector []columnVectors;
    private final static String []columnNames = new String [] {
						CH_MediaID,
						CH_FileNumber,
						CH_BackupID,
						CH_CreationDate,
						CH_ExpirationTime,
						CH_RetentionLevel,
						CH_CopyNumber,
						CH_FragmentNumber,
						CH_BlockSize,
						CH_AllocatedTime
    };

    /**
     * Entry n is the value class of column n in columnNames.
     */
    private final static Class[] columnClasses = new Class [] {
                        Object.class,
                        Number.class,
                        Object.class,
                        Date.class,
                        Date.class,
                        Object.class,
                        Number.class,
                        Number.class,
			Number.class,
                        Date.class
			};



    /**
     * Each index is the position of that column in columnNames and columnClasses. processResults
     * fills the columns in token order, not index order, so the copy number at index 6 comes from
     * the sixteenth token of a row.
     */
    private final static int COL_ID_CH_MediaID = 0;
    private final static int COL_ID_CH_FileNumber = 1;
    private final static int COL_ID_CH_BackupID = 2;
    private final static int COL_ID_CH_CreationDate = 3;
    private final static int COL_ID_CH_ExpirationTime = 4;
    private final static int COL_ID_CH_RetentionLevel = 5;
    private final static int COL_ID_CH_CopyNumber = 6;
    private final static int COL_ID_CH_FragmentNumber = 7;
    private final static int COL_ID_CH_BlockSize = 8;
    private final static int COL_ID_CH_AllocatedTime = 9;

    // the constuctor
    //
    public RepMediaContents(ReportsManager rm) {
	super(rm);
	who = "rpt2.RepMediaContents -> ";
	BasicReportModel rDataModel = new
	    BasicReportModel(columnNames, columnClasses, "RepMediaContents");
	setDataModel(rDataModel);

    }

    protected String getReportTitle() {
	return LB_MediaContents;
    }

    protected QueryPaneTemplate createQueryPane()  {
	// getReportCommand casts qp to StdQueryPane, so it depends on the query pane being of this
	// type.
	return new StdQueryPane(this, reportsManager, getReportID());
    }

    protected int getReportID() {
	return 6;
    }

    /**
     * Builds the quoted executable path plus options. "-m" and "contents" are appended with no
     * space between them. With media server ms1, media ID A1 and master m, the result is
     * "<path>bpmedialist" -q -l -mcontents -h ms1 -ev A1 -M m. A null server or media ID drops
     * that option.
     */
    protected  String getReportCommand() {
	StringBuffer sb = new StringBuffer();
	sb.append("\"").append(reportsManager.getAdminCmdPath()).
	    append("bpmedialist\"").
	    append(" -q -l").
	    append(" -m").append("contents");
	String mServerName = ((StdQueryPane)qp).getRunMediaServer();
        if (mServerName != null) {
            sb.append(" -h ").append(mServerName);
        }
        String mediaID = ((StdQueryPane)qp).getRunMediaID();
        if (mediaID != null) {
            sb.append(" -ev ").append(mediaID);
        }
        sb.append(" -M ").append(reportsManager.getServerName());
        return sb.toString();
    }

    /**
     * Shows the warning with Ok and Cancel buttons and returns true only when index 0, Ok, was
     * chosen. The selected index is read before dispose releases the dialog.
     */
    protected boolean preRunReport() {
	String [] tButtons = new String [2];
	tButtons [0] = BT_Ok;
	tButtons [1] = BT_Cancel;
	AttentionDialog ad = new
	    AttentionDialog(reportsManager.getFrame(),
		LB_MediaContentsWarningMessage,
		tButtons,
		getReportTitle());
	ad.setVisible(true);

	boolean retVal = ad.getSelectedButtonIndex() == 0 ? true : false;

	ad.dispose();
	return retVal;

    }

    protected void processResults(ServerRequestPacket srp) {
	String [] serverData = srp.dataFromServer;
	// Fewer than two lines means no record follows the header, and an error header means there is
	// no data. Both cases return before clearData, so the table keeps its previous rows.
	if (serverData.length < 2 ||
			serverData[0].equals(ERROR_No_Report_Available)) {
	    return;
	}
	dataModel.clearData();
	columnVectors = dataModel.getDataVector();
	int dataLength = serverData.length;
	debugPrint("Number of rows " + dataLength);

        // the header contains the time
        StringTokenizer stringTokenizer = new
			StringTokenizer(serverData[0]);
	// In the header, the first token is the media ID and the fifth is the allocation time in
	// seconds. It is multiplied by 1000 because Date takes milliseconds, so 1000 becomes 1000000.
	CollatableString ob1 = new
		CollatableString(stringTokenizer.nextToken());
	// skip the next three header fields
	stringTokenizer.nextToken();
	stringTokenizer.nextToken();
	stringTokenizer.nextToken();
	long allocatedTime = Long.parseLong(stringTokenizer.nextToken());
	Date d = new Date(allocatedTime * 1000);

	// Row rLevel of this table supplies the two values for a retention cell, read at indexes 1 and
	// 2.
	int retLevels[][] = reportsManager.getRDM().getRetenionLevels(false);

	for (int i = 1; i < dataLength; i++) {
	    if (serverData[i].length() > 0) {
		try {
		    // Every record line gets the same header media ID and allocation Date objects.
		    columnVectors [COL_ID_CH_MediaID].add(ob1);
		    columnVectors [COL_ID_CH_AllocatedTime].add(d);
                    StringTokenizer st2 = new StringTokenizer(serverData[i]);
		// ignore 1st token
		    st2.nextToken();
                    columnVectors [COL_ID_CH_BackupID].add(st2.nextToken());
		    // Creation and expiration times are seconds, converted to milliseconds like the header
		    // time.
		    allocatedTime = Long.parseLong(st2.nextToken());
		    columnVectors [COL_ID_CH_CreationDate].add(new Date(allocatedTime * 1000));
		    allocatedTime = Long.parseLong(st2.nextToken());
		    columnVectors [COL_ID_CH_ExpirationTime].add(new Date(allocatedTime * 1000));
		    int rLevel = Integer.parseInt(st2.nextToken());
		    Integer iRlevel = new Integer(rLevel);
		    // find if we have RetenionCell in hash
		    RetPeriodCell retPeriodCell = (RetPeriodCell)
			    retCellHash.get(iRlevel);
		    // Cells are cached per level in retCellHash so rows with the same level share one
		    // cell. A level outside retLevels throws, and the catch below passes it to
		    // handleParseException.
		    if (retPeriodCell == null) {
			retPeriodCell = new RetPeriodCell(
					retLevels[rLevel][1],
					retLevels[rLevel][2]);
			retCellHash.put (iRlevel, retPeriodCell);
		    }
		    columnVectors
			[COL_ID_CH_RetentionLevel].add(retPeriodCell);
		    // Tokens six to eight are fragment, file number and block size. Tokens nine to fifteen
		    // are skipped, and token sixteen is the copy number.
		    columnVectors [COL_ID_CH_FragmentNumber].add
			(new Integer(st2.nextToken()));
		    columnVectors [COL_ID_CH_FileNumber].add
			(new Integer(st2.nextToken()));
		    columnVectors [COL_ID_CH_BlockSize].add
			(new Integer(st2.nextToken()));
		    // skip seven unused fields
		    st2.nextToken();
		    st2.nextToken();
		    st2.nextToken();
		    st2.nextToken();
		    st2.nextToken();
		    st2.nextToken();
		    st2.nextToken();
		    columnVectors [COL_ID_CH_CopyNumber].add
			(new Integer(st2.nextToken()));
		} catch (Exception e) {
		    // Any failure, such as running out of tokens or a non-numeric field, goes to
		    // handleParseException with the offending line, and the loop continues with the next
		    // line.
		    handleParseException(e, serverData[i]);
		}
	    }
	}
    }
}
