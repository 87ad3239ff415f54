/*
 * Builds and parses the media list report. A bpmedialist command is assembled from the query
 * pane's media server and media ID choices, and each whitespace-separated output line with at
 * least 26 tokens becomes one table row; shorter lines are collected as messages. Repeated strings
 * for media IDs, partner IDs, status text and media servers are kept in hash maps so equal values
 * share one CollatableString. Status text is built from a bit-flag token plus the expiration time,
 * and it also decides whether the valid-images count is shown.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;

public class RepMediaLists extends ReportPaneTemplate
			implements ReportsConstants, LocalizedConstants {

    // column headers
    private Vector []columnVectors;
    private final static String []columnNames = new String [] {
						CH_MediaID,
						CH_RetentionLevel,
						CH_Images,
						CH_VImages,
						CH_AllocatedTime,
						CH_ExpirationTime,
						CH_LastUpdated,
						CH_LastRead,
                                                CH_Density,
                                                CH_Kilobytes,
						CH_Restores,
						CH_Status,
						CH_PartnerID,
						CH_VolumePool,
						CH_HeaderSize,
						CH_SectorSize,
						CH_LastOffset,
						CH_MediaServer
                                                };

    private final static Class[] columnClasses = new Class [] {
                        Object.class,
                        Object.class,
                        Number.class,
                        Number.class,
                        Date.class,
                        Date.class,
                        Date.class,
                        Date.class,
                        Object.class,
                        Number.class,
			Number.class,
                        Object.class,
                        Object.class,
			Number.class,
                        Number.class,
                        Number.class,
                        Number.class,
                        Object.class
                };

    /**
     * Column positions in columnNames and columnClasses. Index 3, VImages, is the column the
     * constructor gives its own renderer.
     */
    private final static int COL_ID_CH_MediaID = 0;
    private final static int COL_ID_CH_RetentionLevel = 1;
    private final static int COL_ID_CH_Images = 2;
    private final static int COL_ID_CH_VImages = 3;
    private final static int COL_ID_CH_AllocatedTime = 4;
    private final static int COL_ID_CH_ExpirationTime = 5;
    private final static int COL_ID_CH_LastUpdated = 6;
    private final static int COL_ID_CH_LastRead = 7;
    private final static int COL_ID_CH_Density = 8;
    private final static int COL_ID_CH_Kilobytes = 9;
    private final static int COL_ID_CH_Restores = 10;
    private final static int COL_ID_CH_Status = 11;
    private final static int COL_ID_CH_PartnerID = 12;
    private final static int COL_ID_CH_VolumePool = 13;
    private final static int COL_ID_CH_HeaderSize = 14;
    private final static int COL_ID_CH_SectorSize = 15;
    private final static int COL_ID_CH_LastOffset = 16;
    private final static int COL_ID_CH_MediaServer = 17;

    /**
     * Renderer for the valid-images column, whose cells are null for multiplexed media.
     */
    private ValidImagesRenderer vImagesRenderer;

    public RepMediaLists(ReportsManager rm) {
	super(rm);
	who = "rpt2.RepMediaLists -> ";
	BasicReportModel rmDataModel = new
	    BasicReportModel(columnNames, columnClasses, "RepMediaLists");
	setDataModel(rmDataModel);

	vImagesRenderer = new ValidImagesRenderer();
	// 3 is COL_ID_CH_VImages.
	setColumnRenderer(3, vImagesRenderer);

    }

    protected String getReportTitle() {
	return LB_MediaLists;
    }

    protected QueryPaneTemplate createQueryPane()  {
	return new StdQueryPane(this, reportsManager, getReportID());
    }

    protected int getReportID() {
	return 5;
    }

    /**
     * Same pattern as the contents report, with " -m" and "list" joined as -mlist. Given server
     * ms1, media ID A1 and master m, the result is "<path>bpmedialist" -ls -q -mlist -h ms1 -ev A1
     * -M m.
     */
    protected  String getReportCommand() {
	StringBuffer sb = new StringBuffer();
	sb.append("\"").append(reportsManager.getAdminCmdPath()).
	    append("bpmedialist\"").
	    append(" -ls").
	    append(" -q").
	    append(" -m").append("list");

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

    protected void processResults(ServerRequestPacket srp) {
	String [] serverData = srp.dataFromServer;
	// There is no header line here, so one line is enough and parsing starts at index 0. An empty
	// result or an error first line returns before clearData, leaving the old rows.
	if (serverData.length <= 0 ||
			serverData[0].equals(ERROR_No_Report_Available)) {
	    return;
	}
	dataModel.clearData();
	columnVectors = dataModel.getDataVector();
	int dataLength = serverData.length;
	debugPrint("Number of rows " + dataLength);

	// Reused for each row's status text and cleared with setLength(0) per row.
	StringBuffer sb = new StringBuffer();

	int retLevels[][] = reportsManager.getRDM().getRetenionLevels(false);
	for (int i = 0; i < dataLength; i++) {
	    if (serverData[i].length() > 0) {
		try {

		    StringTokenizer stringTokenizer = new
					    StringTokenizer(serverData[i]);

		    // lines too short to be media records are kept as messages
		    if (stringTokenizer.countTokens() < 26) {
			sbMessages.append(serverData[i]).append("\n");
			continue;
		    }
		    // 26 is exactly the number of tokens read below, so a line that passes the length
		    // check cannot run out of tokens. Number parsing can still fail.
		    String tempString = stringTokenizer.nextToken();

		    CollatableString ob = (CollatableString)
			nbObjectHash.get(tempString);
		    if (ob == null) {
			ob = new CollatableString(tempString);
			nbObjectHash.put(tempString, ob);
		    }
		    columnVectors [COL_ID_CH_MediaID].add(ob);

		    tempString = stringTokenizer.nextToken();
		    CollatableString ob12;
		    // if Partner id is null string, then constant value
		    if (tempString.equals("*NULL*")) {
			ob12 = EMPTY_COLLATABLE_STRING;
		    } else {
			ob12 = (CollatableString) miscHash.get(tempString);
			if (ob12 == null) {
			    ob12 = new CollatableString(tempString);
			    miscHash.put(tempString, ob12);
			}
		    }
		    columnVectors [COL_ID_CH_PartnerID].add(ob12);

		    // The third token is skipped. The fourth is a density code converted by
		    // ReportsManager.getDensity.
		    stringTokenizer.nextToken();
		    columnVectors [COL_ID_CH_Density].add
			(ReportsManager.getDensity
			 (stringTokenizer.nextToken()));

		    // Tokens five to eight are allocation, last update, expiration and last read times in
		    // seconds. A value of 0 means unset and is stored as null, not as a zero Date.
		    long l = Long.parseLong(stringTokenizer.nextToken());
		    Date d = (l == 0) ? null : new Date(1000 * l);
		    columnVectors [COL_ID_CH_AllocatedTime].add(d);

		    l = Long.parseLong(stringTokenizer.nextToken());
		    d = (l == 0) ? null : new Date(1000 * l);
		    columnVectors [COL_ID_CH_LastUpdated].add(d);

		    boolean expired = false;
		    l = Long.parseLong(stringTokenizer.nextToken());
		    d = (l == 0) ? null : new Date(1000 * l);
		    columnVectors [COL_ID_CH_ExpirationTime].add(d);
		    // Expired is set only for a nonzero expiration earlier than the current clock. The
		    // guard matters because d is null when l is 0.
		    if (l != 0) {
			expired = d.getTime() < new Date().getTime();
		    }

		    l = Long.parseLong(stringTokenizer.nextToken());
		    d = (l == 0) ? null : new Date(1000 * l);
		    columnVectors [COL_ID_CH_LastRead].add(d);

		    // Kilobytes is parsed as a Long, so it may exceed the int range used by the other
		    // numeric columns.
		    Long L = new Long(stringTokenizer.nextToken());
		    columnVectors [COL_ID_CH_Kilobytes].add(L);

		    columnVectors [COL_ID_CH_Images].add(new Integer(stringTokenizer.nextToken()));

		    // The valid-images count, token eleven, is held until the status flags show whether
		    // the media is multiplexed. Token twelve is the retention level, resolved through the
		    // same retCellHash cache as the contents report.
		    Integer ob11 = new Integer(stringTokenizer.nextToken());
		    int rLevel = Integer.parseInt(stringTokenizer.nextToken());
		    Integer iRlevel = new Integer(rLevel);
		    // find if we have RetenionCell in hash
		    RetPeriodCell retPeriodCell = (RetPeriodCell)
			retCellHash.get(iRlevel);
		    if (retPeriodCell == null) {
			retPeriodCell = new RetPeriodCell(
					retLevels[rLevel][1],
					retLevels[rLevel][2]);
			retCellHash.put (iRlevel, retPeriodCell);
		    }
		    columnVectors [COL_ID_CH_RetentionLevel].add(retPeriodCell);

		    columnVectors [COL_ID_CH_VolumePool].add
			(new Integer(stringTokenizer.nextToken()));
                    columnVectors [COL_ID_CH_Restores].add
			(new Integer(stringTokenizer.nextToken()));
		    boolean multiplexed = false;
		    sb.setLength(0);
		    // Flag bits are tested in a fixed order, and their labels are appended with no
		    // separator added here. Expired is added after the bits, and Active is added only when
		    // nothing else was appended.
		    int flagsInt = Integer.parseInt(stringTokenizer.nextToken());
		    if ((flagsInt & 0x1) != 0) {
			sb.append(LB_Froze);
		    }
		    if ((flagsInt & 0x2) != 0) {
			sb.append(LB_Suspended);
		    }
                    if ((flagsInt & 0x8) != 0) {
			sb.append(LB_Full);
                    }
                    if ((flagsInt & 0x40) != 0) {
			sb.append(LB_MultRetLevel);
                    }
		    if ((flagsInt & 0x80) != 0) {
			sb.append(LB_Imported);
		    }

		    if (expired) {
			sb.append(LB_Expired);
		    }

                    if (sb.length() == 0) {
			sb.append(LB_Active);
                    }

                    // Multiplexed is tested after the Active check. So flags 0x200 alone give
                    // Active followed by Multiplexed, while 0x208 gives Full followed by
                    // Multiplexed.
                    if ((flagsInt & 0x200) != 0) {
			sb.append(LB_Multiplexed);
			multiplexed = true;
                    }
		    tempString = sb.toString();
                    // Status strings share miscHash with partner IDs, so each distinct status text
                    // is one shared object.
                    CollatableString ob15 =
			(CollatableString)miscHash.get(tempString);
		    if (ob15 == null) {
			ob15 = new CollatableString(tempString);
			miscHash.put(tempString, ob15);
		    }
		    columnVectors [COL_ID_CH_Status].add(ob15);

		    // if mudliplexed media then Images count not correct
		    if (multiplexed) {
			columnVectors [COL_ID_CH_VImages].add(null);
		    } else {
			columnVectors [COL_ID_CH_VImages].add(ob11);
		    }
                    // Tokens sixteen to eighteen are header size, sector size and last offset.
                    // Tokens nineteen to twenty-five are skipped, and token twenty-six is the
                    // media server, interned in hostsHash.
                    columnVectors [COL_ID_CH_HeaderSize].add
			(new Integer(stringTokenizer.nextToken()));
                    columnVectors [COL_ID_CH_SectorSize].add
			(new Integer(stringTokenizer.nextToken()));
                    columnVectors [COL_ID_CH_LastOffset].add
			(new Integer(stringTokenizer.nextToken()));

		    // skip seven unused fields
		    stringTokenizer.nextToken();
		    stringTokenizer.nextToken();
		    stringTokenizer.nextToken();
		    stringTokenizer.nextToken();
		    stringTokenizer.nextToken();
		    stringTokenizer.nextToken();
		    stringTokenizer.nextToken();

		    tempString = stringTokenizer.nextToken();
		    CollatableString ob27 =
			(CollatableString)hostsHash.get(tempString);
		    if (ob27 == null) {
			ob27 = new CollatableString(tempString);
			hostsHash.put(tempString, ob27);
		    }
		    columnVectors [COL_ID_CH_MediaServer].add(ob27);

		} catch (Exception e) {
		    // A parse failure goes to handleParseException with the offending line, and the loop
		    // continues with the next line.
		    handleParseException(e, serverData[i]);
		}
	    }
	}
    }
}
