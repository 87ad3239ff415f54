package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;
import vrts.nbu.ClassTypeStrings;
import vrts.nbu.ScheduleTypeStrings;

/**
 * Implements the report pane for the images on media report
 * of the reports window.
 */
public class RepImagesOnMedia extends ReportPaneTemplate
implements ReportsConstants,
    LocalizedConstants
{
    // Data store for this report
    private Vector[] columnVectors;

    // Standard data model constants for this report
    private static final String[] columnNames  = new String[] {
        CH_BackupID,         		    // getColumnClass == CollatableString
        CH_Client,           		    // getColumnClass == CollatableString
        CH_Policy,           		    // getColumnClass == CollatableString
        CH_ScheduleType,                // getColumnClass == CollatableString
        CH_RetentionLevel,              // getColumnClass == RetPeriodCell
        CH_NumberOfFiles,               // getColumnClass == Integer
        CH_Expires,          		    // getColumnClass == Date
        CH_CopyNumber,       		    // getColumnClass == Integer
        CH_FragmentNumber,   		    // getColumnClass == Integer
        CH_Kilobytes,        		    // getColumnClass == Long
        CH_MediaType,        		    // getColumnClass == String
        CH_Density,          		    // getColumnClass == String
        CH_FNumber,          		    // getColumnClass == Integer
        CH_Host,             		    // getColumnClass == CollatableString
        CH_MediaID,          		    // getColumnClass == CollatableString
        CH_Multiplexed,                 // COLL_STR_YES or COLL_STR_NO
        CH_Compressed,                  // COLL_STR_YES or COLL_STR_NO
        CH_Encrypted,                   // COLL_STR_YES or COLL_STR_NO
        CH_Offset,           		    // getColumnClass == Integer
        CH_DeviceWrittenOn,  		    // getColumnClass == Integer
        CH_PolicyType,  	    	    // getColumnClass == CollatableString
        CH_Schedule,                	// getColumnClass == CollatableString
        CH_Remainder,                 	// getColumnClass == Integer
        CH_BlockSize,                 	// getColumnClass == Integer
        CH_MediaDateTime,             	// getColumnClass == Date
        CH_Blockmap,        			// COLL_STR_YES or COLL_STR_NO
    };
    /**
     * Each entry must line up with columnNames at the same index. The COL_ID_ constants below
     * index both arrays and the column vectors.
     */
    private static final Class[] columnClasses = new Class[] {
        Object.class,	// getColumnClass == CollatableString
        Object.class,	// getColumnClass == CollatableString
        Object.class,	// getColumnClass == CollatableString
        Object.class,	// getColumnClass == CollatableString
        Object.class,	// getColumnClass == RetPeriodCell
        Number.class,	// getColumnClass == Integer
        Date.class,	// getColumnClass == Date
        Number.class,	// getColumnClass == Integer
        Number.class,	// getColumnClass == Integer
        Number.class,	// getColumnClass == Long
        Object.class,	// getColumnClass == String
        Object.class,	// getColumnClass == String
        Number.class,	// getColumnClass == Integer
        Object.class,	// getColumnClass == CollatableString
        Object.class,	// getColumnClass == CollatableString
        Object.class,	// COLL_STR_YES or COLL_STR_NO
        Object.class,	// COLL_STR_YES or COLL_STR_NO
        Object.class,	// COLL_STR_YES or COLL_STR_NO
        Number.class,	// getColumnClass == Integer
        Number.class,	// getColumnClass == Integer
        Object.class,	// getColumnClass == CollatableString
        Object.class,	// getColumnClass == CollatableString
        Number.class,	// getColumnClass == Integer
        Number.class,	// getColumnClass == Integer
        Date.class,	// getColumnClass == Date
        Object.class,	// COLL_STR_YES or COLL_STR_NO
    };


    // Table column identifiers -- these must match the above array positions
    private static final int	COL_ID_CH_BackupID	   	      	 = 0;
    private static final int	COL_ID_CH_Client        	      	 = 1;
    private static final int	COL_ID_CH_Policy           		     = 2;
    private static final int	COL_ID_CH_ScheduleType               = 3;
    private static final int	COL_ID_CH_RetentionLevel             = 4;
    private static final int	COL_ID_CH_NumberOfFiles              = 5;
    private static final int	COL_ID_CH_Expires        		     = 6;
    private static final int	COL_ID_CH_CopyNumber  		     	 = 7;
    private static final int	COL_ID_CH_FragmentNumber    		 = 8;
    private static final int	COL_ID_CH_Kilobytes         		 = 9;
    private static final int	COL_ID_CH_MediaType         		 = 10;
    private static final int	COL_ID_CH_Density           		 = 11;
    private static final int	COL_ID_CH_FNumber            		 = 12;
    private static final int	COL_ID_CH_Host            		     = 13;
    private static final int	COL_ID_CH_MediaID          	    	 = 14;
    private static final int	COL_ID_CH_Multiplexed           	 = 15;
    private static final int    COL_ID_CH_Compressed 		         = 16;
    private static final int    COL_ID_CH_Encrypted                  = 17;
    private static final int	COL_ID_CH_Offset		     		 = 18;
    private static final int	COL_ID_CH_DeviceWrittenOn    		 = 19;
    private static final int	COL_ID_CH_PolicyType		    	 = 20;
    private static final int	COL_ID_CH_Schedule		     		 = 21;
    private static final int	COL_ID_CH_Remainder         		 = 22;
    private static final int	COL_ID_CH_BlockSize         		 = 23;
    private static final int	COL_ID_CH_MediaDateTime      		 = 24;
    private static final int	COL_ID_CH_Blockmap 		     		= 25;

    // This is the custom cell renderer for the #fragments column;
    private FragmentCellRenderer fragmentCellRenderer;

    /**
     * Constructs an instance of this class.
     *
     * @param reportsManager	Main manager for reports class.
     *
     */
    public RepImagesOnMedia(ReportsManager reportsManager) {
	super(reportsManager);

	// Who we are for debug msgs
	who = "rpt2.RepImagesOnMedia -> ";

	// Tell the super-class the names and classes of the columns
	setDataModel(new BasicReportModel(columnNames,
						      columnClasses,
						      "RepImagesOnMedia"));

	// We want a custom renderer for the fragment number column
	fragmentCellRenderer = new FragmentCellRenderer();
	// Only the fragment number column gets the FragmentCellRenderer.
	setColumnRenderer(COL_ID_CH_FragmentNumber, fragmentCellRenderer);

    } // constructor

    /**
     * Get the top level title for this report.
     * @return Report title
     */
    protected String getReportTitle() {
	return LB_ImagesOnMedia;
    } // getReportTitle

    /**
     * Abstract function called by this super-class.
     */
    protected QueryPaneTemplate createQueryPane() {
	return new StdQueryPane(this,
	 	                    this.reportsManager,
		                    this.getReportID());
    } // createQueryPane

    /**
     * Abstract function called by this super-class.
     * Return the ID for this report archetype.
     */
    protected int getReportID() {
	return 7;
    } // getReportID

    /**
     * Construct the command line for the requested report data.
     */
    protected String getReportCommand() {
	// Yields a command such as "<path>bpimmedia" -l -client "c1" -mediaid "A00001" -M srv. The
	// path is quoted so one with spaces stays one argument. The server name after -M is appended
	// as is.
	StringBuffer bpcmd = new StringBuffer();

	// Base command line -- list all items by media includes
	// print detailed policy and offset info. This must
	// be the first argument added!
	bpcmd.append("\"").append(reportsManager.getAdminCmdPath()).
	      append("bpimmedia\" -l");

	// Configure the client name
	String nameStr = ((StdQueryPane) qp).getRunClient();
	// The -client and -mediaid filters are added only when the query pane returns a value.
	if (nameStr != null) {
	    bpcmd.append(" -client ").append(quoteArgument(nameStr));
	}

	// Configure the media id
	nameStr = ((StdQueryPane) qp).getRunMediaID();
	if (nameStr != null) {
	    bpcmd.append(" -mediaid ").append(quoteArgument(nameStr));
	}

	// Add the media server
	bpcmd.append(" -M ").append(reportsManager.getServerName());

	return bpcmd.toString();

    } // getReportCommand

    /**
     * Enclose a single command line argument in double quotes so that
     * it is passed to the command as one argument.
     */
    private static String quoteArgument(String arg) {
	// Quote and backslash characters are dropped, not escaped, so the result is always one quoted
	// argument with no inner quote to end it early. For example a"b\c becomes "abc", and an empty
	// name becomes "". A null argument fails on arg.length(), so callers pass only non-null
	// values.
	StringBuffer sb = new StringBuffer(arg.length() + 2);
	sb.append('"');
	for (int i = 0; i < arg.length(); i++) {
	    char c = arg.charAt(i);
	    if (c != '"' && c != '\\') {
		sb.append(c);
	    }
	}
	sb.append('"');
	return sb.toString();
    }

    /**
     * Transform the data from the server name from this report
     * archetype into vectors for the BasicReportModel of this report.
     * @param srp     Data and info returned from the server
     */
    protected void processResults(ServerRequestPacket srp) {
        String[] serverData = srp.dataFromServer;
        // An empty result or the no-report message returns before clearData, so the model keeps
        // the rows it already held.
        if (serverData.length <= 0) {
            return;
        }

        // Nothing to show if the server output is the
        // "no report available" error message.
        if (serverData[0].equals(ERROR_No_Report_Available)) {
            return;
        }

	// We'll use vectors instead of Rows so get the list...
	dataModel.clearData();
	// columnVectors holds one Vector per column, indexed by the COL_ID_ constants.
	columnVectors = dataModel.getDataVector();
	debugPrint("Number of rows " + serverData.length);

	// Common header info for each image on each media
	IMMediaHdr hdr = new IMMediaHdr();

	// Get the global set of retention levels
        final int[][] retLevels = reportsManager.getRDM().getRetenionLevels(false);

	// Walk through the string array traversing our sub-record
	// format and inserting the right info into the vectors which
	// is all done with calls to add -- no messin'
	StringTokenizer stok;
	String name;
        String token;
	String policyType;
	String nameStr;
	CollatableString collStr;

	// Lines are read in order. An IMAGE line fills hdr, and every FRAG line after it copies those
	// header values into its row until the next IMAGE line. Lines starting with any other token
	// are ignored.
	for (int i = 0; i < serverData.length; i++) {
	    if (serverData[i].length() <= 0) {
		// Just in case.
		continue;
	    }

	    // A parse error on one line goes to handleParseException, and the loop moves on to the
	    // next line.
	    try {
		stok = new StringTokenizer(serverData[i]);

		token = stok.nextToken();

		if (token.equals("IMAGE")) {
		    // We save the values in a temporary to put in
		    // each sub-record (FRAG) item on this object.
		    hdr.clear();

		    // Next ......... client name -- use empty string for unknown
		    name = stok.nextToken();
		    // "?" and "*NULL*" both show as an empty client name and share one cached entry under
		    // "".
		    if (name.equals("?") || name.equals("*NULL*")) {
			name = "";
		    }
		    nameStr = name;
		    // hostsHash maps each host name to a single CollatableString. The Host column below
		    // uses the same cache.
		    collStr = (CollatableString)
                            RepImagesOnMedia.hostsHash.get(nameStr);
		    if (collStr == null) {
			collStr = new CollatableString(nameStr);
                        RepImagesOnMedia.hostsHash.put(nameStr, collStr);
		    }
		    hdr.client = collStr;


		    // Next ......... version
		    hdr.version =
			Integer.parseInt(stok.nextToken());

		    // Next ......... backup id
		    hdr.backupID =
			new CollatableString(stok.nextToken());


		    // Next ......... policy name
		    nameStr = stok.nextToken();
		    // Policy, schedule and media id names all share nbObjectHash, so equal text from any
		    // of them yields the same object.
		    collStr = (CollatableString)
                            RepImagesOnMedia.nbObjectHash.get(nameStr);
		    if (collStr == null) {
			collStr = new CollatableString(nameStr);
                        RepImagesOnMedia.nbObjectHash.put(nameStr, collStr);
		    }
		    hdr.policy = collStr;

		    // Next ......... policy type
		    policyType = stok.nextToken();
		    // policyType is kept as text because the schedule type lookup below parses it again.
		    hdr.policyType = ClassTypeStrings.
			getClassTypeCollatableString(Integer.parseInt(policyType));

		    // Next ......... schedule label
		    nameStr = stok.nextToken();
		    collStr = (CollatableString)
                            RepImagesOnMedia.nbObjectHash.get(nameStr);
		    if (collStr == null) {
			collStr = new CollatableString(nameStr);
                        RepImagesOnMedia.nbObjectHash.put(nameStr, collStr);
		    }
		    hdr.schedule = collStr;

		    // Next ......... schedule type
		    String schedType = stok.nextToken();
        // The schedule type string depends on both the schedule type number and the policy type
        // number.
        hdr.scheduleType =
	    ScheduleTypeStrings.getScheduleTypeCollatableString(Integer.parseInt(schedType),
                Integer.parseInt(policyType));

        // Next ......... skipped field
        stok.nextToken();

        // Next ......... number of files
        hdr.numFiles = new Integer(stok.nextToken());

        // Next ......... skipped field -- don't display this
        stok.nextToken();

        // Next ......... compression
        final int compression = Integer.parseInt(stok.nextToken());
        // Any positive value shows as yes, zero or negative as no.
        hdr.compression = compression > 0 ? COLL_STR_YES : COLL_STR_NO;

        // Next ......... encryption
        final int encryption = Integer.parseInt(stok.nextToken());
        hdr.encryption = encryption > 0 ? COLL_STR_YES : COLL_STR_NO;
		} else if (token.equals("FRAG")) {
	        // Get the name and lookup the collatable
	        // object if it's there.

					// Column #1 ............ Client Name
                    // Column #0 ............ Backup ID
                    // Column #2 ............ Policy
                    // Column #20 ........... Policy Type
                    // Column #21 ........... Schedule
                    // Column #3 ............ Schedule Type
                    // Column #5 ............ Number of files
                    // Column #16 ........... Compression
                    // Column #17 ........... Encryption
                    //
                    // ------------------------------------------
                    // Column #7 ............ Copy number
                    // Column #8 ............ Fragment number
                    // Column #9 ............ Kilobytes
                    // Column #22 ........... Remainder
                    // Column #10 ............ Media type
                    // Column #11 ............ Density
                    // Column #12 ............ FNumber
                    // Column #14 ............ Media id
                    // Column #13 ............ Host name
                    // Column #23 ............ Block size
                    // Column #18 ............ Offset
                    // Column #24 ............ Media file date/time
                    // Column #19 ............ Device file number
                    // Column #25 ............ Blockmap

                    // Client name (from the header info)
                    columnVectors[COL_ID_CH_Client].add(hdr.client);

                    // Backup ID (from the header info)
                    columnVectors[COL_ID_CH_BackupID].add(hdr.backupID);

                    // Policy, Policy type and Schedule (from the header info)
                    columnVectors[COL_ID_CH_Policy].add(hdr.policy);
                    // Every FRAG line must add exactly one value, null included, to each of the 26
                    // column vectors. That keeps all columns the same length, so a row is the same
                    // index in every vector.
                    columnVectors[COL_ID_CH_PolicyType].add(hdr.policyType);
                    columnVectors[COL_ID_CH_Schedule].add(hdr.schedule);

                    // Schedule type (from the header info)
                    columnVectors[COL_ID_CH_ScheduleType].add(hdr.scheduleType);

                    // Number of files (from the header info)
                    columnVectors[COL_ID_CH_NumberOfFiles].add(hdr.numFiles);

                    // Compression and encryption (from the header info)
                    columnVectors[COL_ID_CH_Compressed].add(hdr.compression);
                    columnVectors[COL_ID_CH_Encrypted].add(hdr.encryption);

                    // Copy number
                    columnVectors[COL_ID_CH_CopyNumber].add(new Integer(stok.nextToken()));

                    // Fragment number
                    final int fragNum = Integer.parseInt(stok.nextToken());
                    // fragNum decides below whether expiration, multiplexing and retention are
                    // read, and whether they are shown.
                    columnVectors[COL_ID_CH_FragmentNumber].add(new Integer(fragNum));

                    // Kilobytes (column 9)
                    columnVectors[COL_ID_CH_Kilobytes].
                                     add(new Long(stok.nextToken()));

                    // Remainder (column 22)
                    columnVectors[COL_ID_CH_Remainder].
                                     add(new Integer(stok.nextToken()));

                    // Media type (column 10)
                    final int mediaType = Integer.parseInt(stok.nextToken());
                    columnVectors[COL_ID_CH_MediaType].
                                     add(ReportsManager.getMediaType(mediaType));

                    // Density (column 11),
                    boolean color = true;
                    // color is true for every media type except 2 and 3. When it is true, Density,
                    // FNumber, Offset and device file number get null. Their tokens are still read
                    // so the later fields keep their positions.
                    if (mediaType == 2 || mediaType == 3) {
                        // Density, FNumber, offset and device file number
                        // are only shown for media types 2 and 3
                        color = false;
                    }
                    nameStr = stok.nextToken();
                    columnVectors[COL_ID_CH_Density].
                        add(color ? null : ReportsManager.getDensity(nameStr));

                    // device FNumber (column 12)
                    nameStr = stok.nextToken();
                    columnVectors[COL_ID_CH_FNumber].
                        add(color ? null : new Integer(nameStr));

                    // Get and add the media name
                    nameStr = ReportsManager.removeQuotes(stok.nextToken(), stok);

                    // Media id
                    collStr = (CollatableString)
                            RepImagesOnMedia.nbObjectHash.get(nameStr);
                    if (collStr == null) {
                        collStr = new CollatableString(nameStr);
                        RepImagesOnMedia.nbObjectHash.put(nameStr, collStr);
                    }
                    columnVectors[COL_ID_CH_MediaID].add(collStr);

                    // Server name (column 13). The collatable
                    // string is shared by this and other reports,
                    // so get the hash map.
                    nameStr = stok.nextToken();
                    collStr = (CollatableString)
                            RepImagesOnMedia.hostsHash.get(nameStr);
                    if (collStr == null) {
                        collStr = new CollatableString(nameStr);
                        RepImagesOnMedia.hostsHash.put(nameStr, collStr);
                    }
                    columnVectors[COL_ID_CH_Host].add(collStr);

                    // Block size (column 23).
                    final int blkSize = Integer.parseInt(stok.nextToken());
                    columnVectors[COL_ID_CH_BlockSize].add(new Integer(blkSize));

                    // offset
                    nameStr = stok.nextToken();
                    // The media date/time and expiration tokens are seconds and are multiplied by
                    // 1000 for Date's milliseconds. For example, 1000000000 becomes 1000000000000.
                    columnVectors[COL_ID_CH_Offset].
                        add(color ? null : new Integer(nameStr));

                    // Media file date/time (column 24)
                    columnVectors[COL_ID_CH_MediaDateTime].add(
                        new Date(Long.parseLong(stok.nextToken()) * (long) 1000));

                    // device file number (column 19)
                    nameStr = stok.nextToken();
                    columnVectors[COL_ID_CH_DeviceWrittenOn].
                        add(color ? null : new Integer(nameStr));

                    // Blockmap
                    final int BlockedImage = Integer.parseInt(stok.nextToken());
                    // Any positive value shows as yes, zero or negative as no.
                    columnVectors[COL_ID_CH_Blockmap].
                                     add(BlockedImage > 0 ?
                                        COLL_STR_YES : COLL_STR_NO);

                    // Skip the next field
                    stok.nextToken();

                    // Expiration, multiplexing and retention level
                    // are only read from the first fragment.
                    if (fragNum == 1) {
                        // Expiration
                        hdr.expiration = new Date(
                                Long.parseLong(stok.nextToken()) * (long) 1000);

                            // Multiplexing
                        final int multiplex = Integer.parseInt(stok.nextToken());
                        hdr.MPX = multiplex > 0 ? COLL_STR_YES : COLL_STR_NO;

                        // Retention Level
                        final int retLevel = Integer.parseInt(stok.nextToken());
                        // Cells are cached per retention level in retCellHash and shared by all
                        // rows with that level. Once cached, a cell is reused without reading
                        // retLevels again. A level outside retLevels throws, and the line goes to
                        // handleParseException.
                        final Integer retKey = new Integer(retLevel);
                        RetPeriodCell retCell = (RetPeriodCell)
                                RepImagesOnMedia.retCellHash.get(retKey);
                        if (retCell == null) {
                            retCell = new RetPeriodCell(retLevels[retLevel][1],
                                                        retLevels[retLevel][2]);
                            RepImagesOnMedia.retCellHash.put(retKey, retCell);
                        }
                        hdr.retentionCell = retCell;

                    } else {
                        // Expiration (ignored)
                        stok.nextToken();

                        // Multiplexing (ignored)
                        stok.nextToken();

                        // Retention Level (ignored)
                        stok.nextToken();
                    }


                    // No expiration, multiplexing or retention level
                    // for negative fragment numbers.
                    if (fragNum < 0) {
                        // Negative fragment numbers get null in these three columns. Their three
                        // tokens were still read above.
                        columnVectors[COL_ID_CH_Expires].add(null);
                        columnVectors[COL_ID_CH_Multiplexed].add(null);
                        columnVectors[COL_ID_CH_RetentionLevel].add(null);
                    } else {
                        // Expiration, Multiplexed, and Retention Level
                        columnVectors[COL_ID_CH_Expires].add(hdr.expiration);
                        // For fragments other than 1, these are whatever the most recent fragment
                        // 1 stored in hdr, or what hdr.clear() left if no fragment 1 came after
                        // the IMAGE line.
                        columnVectors[COL_ID_CH_Multiplexed].add(hdr.MPX);
                        columnVectors[COL_ID_CH_RetentionLevel].add(hdr.retentionCell);
                    }
                }
            } catch (Exception e) {
                // The raw line is passed along with the exception.
                handleParseException(e, serverData[i]);
            }

        } // end of for all server data

    } // processResults

} // class RepImagesOnMedia
