package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Util;

/**
 * Vault "outgoing" report pane. It runs one of four report commands over the remote shell and
 * fills one of eight table models. When the server output contains a CONTAINER line, the container
 * variant of the chosen report takes over.
 */
public class RepVltOutgoing extends ReportPaneTemplate  implements ReportsConstants, LocalizedConstants {
	/**
	 * Every colNames array pairs by position with the colClasses array after it. The COL_ID_n
	 * constants below index into both, so reordering a column means changing all three together.
	 */
	private static final String colNamesPickListRobot[] = {
		CH_MediaID,
		CH_Slot,
		CH_ExpirationDate,
		CH_Images,
		CH_Kilobytes };

	/**
	 * The parsers must add objects of these classes. Slot and images are added as Integer,
	 * kilobytes as Long (declared as Number), and times as Date.
	 */
	private static final Class colClassesPickListRobot[] = {
		Object.class,
		Integer.class,
		Date.class,
		Integer.class,
		Number.class };

	private static final String colNamesContPickListRobot[] = {
		CH_MediaID,
		CH_ContainerID,
		CH_ExpirationDate,
		CH_Images,
		CH_Kilobytes };

	private static final Class colClassesContPickListRobot[] = {
		Object.class,
		Object.class,
		Date.class,
		Integer.class,
		Number.class };

	private static final String colNamesDistListVault[] = {
		CH_Slot,
		CH_MediaID,
		CH_ExpirationDate,
		CH_Images,
		CH_Kilobytes };

	private static final Class colClassesDistListVault[] = {
		Integer.class,
		Object.class,
		Date.class,
		Integer.class,
		Number.class };

	private static final String colNamesContDistListVault[] = {
		CH_ContainerID,
		CH_ReturnDate };

	private static final Class colClassesContDistListVault[] = {
		Object.class,
		Date.class };

	private static final String colNamesDtlDistListVault[] = {
		CH_Slot,
		CH_MediaID,
		CH_ExpirationDate,
		CH_Images,
		CH_Kilobytes,
		CH_Client,
		CH_Policy,
		CH_Schedule,
		CH_Kilobytes,
		CH_BackupTime,
		CH_BackupID,
		CH_Partial };

	private static final Class colClassesDtlDistListVault[] = {
		Integer.class,
		Object.class,
		Date.class,
		Integer.class,
		Number.class,
		Object.class,
		Object.class,
		Object.class,
		Number.class,
		Date.class,
		Object.class,
		Object.class };

	private static final String colNamesContDtlDistListVault[] = {
		CH_ContainerID,
		CH_MediaID,
		CH_ExpirationDate,
		CH_Images,
		CH_Kilobytes,
		CH_Client,
		CH_Policy,
		CH_Schedule,
		CH_Kilobytes,
		CH_BackupTime,
		CH_BackupID,
		CH_Partial };

	private static final Class colClassesContDtlDistListVault[] = {
		Object.class,
		Object.class,
		Date.class,
		Integer.class,
		Number.class,
		Object.class,
		Object.class,
		Object.class,
		Number.class,
		Date.class,
		Object.class,
		Object.class };

	private static final String colNamesSummDistListVault[] = {
		CH_Slot,
		CH_MediaID,
		CH_ExpirationDate,
		CH_Images,
		CH_Kilobytes,
		CH_Client,
		CH_Policy,
		CH_Schedule,
		CH_BackupTime };

	private static final Class colClassesSummDistListVault[] = {
		Integer.class,
		Object.class,
		Date.class,
		Integer.class,
		Number.class,
		Object.class,
		Object.class,
		Object.class,
		Date.class };

	private static final String colNamesContSummDistListVault[] = {
		CH_ContainerID,
		CH_MediaID,
		CH_ExpirationDate,
		CH_Images,
		CH_Kilobytes,
		CH_Client,
		CH_Policy,
		CH_Schedule,
		CH_BackupTime };

	private static final Class colClassesContSummDistListVault[] = {
		Object.class,
		Object.class,
		Date.class,
		Integer.class,
		Number.class,
		Object.class,
		Object.class,
		Object.class,
		Date.class };

	/**
	 * Groups 1 to 4 index the media-based models for report indexes 0 to 3. Groups 5 to 8 index
	 * the matching container-based models in the same order.
	 */
	private final static int COL_ID_1_CH_MediaID = 0;
	private final static int COL_ID_1_CH_Slot = 1;
	private final static int COL_ID_1_CH_ExpirationDate = 2;
	private final static int COL_ID_1_CH_Images = 3;
	private final static int COL_ID_1_CH_Kilobytes = 4;

	private final static int COL_ID_5_CH_MediaID = 0;
	private final static int COL_ID_5_CH_ContainerID = 1;
	private final static int COL_ID_5_CH_ExpirationDate = 2;
	private final static int COL_ID_5_CH_Images = 3;
	private final static int COL_ID_5_CH_Kilobytes = 4;

	private final static int COL_ID_2_CH_Slot = 0;
	private final static int COL_ID_2_CH_MediaID = 1;
	private final static int COL_ID_2_CH_ExpirationDate = 2;
	private final static int COL_ID_2_CH_Images = 3;
	private final static int COL_ID_2_CH_Kilobytes = 4;

	private final static int COL_ID_6_CH_ContainerID = 0;
	private final static int COL_ID_6_CH_ReturnDate = 1;

	private final static int COL_ID_3_CH_Slot = 0;
	private final static int COL_ID_3_CH_MediaID = 1;
	private final static int COL_ID_3_CH_ExpirationDate = 2;
	private final static int COL_ID_3_CH_Images = 3;
	private final static int COL_ID_3_CH_Kilobytes = 4;
	private final static int COL_ID_3_CH_Client = 5;
	private final static int COL_ID_3_CH_Policy = 6;
	private final static int COL_ID_3_CH_Schedule = 7;
	/**
	 * The detailed models list CH_Kilobytes twice. Index 4 holds the media's kilobytes and index 8
	 * holds the kilobytes of the image on that row.
	 */
	private final static int COL_ID_3_CH_ClKilobytes = 8;
	private final static int COL_ID_3_CH_BackupTime = 9;
	private final static int COL_ID_3_CH_BackupID = 10;
	private final static int COL_ID_3_CH_Partial = 11;

	private final static int COL_ID_7_CH_ContainerID = 0;
	private final static int COL_ID_7_CH_MediaID = 1;
	private final static int COL_ID_7_CH_ExpirationDate = 2;
	private final static int COL_ID_7_CH_Images = 3;
	private final static int COL_ID_7_CH_Kilobytes = 4;
	private final static int COL_ID_7_CH_Client = 5;
	private final static int COL_ID_7_CH_Policy = 6;
	private final static int COL_ID_7_CH_Schedule = 7;
	private final static int COL_ID_7_CH_ClKilobytes = 8;
	private final static int COL_ID_7_CH_BackupTime = 9;
	private final static int COL_ID_7_CH_BackupID = 10;
	private final static int COL_ID_7_CH_Partial = 11;

	private final static int COL_ID_4_CH_Slot = 0;
	private final static int COL_ID_4_CH_MediaID = 1;
	private final static int COL_ID_4_CH_ExpirationDate = 2;
	private final static int COL_ID_4_CH_Images = 3;
	private final static int COL_ID_4_CH_Kilobytes = 4;
	private final static int COL_ID_4_CH_Client = 5;
	private final static int COL_ID_4_CH_Policy = 6;
	private final static int COL_ID_4_CH_Schedule = 7;
	private final static int COL_ID_4_CH_BackupTime = 8;

	private final static int COL_ID_8_CH_ContainerID = 0;
	private final static int COL_ID_8_CH_MediaID = 1;
	private final static int COL_ID_8_CH_ExpirationDate = 2;
	private final static int COL_ID_8_CH_Images = 3;
	private final static int COL_ID_8_CH_Kilobytes = 4;
	private final static int COL_ID_8_CH_Client = 5;
	private final static int COL_ID_8_CH_Policy = 6;
	private final static int COL_ID_8_CH_Schedule = 7;
	private final static int COL_ID_8_CH_BackupTime = 8;


	/**
	 * These are the column vectors of whichever model is current. They are re-fetched after every
	 * clearData or model switch, so they never point at a model that is no longer shown.
	 */
	private Vector columnVectors[];

	private BasicReportModel modelPickListRobot;
	private BasicReportModel modelDistListVault;
	private BasicReportModel modelDtlDistListVault;
	private BasicReportModel modelSummDistListVault;

	private BasicReportModel modelContPickListRobot;
	private BasicReportModel modelContDistListVault;
	private BasicReportModel modelContDtlDistListVault;
	private BasicReportModel modelContSummDistListVault;

	/**
	 * Values from the last media or container line in the detailed and summary reports. They are
	 * repeated on every image row that follows, until the next media line replaces them.
	 */
	private Integer slot;
	private Integer images;
	private Long kilobytes;
	private Date expirationDate;
	private CollatableString mediaID;
	private CollatableString containerID;
	private VltDateTimeRenderer dateRenderer;

	private VltQueryPane vltQueryPane;
	/**
	 * Set from the server in getReportCommand. The parsers read it to decide whether to skip an
	 * extra field. Until the first command is built, it reads as 500000, so no field is skipped.
	 */
	private int releaseNumber = 500000;

	public RepVltOutgoing(ReportsManager rm) {
		super(rm);

		who = "rpt2.RepVltOutgoing -> ";

		modelPickListRobot = new BasicReportModel
			(colNamesPickListRobot, colClassesPickListRobot, "RepVltPickListRobot");
		modelContPickListRobot = new BasicReportModel
			(colNamesContPickListRobot, colClassesContPickListRobot,
			 "RepVltContPickListRobot");

		modelDistListVault = new BasicReportModel
			(colNamesDistListVault, colClassesDistListVault, "RepVltDistListVault");
		modelContDistListVault = new BasicReportModel
			(colNamesContDistListVault, colClassesContDistListVault,
			 "RepVltContDistListVault");

		modelDtlDistListVault = new BasicReportModel
			(colNamesDtlDistListVault, colClassesDtlDistListVault,
			 "RepVltDetailedDistListVault");
		modelContDtlDistListVault = new BasicReportModel
			(colNamesContDtlDistListVault, colClassesContDtlDistListVault,
			 "RepVltContDetailedDistListVault");

		modelSummDistListVault = new BasicReportModel
			(colNamesSummDistListVault, colClassesSummDistListVault,
			 "RepVltSummaryDistListVault");
		modelContSummDistListVault = new BasicReportModel
			(colNamesContSummDistListVault, colClassesContSummDistListVault,
			 "RepVltContSummaryDistListVault");

		setDataModel(modelPickListRobot);
		dateRenderer = new VltDateTimeRenderer();
	}

	/**
	 * Falls back to the pick-list label when the query pane has no run-report string.
	 */
	protected String getReportTitle() {
		String rep = ((VltQueryPane)qp).getRunReportString();
		return (rep == null) ? LB_PickListRobot : rep;
	}

	protected QueryPaneTemplate createQueryPane() {
		vltQueryPane = new VltQueryPane(this, reportsManager, getReportID());
		return vltQueryPane;
	}

	protected boolean preRunReport() {
		setTableTitle(getReportTitle());

		// The report index chooses the model and date renderers. It must map to the same report
		// here, in getReportCommand and in processResults. resetColumnRenderer runs before the new
		// date renderers so that renderers from the previous model's columns are dropped.
		switch (((VltQueryPane)qp).getRunReportIndex()) {
		case 0:
			setDataModel(modelPickListRobot);
			resetColumnRenderer();
			setColumnRenderer(COL_ID_1_CH_ExpirationDate, dateRenderer);
			break;
		case 1:
			setDataModel(modelDistListVault);
			resetColumnRenderer();
			setColumnRenderer(COL_ID_2_CH_ExpirationDate, dateRenderer);
			break;
		case 2:
			setDataModel(modelDtlDistListVault);
			resetColumnRenderer();
			setColumnRenderer(COL_ID_3_CH_ExpirationDate, dateRenderer);
			setColumnRenderer(COL_ID_3_CH_BackupTime, dateRenderer);
			break;
		case 3:
			setDataModel(modelSummDistListVault);
			resetColumnRenderer();
			setColumnRenderer(COL_ID_4_CH_ExpirationDate, dateRenderer);
			setColumnRenderer(COL_ID_4_CH_BackupTime, dateRenderer);
			break;
		}
		return true;
	}

	protected int getReportID() {
		return 12;
	}

	protected String getReportCommand() {
		StringBuffer buff = new StringBuffer();

		// The release is fetched on every run, so the field-skip checks in the parsers follow the
		// server queried last.
		releaseNumber = reportsManager.getNBUReleaseNumber();
		// Releases at or above 500000 run vltrun, older ones run vltcore. The trailing \" closes
		// the quote opened before the binary path.
		String profile = (releaseNumber >= 500000) ? "vltrun\\\" -profile " : "vltcore\\\" -profile ";

		buff.append("\"").append(reportsManager.getAdminCmdPath()).append("bprsh\" ").
			append (reportsManager.getServerName());
		// The inner \" pair wraps the remote bin path and binary, so they reach the remote side as
		// one quoted word inside the outer quoted command.
		buff.append(" \"\\\"").
			append(reportsManager.getRDM().getTargetBinPath(false)).append(profile).
			append(vltQueryPane.getRunTriplet()).append(" -dup_id ").
			append(vltQueryPane.getRunSession()).append(" -function report -command ");

		// Index 0 is the robot pick list, 1 the vault distribution list, 2 the detailed list and 3
		// the summary list. This matches the order of the parsers in processResults.
		switch (vltQueryPane.getRunReportIndex()) {
		case 0:
			buff.append("picking_library_ff");
			break;
		case 1:
			buff.append("dist_vault_ff");
			break;
		case 2:
			buff.append("eject_detail_ff");
			break;
		case 3:
			buff.append("eject_detail_sum_ff");
			break;
		}
		return buff.toString();
	}

	protected void processResults(ServerRequestPacket srp) {
		switch (vltQueryPane.getRunReportIndex()) {
		case 0:
			processPickListRobot(srp);
			break;
		case 1:
			processDistListVault(srp);
			break;
		case 2:
			processDtlDistListVault(srp);
			break;
		case 3:
			processSummDistListVault(srp);
			break;
		}
	}

	/**
	 * Each non-empty line is one media record: media ID, slot, an extra field on older releases,
	 * expiration in epoch seconds, image count and kilobytes. A TOTALS line ends parsing. A bad
	 * line goes to handleParseException and the loop goes on with the next line.
	 */
	private void processPickListRobot(ServerRequestPacket srp) {
		// Pick List Robot
		String result[] = srp.dataFromServer;
		if (result.length <= 0 || result[0].equals(ERROR_No_Report_Available)) {
		} else {
			dataModel.clearData();
			columnVectors = dataModel.getDataVector();

			debugPrint("Number of rows " + result.length);
			for (int i = 0; i < result.length; i++) {
				if (result[i].length() > 0) {
					try {
						CollatableString cs;
						StringTokenizer tokens = new StringTokenizer(result[i]);

						String s = tokens.nextToken();
						// A CONTAINER line anywhere means the whole output is in container form.
						// The container parser rescans the array from index 0 into its own model,
						// and this loop stops.
						if (s.equals("CONTAINER")) {
							processContainerPickListRobot(result);
							break;
						} else if (s.equals("TOTALS")) {
							// Totals come as alternating label and value lines after TOTALS, with
							// values at offsets 2, 4, 6, 8 and 10. For example, with TOTALS at i =
							// 20, the values sit at 22, 24, 26, 28 and 30.
							int index = 0;
							Object oa[] = new Object[6];

							// When the label at offset 5 starts with "Image", its value at offset
							// 6 is an extra count. index = 2 then moves the last three values to
							// offsets 8, 10 and 12.
							if (result[i + 5].startsWith("Image")) {
								// For All Media reports - more columns
								oa[5] = new Integer(result[i + 6]);
								index = 2;
							} else {
								oa[5] = null;
							}

							// i advances through the value lines while the format arguments are
							// filled out of order. oa[1] gets the first value and oa[0] the
							// second. That is safe only because the break below ends the loop
							// right after.
							oa[1] = new Integer(result[i += 2]);
							oa[0] = new Long(result[i += 2]);
							oa[3] = new Integer(result[i += 2 + index]);
							oa[2] = new Long(result[i += 2]);
							oa[4] = new Integer(result[i += 2]);

							if (oa[5] == null) {
								setFooterText
									(Util.format(FMT_FTR_VltOutgoing, oa));
							} else {
								setFooterText
									(Util.format(FMT_FTR_VltOutgoing_All_Media, oa));
							}
							break;
						}


						// Equal strings share one CollatableString through nbObjectHash. Client
						// names use hostsHash instead.
						cs = (CollatableString)nbObjectHash.get(s);

						if (cs == null) {
							nbObjectHash.put(s, (cs = new CollatableString(s)));
						}

						columnVectors[COL_ID_1_CH_MediaID].addElement(cs);
						columnVectors[COL_ID_1_CH_Slot].addElement(new Integer(tokens.nextToken()));

						// Older releases send one more field after the slot. Without this skip,
						// expiration, images and kilobytes would each read the field to their
						// left.
						if (releaseNumber < 500000) {
							//skip extra field sent by older releases
							tokens.nextToken();
						}

						// Seconds are turned into milliseconds for Date. For example, 1000000000
						// becomes 1000000000000 ms.
						columnVectors[COL_ID_1_CH_ExpirationDate].addElement(new Date(Long.parseLong(tokens.nextToken())*1000));
						columnVectors[COL_ID_1_CH_Images].addElement(new Integer(tokens.nextToken()));
						columnVectors[COL_ID_1_CH_Kilobytes].addElement(new Long(tokens.nextToken()));
					} catch (Exception e) {
						handleParseException(e, result[i]);
					}
				}
			}
		}
	}

	/**
	 * Container form of the pick list. Each line holds the media ID, container ID, expiration
	 * seconds, images and kilobytes, with no release-dependent skip. Header lines marked CONTAINER
	 * are skipped.
	 */
	private void processContainerPickListRobot(String results[]) {
		setDataModel(modelContPickListRobot);
		setColumnRenderer(COL_ID_5_CH_ExpirationDate, dateRenderer);

		dataModel.clearData();
		columnVectors = dataModel.getDataVector();

		for (int i = 0; i < results.length; i++) {
			if (results[i].length() > 0) {
				try {
					CollatableString cs;
					StringTokenizer tokens = new StringTokenizer(results[i]);

					String s = tokens.nextToken();

					if (s.equals("CONTAINER")) {
						continue;
					} else if (s.equals("TOTALS")) {
						int index = 0;
						Object oa[] = new Object[7];

						// Container totals carry one more value than media totals. The "Image"
						// label test therefore moves to offset 7, with its value at offset 8.
						if (results[i + 7].startsWith("Image")) {
							// For All Media reports - more columns
							oa[6] = new Integer(results[i + 8]);
							index = 2;
						} else {
							oa[6] = null;
						}

						// Six values at offsets 2, 4, 6, 8, 10 and 12 fill oa[1], oa[2], oa[0],
						// oa[4], oa[3] and oa[5]. When the Image count is present, the last three
						// values shift by 2.
						oa[1] = new Integer(results[i += 2]);
						oa[2] = new Integer(results[i += 2]);

						oa[0] = new Long(results[i += 2]);
						oa[4] = new Integer(results[i += 2 + index]);
						oa[3] = new Long(results[i += 2]);
						oa[5] = new Integer(results[i += 2]);


						if (oa[6] == null) {
							setFooterText
								(Util.format(FMT_FTR_VltContOutgoing, oa));
						} else {
							setFooterText
								(Util.format(FMT_FTR_VltContOutgoing_All_Media, oa));
						}
						break;
					}

					cs = (CollatableString)nbObjectHash.get(s);

					if (cs == null) {
						nbObjectHash.put(s, (cs = new CollatableString(s)));
					}

					columnVectors[COL_ID_5_CH_MediaID].addElement(cs);

					s = tokens.nextToken();

					cs = (CollatableString)nbObjectHash.get(s);

					if (cs == null) {
						nbObjectHash.put(s, (cs = new CollatableString(s)));
					}

					columnVectors[COL_ID_5_CH_ContainerID].addElement(cs);

					columnVectors[COL_ID_5_CH_ExpirationDate].addElement(new Date(Long.parseLong(tokens.nextToken())*1000));
					columnVectors[COL_ID_5_CH_Images].addElement(new Integer(tokens.nextToken()));
					columnVectors[COL_ID_5_CH_Kilobytes].addElement(new Long(tokens.nextToken()));
				} catch (Exception e) {
					handleParseException(e, results[i]);
				}
			}
		}
	}

	/**
	 * Same layout as the pick list, except the slot comes first and the media ID second. The slot
	 * must parse as an integer, or the line goes to handleParseException.
	 */
	private void processDistListVault(ServerRequestPacket srp) {
		String result[] = srp.dataFromServer;
		if (result.length <= 0 || result[0].equals(ERROR_No_Report_Available)) {
		} else {
			dataModel.clearData();
			columnVectors = dataModel.getDataVector();

			debugPrint("Number of rows " + result.length);
			for (int i = 0; i < result.length; i++) {
				if (result[i].length() > 0) {
					try {
						CollatableString cs;
						StringTokenizer tokens = new StringTokenizer(result[i]);

						String s = tokens.nextToken();
						if (s.equals("CONTAINER")) {
							processContainerDistListVault(result);
							break;
						} else if (s.equals("TOTALS")) {
							int index = 0;
							Object oa[] = new Object[6];

							if (result[i + 5].startsWith("Image")) {
								// For All Media reports - more columns
								oa[5] = new Integer(result[i + 6]);
								index = 2;
							} else {
								oa[5] = null;
							}

							oa[1] = new Integer(result[i += 2]);
							oa[0] = new Long(result[i += 2]);
							oa[3] = new Integer(result[i += 2 + index]);
							oa[2] = new Long(result[i += 2]);
							oa[4] = new Integer(result[i += 2]);

							if (oa[5] == null) {
								setFooterText
									(Util.format(FMT_FTR_VltOutgoing, oa));
							} else {
								setFooterText
									(Util.format(FMT_FTR_VltOutgoing_All_Media, oa));
							}

							break;
						}

						// s has already been checked against CONTAINER and TOTALS. Any other first
						// token is taken to be the slot.
						columnVectors[COL_ID_2_CH_Slot].addElement(new Integer(s));

						String ss = tokens.nextToken();

						cs = (CollatableString)nbObjectHash.get(ss);

						if (cs == null) {
							nbObjectHash.put(ss, (cs = new CollatableString(ss)));
						}

						columnVectors[COL_ID_2_CH_MediaID].addElement(cs);
						if (releaseNumber < 500000) {
							//skip extra field sent by older releases
							tokens.nextToken();
						}
						columnVectors[COL_ID_2_CH_ExpirationDate].addElement(new
																					   Date(Long.parseLong(tokens.nextToken())*1000));
						columnVectors[COL_ID_2_CH_Images].addElement(new Integer(tokens.nextToken()));
						columnVectors[COL_ID_2_CH_Kilobytes].addElement(new Long(tokens.nextToken()));
					} catch (Exception e) {
						handleParseException(e, result[i]);
					}
				}
			}
		}
	}

	/**
	 * Container distribution list. Rows are only the container ID and return date. The totals may
	 * be followed by a missing-image count that decides the footer.
	 */
	private void processContainerDistListVault(String results[]) {
		setDataModel(modelContDistListVault);
		setColumnRenderer(COL_ID_6_CH_ReturnDate, dateRenderer);

		dataModel.clearData();
		columnVectors = dataModel.getDataVector();

		for (int i = 0; i < results.length; i++) {
			if (results[i].length() > 0) {
				try {
					CollatableString cs;
					StringTokenizer tokens = new StringTokenizer(results[i]);

					String s = tokens.nextToken();

					if (s.equals("CONTAINER")) {
						continue;
					} else if (s.equals("TOTALS")) {
						int index = 0;
						// oa[7] is only filled when a missing-image count is present. Otherwise it
						// stays null for the formats that do not use it.
						Object oa[] = new Object[8];
						oa[7] = null;

						if (results[i + 7].startsWith("Image")) {
							// For All Media reports - more columns
							oa[6] = new Integer(results[i + 8]);
							index = 2;
						} else {
							oa[6] = null;
						}

						oa[1] = new Integer(results[i += 2]);
						oa[2] = new Integer(results[i += 2]);

						oa[0] = new Long(results[i += 2]);
						oa[4] = new Integer(results[i += 2 + index]);
						oa[3] = new Long(results[i += 2]);
						oa[5] = new Integer(results[i += 2]);

						// After the last totals value, i is moved on by 2 to where the
						// missing-image count would be.
						i += 2;
						// When that count exists, it chooses the footer whatever oa[6] holds. Only
						// without it do the plain and All-Media formats apply.
						if (i < results.length) {
							Integer missingImages = new Integer(results[i]);
							// A count of -1 selects the no-warning format. Any other value is
							// passed as oa[7] to the warning format.
							if (missingImages.intValue() == -1)
								setFooterText
									(Util.format(FMT_FTR_VltContOutgoingWithNoneWarningAllMedia, oa));
							else {
								oa[7] = missingImages;
								setFooterText
									(Util.format(FMT_FTR_VltContOutgoingWithWarningAllMedia, oa));
							}
						} else if (oa[6] == null) {
							setFooterText
								(Util.format(FMT_FTR_VltContOutgoing, oa));
						} else {
							setFooterText
								(Util.format(FMT_FTR_VltContOutgoing_All_Media, oa));
						}
						break;
					}

					cs = (CollatableString)nbObjectHash.get(s);

					if (cs == null) {
						nbObjectHash.put(s, (cs = new CollatableString(s)));
					}

					columnVectors[COL_ID_6_CH_ContainerID].addElement(cs);
					columnVectors[COL_ID_6_CH_ReturnDate].addElement(new Date(Long.parseLong(tokens.nextToken())*1000));
				} catch (Exception e) {
					handleParseException(e, results[i]);
				}
			}
		}
	}

	/**
	 * A media line (slot first) is held in fields, and each following IMG line emits one row that
	 * repeats those media values. A media line with no IMG lines is emitted as one row with null
	 * image columns, once the next media line or TOTALS shows that no images followed.
	 */
	private void processDtlDistListVault(ServerRequestPacket srp) {
		String result[] = srp.dataFromServer;
		if (result.length <= 0 || result[0].equals(ERROR_No_Report_Available)) {
		} else {
			dataModel.clearData();
			columnVectors = dataModel.getDataVector();

			// This is true while a media line has been read but no IMG row has yet written its
			// values out.
			boolean partialEntry = false;

			debugPrint("Number of rows " + result.length);
			for (int i = 0; i < result.length; i++) {
				if (result[i].length() > 0) {
					try {
						CollatableString cs;
						StringTokenizer tokens = new StringTokenizer(result[i]);

						String s = tokens.nextToken();
						if (s.equals("CONTAINER")) {
							processContainerDtlDistListVault(result);
							break;
						} else if (s.equals("TOTALS")) {
							// The last media line before the totals may still be waiting for
							// output. It is written here before the footer.
							if (partialEntry) {
								addPartialEntry(2);
							}

							int index = 0;
							Object oa[] = new Object[6];

							if (result[i + 5].startsWith("Image")) {
								// For All Media reports - more columns
								oa[5] = new Integer(result[i + 6]);
								index = 2;
							} else {
								oa[5] = null;
							}

							oa[1] = new Integer(result[i += 2]);
							oa[0] = new Long(result[i += 2]);
							oa[3] = new Integer(result[i += 2 + index]);
							oa[2] = new Long(result[i += 2]);
							oa[4] = new Integer(result[i += 2]);

							if (oa[5] == null) {
								setFooterText
									(Util.format(FMT_FTR_VltOutgoing, oa));
							} else {
								setFooterText
									(Util.format(FMT_FTR_VltOutgoing_All_Media, oa));
							}

							break;
						} else if (s.equals("IMG")) {
							partialEntry = false;
							// The held media values are written first. Every column vector then
							// gains exactly one element for this row, which keeps the columns the
							// same length.
							addHeaderValues(2);

							String ss = tokens.nextToken();

							cs = (CollatableString)hostsHash.get(ss);

							if (cs == null) {
								hostsHash.put(ss, (cs = new CollatableString(ss)));
							}

							columnVectors[COL_ID_3_CH_Client].addElement(cs);

							ss = tokens.nextToken();
							cs = (CollatableString)nbObjectHash.get(ss);

							if (cs == null) {
								nbObjectHash.put(ss, (cs = new CollatableString(ss)));
							}

							columnVectors[COL_ID_3_CH_Policy].addElement(cs);

							ss = tokens.nextToken();
							cs = (CollatableString)nbObjectHash.get(ss);

							if (cs == null) {
								nbObjectHash.put(ss, (cs = new CollatableString(ss)));
							}

							columnVectors[COL_ID_3_CH_Schedule].addElement(cs);

							columnVectors[COL_ID_3_CH_ClKilobytes].addElement(new Long(tokens.nextToken()));
							columnVectors[COL_ID_3_CH_BackupTime].addElement(new Date(Long.parseLong(tokens.nextToken())*1000));
							columnVectors[COL_ID_3_CH_BackupID].addElement(new CollatableString(tokens.nextToken()));

							ss = tokens.nextToken();
							cs = (CollatableString)nbObjectHash.get(ss);

							if (cs == null) {
								nbObjectHash.put(ss, (cs = new CollatableString(ss)));
							}

							columnVectors[COL_ID_3_CH_Partial].addElement(cs);
						} else {
							if (partialEntry) {
								addPartialEntry(2);
							}

							// A new media line replaces the held values. That is why the waiting
							// partial row above has to be written first.
							partialEntry = true;

							slot = new Integer(s);

							String ss = tokens.nextToken();
							cs = (CollatableString)nbObjectHash.get(ss);

							if (cs == null) {
								nbObjectHash.put(ss, (cs = new CollatableString(ss)));
							}

							mediaID = cs;

							if (releaseNumber < 500000) {
								//skip extra field sent by older releases
								tokens.nextToken();
							}
							expirationDate = new Date(Long.parseLong(tokens.nextToken())*1000);
							images = new Integer(tokens.nextToken());
							kilobytes = new Long(tokens.nextToken());
						}
					} catch (Exception e) {
						handleParseException(e, result[i]);
					}
				}
			}
		}
	}

	/**
	 * Container form of the detailed list. The container ID takes the place of the slot, and the
	 * media line has no release-dependent skip. Rows are built the same way as in the media form.
	 */
	private void processContainerDtlDistListVault(String results[]) {
		setDataModel(modelContDtlDistListVault);
		setColumnRenderer(COL_ID_7_CH_ExpirationDate, dateRenderer);

		dataModel.clearData();
		columnVectors = dataModel.getDataVector();

		boolean partialEntry = false;

		for (int i = 0; i < results.length; i++) {
			if (results[i].length() > 0) {
				try {
					CollatableString cs;
					StringTokenizer tokens = new StringTokenizer(results[i]);

					String s = tokens.nextToken();

					if (s.equals("CONTAINER")) {
						continue;
					} else if (s.equals("TOTALS")) {
						if (partialEntry) {
							addContPartialEntry(2);
						}

						int index = 0;
						Object oa[] = new Object[7];

						if (results[i + 7].startsWith("Image")) {
							// For All Media reports - more columns
							oa[6] = new Integer(results[i + 8]);
							index = 2;
						} else {
							oa[6] = null;
						}

						oa[1] = new Integer(results[i += 2]);
						oa[2] = new Integer(results[i += 2]);

						oa[0] = new Long(results[i += 2]);
						oa[4] = new Integer(results[i += 2 + index]);
						oa[3] = new Long(results[i += 2]);
						oa[5] = new Integer(results[i += 2]);

						if (oa[6] == null) {
							setFooterText
								(Util.format(FMT_FTR_VltContOutgoing, oa));
						} else {
							setFooterText
								(Util.format(FMT_FTR_VltContOutgoing_All_Media, oa));
						}

						break;
					} else if (s.equals("IMG")) {
						partialEntry = false;
						addContHeaderValues(2);

						String ss = tokens.nextToken();

						cs = (CollatableString)hostsHash.get(ss);

						if (cs == null) {
							hostsHash.put(ss, (cs = new CollatableString(ss)));
						}

						columnVectors[COL_ID_7_CH_Client].addElement(cs);

						ss = tokens.nextToken();
						cs = (CollatableString)nbObjectHash.get(ss);

						if (cs == null) {
							nbObjectHash.put(ss, (cs = new CollatableString(ss)));
						}

						columnVectors[COL_ID_7_CH_Policy].addElement(cs);

						ss = tokens.nextToken();
						cs = (CollatableString)nbObjectHash.get(ss);

						if (cs == null) {
							nbObjectHash.put(ss, (cs = new CollatableString(ss)));
						}

						columnVectors[COL_ID_7_CH_Schedule].addElement(cs);

						columnVectors[COL_ID_7_CH_ClKilobytes].addElement(new Long(tokens.nextToken()));
						columnVectors[COL_ID_7_CH_BackupTime].addElement(new Date(Long.parseLong(tokens.nextToken())*1000));
						columnVectors[COL_ID_7_CH_BackupID].addElement(new CollatableString(tokens.nextToken()));

						ss = tokens.nextToken();
						cs = (CollatableString)nbObjectHash.get(ss);

						if (cs == null) {
							nbObjectHash.put(ss, (cs = new CollatableString(ss)));
						}

						columnVectors[COL_ID_7_CH_Partial].addElement(cs);
					} else {
						if (partialEntry) {
							addContPartialEntry(2);
						}

						partialEntry = true;

						cs = (CollatableString)nbObjectHash.get(s);

						if (cs == null) {
							nbObjectHash.put(s, (cs = new CollatableString(s)));
						}

						containerID = cs;

						String ss = tokens.nextToken();
						cs = (CollatableString)nbObjectHash.get(ss);

						if (cs == null) {
							nbObjectHash.put(ss, (cs = new CollatableString(ss)));
						}

						mediaID = cs;

						expirationDate = new Date(Long.parseLong(tokens.nextToken())*1000);
						images = new Integer(tokens.nextToken());
						kilobytes = new Long(tokens.nextToken());
					}
				} catch (Exception e) {
					handleParseException(e, results[i]);
				}
			}
		}
	}

	private void processSummDistListVault(ServerRequestPacket srp) {
		String result[] = srp.dataFromServer;
		if (result.length <= 0 || result[0].equals(ERROR_No_Report_Available)) {
		} else {
			dataModel.clearData();
			columnVectors = dataModel.getDataVector();

			boolean partialEntry = false;

			debugPrint("Number of rows " + result.length);
			for (int i = 0; i < result.length; i++) {
				if (result[i].length() > 0) {
					try {
						CollatableString cs;
						StringTokenizer tokens = new StringTokenizer(result[i]);

						String s = tokens.nextToken();
						if (s.equals("CONTAINER")) {
							processContainerSummDistListVault(result);
							break;
						} else if (s.equals("TOTALS")) {
							if (partialEntry) {
								addPartialEntry(3);
							}

							int index = 0;
							Object oa[] = new Object[6];

							if (result[i + 5].startsWith("Image")) {
								// For All Media reports - more columns
								oa[5] = new Integer(result[i + 6]);
								index = 2;
							} else {
								oa[5] = null;
							}

							oa[1] = new Integer(result[i += 2]);
							oa[0] = new Long(result[i += 2]);
							oa[3] = new Integer(result[i += 2 + index]);
							oa[2] = new Long(result[i += 2]);
							oa[4] = new Integer(result[i += 2]);

							if (oa[5] == null) {
								setFooterText
									(Util.format(FMT_FTR_VltOutgoing, oa));
							} else {
								setFooterText
									(Util.format(FMT_FTR_VltOutgoing_All_Media, oa));
							}

							break;
						} else if (s.equals("IMG")) {
							partialEntry = false;
							addHeaderValues(3);

							String ss = tokens.nextToken();

							cs = (CollatableString)hostsHash.get(ss);

							if (cs == null) {
								hostsHash.put(ss, (cs = new CollatableString(ss)));
							}

							columnVectors[COL_ID_4_CH_Client].addElement(cs);

							ss = tokens.nextToken();
							cs = (CollatableString)nbObjectHash.get(ss);

							if (cs == null) {
								nbObjectHash.put(ss, (cs = new CollatableString(ss)));
							}

							columnVectors[COL_ID_4_CH_Policy].addElement(cs);

							ss = tokens.nextToken();
							cs = (CollatableString)nbObjectHash.get(ss);

							if (cs == null) {
								nbObjectHash.put(ss, (cs = new CollatableString(ss)));
							}

							columnVectors[COL_ID_4_CH_Schedule].addElement(cs);

							columnVectors[COL_ID_4_CH_BackupTime].addElement(new Date(Long.parseLong(tokens.nextToken())*1000));
						} else {
							if (partialEntry) {
								addPartialEntry(3);
							}

							partialEntry = true;

							slot = new Integer(s);

							String ss = tokens.nextToken();
							cs = (CollatableString)nbObjectHash.get(ss);

							if (cs == null) {
								nbObjectHash.put(ss, (cs = new CollatableString(ss)));
							}

							mediaID = cs;

							if (releaseNumber < 500000) {
								//skip extra field sent by older releases
								tokens.nextToken();
							}
							expirationDate = new Date(Long.parseLong(tokens.nextToken())*1000);
							images = new Integer(tokens.nextToken());
							kilobytes = new Long(tokens.nextToken());
						}
					} catch (Exception e) {
						handleParseException(e, result[i]);
					}
				}
			}
		}
	}

	private void processContainerSummDistListVault(String results[]) {
		setDataModel(modelContSummDistListVault);
		setColumnRenderer(COL_ID_8_CH_ExpirationDate, dateRenderer);

		dataModel.clearData();
		columnVectors = dataModel.getDataVector();

		boolean partialEntry = false;

		for (int i = 0; i < results.length; i++) {
			if (results[i].length() > 0) {
				try {
					CollatableString cs;
					StringTokenizer tokens = new StringTokenizer(results[i]);

					String s = tokens.nextToken();

					if (s.equals("CONTAINER")) {
						continue;
					} else if (s.equals("TOTALS")) {
						if (partialEntry) {
							addContPartialEntry(3);
						}

						int index = 0;
						Object oa[] = new Object[7];

						if (results[i + 7].startsWith("Image")) {
							// For All Media reports - more columns
							oa[6] = new Integer(results[i + 8]);
							index = 2;
						} else {
							oa[6] = null;
						}

						oa[1] = new Integer(results[i += 2]);
						oa[2] = new Integer(results[i += 2]);

						oa[0] = new Long(results[i += 2]);
						oa[4] = new Integer(results[i += 2 + index]);
						oa[3] = new Long(results[i += 2]);
						oa[5] = new Integer(results[i += 2]);

						if (oa[6] == null) {
							setFooterText
								(Util.format(FMT_FTR_VltContOutgoing, oa));
						} else {
							setFooterText
								(Util.format(FMT_FTR_VltContOutgoing_All_Media, oa));
						}

						break;
					} else if (s.equals("IMG")) {
						partialEntry = false;
						addContHeaderValues(3);

						String ss = tokens.nextToken();

						cs = (CollatableString)hostsHash.get(ss);

						if (cs == null) {
							hostsHash.put(ss, (cs = new CollatableString(ss)));
						}

						columnVectors[COL_ID_8_CH_Client].addElement(cs);

						ss = tokens.nextToken();
						cs = (CollatableString)nbObjectHash.get(ss);

						if (cs == null) {
							nbObjectHash.put(ss, (cs = new CollatableString(ss)));
						}

						columnVectors[COL_ID_8_CH_Policy].addElement(cs);

						ss = tokens.nextToken();
						cs = (CollatableString)nbObjectHash.get(ss);

						if (cs == null) {
							nbObjectHash.put(ss, (cs = new CollatableString(ss)));
						}

						columnVectors[COL_ID_8_CH_Schedule].addElement(cs);

						columnVectors[COL_ID_8_CH_BackupTime].addElement(new Date(Long.parseLong(tokens.nextToken())*1000));
					} else {
						if (partialEntry) {
							addContPartialEntry(3);
						}

						partialEntry = true;

						cs = (CollatableString)nbObjectHash.get(s);

						if (cs == null) {
							nbObjectHash.put(s, (cs = new CollatableString(s)));
						}

						containerID = cs;

						String ss = tokens.nextToken();
						cs = (CollatableString)nbObjectHash.get(ss);

						if (cs == null) {
							nbObjectHash.put(ss, (cs = new CollatableString(ss)));
						}

						mediaID = cs;

						expirationDate = new Date(Long.parseLong(tokens.nextToken())*1000);
						images = new Integer(tokens.nextToken());
						kilobytes = new Long(tokens.nextToken());
					}
				} catch (Exception e) {
					handleParseException(e, results[i]);
				}
			}
		}
	}

	// repType 2: detailed distribution list, 3: summary distribution list
	private void addPartialEntry(int repType) {
		// Writes the held media values, then one null per image column. The row then spans every
		// column of the model, as an IMG row would.
		addHeaderValues(repType);

		if (repType == 2) {
			columnVectors[COL_ID_3_CH_Client].addElement(null);
			columnVectors[COL_ID_3_CH_Policy].addElement(null);
			columnVectors[COL_ID_3_CH_Schedule].addElement(null);
			columnVectors[COL_ID_3_CH_ClKilobytes].addElement(null);
			columnVectors[COL_ID_3_CH_BackupTime].addElement(null);
			columnVectors[COL_ID_3_CH_BackupID].addElement(null);
			columnVectors[COL_ID_3_CH_Partial].addElement(null);
		} else if (repType == 3) {
			columnVectors[COL_ID_4_CH_Client].addElement(null);
			columnVectors[COL_ID_4_CH_Policy].addElement(null);
			columnVectors[COL_ID_4_CH_Schedule].addElement(null);
			columnVectors[COL_ID_4_CH_BackupTime].addElement(null);
		}
	}

	/**
	 * repType 2 writes into the detailed model's columns and 3 into the summary model's. Any other
	 * value adds nothing.
	 */
	private void addHeaderValues(int repType) {
		if (repType == 2) {
			columnVectors[COL_ID_3_CH_Slot].addElement(slot);
			columnVectors[COL_ID_3_CH_MediaID].addElement(mediaID);
			columnVectors[COL_ID_3_CH_ExpirationDate].addElement(expirationDate);
			columnVectors[COL_ID_3_CH_Images].addElement(images);
			columnVectors[COL_ID_3_CH_Kilobytes].addElement(kilobytes);
		} else if (repType == 3) {
			columnVectors[COL_ID_4_CH_Slot].addElement(slot);
			columnVectors[COL_ID_4_CH_MediaID].addElement(mediaID);
			columnVectors[COL_ID_4_CH_ExpirationDate].addElement(expirationDate);
			columnVectors[COL_ID_4_CH_Images].addElement(images);
			columnVectors[COL_ID_4_CH_Kilobytes].addElement(kilobytes);
		}
	}

	/**
	 * Container counterpart of addPartialEntry. It writes into the column layout of group 7 or 8
	 * instead of 3 or 4.
	 */
	private void addContPartialEntry(int repType) {
		addContHeaderValues(repType);

		if (repType == 2) {
			columnVectors[COL_ID_7_CH_Client].addElement(null);
			columnVectors[COL_ID_7_CH_Policy].addElement(null);
			columnVectors[COL_ID_7_CH_Schedule].addElement(null);
			columnVectors[COL_ID_7_CH_ClKilobytes].addElement(null);
			columnVectors[COL_ID_7_CH_BackupTime].addElement(null);
			columnVectors[COL_ID_7_CH_BackupID].addElement(null);
			columnVectors[COL_ID_7_CH_Partial].addElement(null);
		} else if (repType == 3) {
			columnVectors[COL_ID_8_CH_Client].addElement(null);
			columnVectors[COL_ID_8_CH_Policy].addElement(null);
			columnVectors[COL_ID_8_CH_Schedule].addElement(null);
			columnVectors[COL_ID_8_CH_BackupTime].addElement(null);
		}
	}

	/**
	 * Writes the held container ID where the media form writes the slot. The other header values
	 * go into the same positions, 1 to 4.
	 */
	private void addContHeaderValues(int repType) {
		if (repType == 2) {
			columnVectors[COL_ID_7_CH_ContainerID].addElement(containerID);
			columnVectors[COL_ID_7_CH_MediaID].addElement(mediaID);
			columnVectors[COL_ID_7_CH_ExpirationDate].addElement(expirationDate);
			columnVectors[COL_ID_7_CH_Images].addElement(images);
			columnVectors[COL_ID_7_CH_Kilobytes].addElement(kilobytes);
		} else if (repType == 3) {
			columnVectors[COL_ID_8_CH_ContainerID].addElement(containerID);
			columnVectors[COL_ID_8_CH_MediaID].addElement(mediaID);
			columnVectors[COL_ID_8_CH_ExpirationDate].addElement(expirationDate);
			columnVectors[COL_ID_8_CH_Images].addElement(images);
			columnVectors[COL_ID_8_CH_Kilobytes].addElement(kilobytes);
		}
	}
}
