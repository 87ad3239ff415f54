package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Util;

// -- Vault ---------------------------------
//	Report #13 -- Picking List and Distribution List Reports
// -- EndHeader -----------------------------

public class RepVltIncoming extends ReportPaneTemplate implements ReportsConstants, LocalizedConstants {

	private static final String[] colNamesPickListVault = { 
		LocalizedConstants.CH_MediaID,
		LocalizedConstants.CH_Slot,
		LocalizedConstants.CH_LastMNTDate,
		LocalizedConstants.CH_LastSID,
		LocalizedConstants.CH_RequestedDate,
		LocalizedConstants.CH_Density
	};	

	/**
	 * Each entry is the class of the column name at the same index, so the paired arrays must keep
	 * the same length and order.
	 */
	private static final Class [] colClassesPickListVault = {
		Object.class,
		Number.class,
		Date.class,
		Number.class,
		Date.class,
		Object.class
	};
	
    //-------------------------------------------------

 	private static final String[] colNamesContPickListVault = { 
		LocalizedConstants.CH_ContainerID,
		LocalizedConstants.CH_ReturnDate
	};	


	private static final Class [] colClassesContPickListVault = {
		Object.class,
		Date.class,
	};
	
    //-------------------------------------------------

 	private static final String[] colNamesDistListRobot = { 
		LocalizedConstants.CH_Slot,
		LocalizedConstants.CH_MediaID,
		LocalizedConstants.CH_LastMNTDate,
		LocalizedConstants.CH_LastSID,
		LocalizedConstants.CH_RequestedDate,
		LocalizedConstants.CH_Density
	};	


	private static final Class [] colClassesDistListRobot = {
		Number.class,
		Object.class,
		Date.class,
			Number.class,
		Date.class,
		Object.class
	};
	
    //-------------------------------------------------

 	private static final String[] colNamesContDistListRobot = { 
		LocalizedConstants.CH_ContainerID,
		LocalizedConstants.CH_ReturnDate,
		LocalizedConstants.CH_MediaID,
		LocalizedConstants.CH_RobotNumber,
		LocalizedConstants.CH_RequestedDate,
		LocalizedConstants.CH_LastSID
	};	


	private static final Class [] colClassesContDistListRobot = {
		Object.class,
		Date.class,
		Object.class,
		Number.class,
		Date.class,
		Number.class
	};
	
	
	// These must be the same order as the column names
	private static final int COL_ID_1_CH_MediaID = 0;
	private static final int COL_ID_1_CH_Slot = 1;
	private static final int COL_ID_1_CH_LastMNTDate = 2;
	private static final int COL_ID_1_CH_LastSID = 3;
	private static final int COL_ID_1_CH_RequestedDate = 4;
	private static final int COL_ID_1_CH_Density = 5;
	
	/**
	 * Prefix 3 indexes the container picking-list columns, 2 the robot distribution list and 4 the
	 * container distribution list.
	 */
	private static final int COL_ID_3_CH_ContainerID = 0;
	private static final int COL_ID_3_CH_ReturnDate = 1;
	
	private static final int COL_ID_2_CH_Slot = 0;
	private static final int COL_ID_2_CH_MediaID = 1;
	private static final int COL_ID_2_CH_LastMNTDate = 2;
	private static final int COL_ID_2_CH_LastSID = 3;
	private static final int COL_ID_2_CH_RequestedDate = 4;
	private static final int COL_ID_2_CH_Density = 5;


	private static final int COL_ID_4_CH_ContainerID = 0;
	private static final int COL_ID_4_CH_ReturnDate = 1;
	private static final int COL_ID_4_CH_MediaID = 2;
	private static final int COL_ID_4_CH_RobotNumber = 3;
	private static final int COL_ID_4_CH_RequestedDate = 4;
	private static final int COL_ID_4_CH_LastSID = 5;




	// Data Containers

	private Vector[] columnVectors;

	// Report Models

	private BasicReportModel modelPickListVault;
	private BasicReportModel modelDistListRobot;

	private BasicReportModel modelContPickListVault;
	private BasicReportModel modelContDistListRobot;

	//--- Renderer

	private VltDateTimeRenderer dateRenderer;

	// Container Data

	private CollatableString containerID;
	/**
	 * These hold the last container row seen by processContainerDistListRobot until a MED row or a
	 * partial entry uses them.
	 */
	private Date returnDate;

	private VltQueryPane vltQueryPane;

	/****************************************
	 *
	 * PUBLIC METHODS
	 *
	 ****************************************/
	public RepVltIncoming(ReportsManager mgr) {
		super(mgr);
		who = "rpt2.RepVltIncoming -> ";

		modelPickListVault = new BasicReportModel(colNamesPickListVault, colClassesPickListVault, "RepVltPickListVault");
		modelContPickListVault = new BasicReportModel(colNamesContPickListVault, colClassesContPickListVault, "RepVltContPickListVault");

		modelDistListRobot = new BasicReportModel(colNamesDistListRobot, colClassesDistListRobot, "RepVltDistListRobot");
		modelContDistListRobot = new BasicReportModel(colNamesContDistListRobot, colClassesContDistListRobot, "RepVltContDistListRobot");

		// The picking list model is shown until preRunReport or a CONTAINER row switches it.
		setDataModel(modelPickListVault);

		dateRenderer = new VltDateTimeRenderer();

		return;
	}

	//************************************************************************
	//*** Override methods of base class
	//************************************************************************

	/*********************************
	  * Role: Override Base Class method we return the correct title based on the report type
	  * 	  
	  *********************************/
  	protected String getReportTitle() {
	    String title = ((VltQueryPane)qp).getRunReportString();
		// A null run string falls back to the picking list title.
		if(title == null) {
		    return LocalizedConstants.LB_PickListVault;
		} else {		
			return title;
		}
	}


	protected QueryPaneTemplate createQueryPane() {
		vltQueryPane = new VltQueryPane(this, reportsManager, getReportID());
		return vltQueryPane;
	}


	/*********************************
	 * Role: Override Base Class method to set title
	 *	  Also to set columns for Date Time Renderer
	 * 	  
	 *********************************/
	protected boolean preRunReport() {
		setTableTitle(getReportTitle());

		// Indexes other than 0 and 1 leave the current model and renderers unchanged. Renderers
		// are reset first so the date columns of the previous model do not carry over.
		switch( ((VltQueryPane)qp).getRunReportIndex()) {

		case 0: //Picking List Vault

			setDataModel(modelPickListVault);
			resetColumnRenderer();
			setColumnRenderer( COL_ID_1_CH_LastMNTDate, dateRenderer );
			setColumnRenderer( COL_ID_1_CH_RequestedDate, dateRenderer );
			break;

		case 1: //Distribution List Robot

			setDataModel(modelDistListRobot);
			resetColumnRenderer();
			setColumnRenderer( COL_ID_2_CH_LastMNTDate, dateRenderer );
			setColumnRenderer( COL_ID_2_CH_RequestedDate, dateRenderer );
			break;
		}

		return true;
	}


	/*********************************
	 * Role: Override to return the ID of this report
	 ********************************/
  	protected int getReportID() {
		// Matches report #13 in the file header.
		return 13;
	}

	/*********************************
	  * Role: Override we build the command line. We get all the query parameters from our query pane
	  * */
  	protected String getReportCommand() {
		StringBuffer cmd = new StringBuffer();
		String vltCmdFile;

		// Releases numbered 500000 and up run vltrun; older ones run vltcore.
		if (reportsManager.getNBUReleaseNumber() >= 500000) {
		    vltCmdFile = "vltrun\\\" -profile ";
		} else {
		    vltCmdFile = "vltcore\\\" -profile ";
		}
		
		cmd.append("\"").append(reportsManager.getAdminCmdPath())
		   .append("bprsh\" ").append(reportsManager.getServerName());
		// The escaped quotes around the binary path keep a path with spaces as one token inside
		// the outer quoted command.
		cmd.append(" \"")
		   .append("\\\"")
		   .append(reportsManager.getRDM().getTargetBinPath(false))
		   .append(vltCmdFile)
		   .append(vltQueryPane.getRunTriplet())
		   .append(" -dup_id ")
		   .append(vltQueryPane.getRunSession())
		   .append(" -function report -command ");

		// The command chosen here must match the parser chosen in processResults for the same
		// index; other indexes add no command name.
		switch(vltQueryPane.getRunReportIndex()) {         
			
			
		     case 0:	// Picking List Vault
			 cmd.append("picking_vault_ff");
			 break;
			 
		     case 1:	// Distribution Robot			
			 cmd.append("dist_library_ff");
			break;			 
		}
		
		return cmd.toString();
	}



	/****************************************
		* Role: Process the raw data returned from the SERVER
		*	  by letting the appropriate method handle
		*     the processing for the selected report. 
	****************************************/
	protected void processResults(ServerRequestPacket packet) {

		//Data
		switch(vltQueryPane.getRunReportIndex()) {         

	     case 0:	// Picking List Vault
			processPickListVault(packet);
			break;

		 case 1:	// Distribution Robot			
			processDistListRobot(packet);
			break;			 
		}

		return;
	}


	//********************************************************************
	//*** Handle Data Processing
	//********************************************************************

	/****************************************
    *  Method: processPickListVault
	*
	*  Role: Process the raw data retreived from the server. The server
	*		 returns data as List of Strings, let's extract the data from the
	*        Strings and display them in our Data Model. 
	*
	*		 Picking List Vault
	****************************************/
	private void processPickListVault(ServerRequestPacket packet) {
		
		// Rows are whitespace-separated tokens: slot, media ID, last mount seconds, last SID,
		// requested seconds and density. A CONTAINER row hands the whole result to the container
		// parser, and a TOTALS row ends parsing.
		String[] serverResults = packet.dataFromServer;
		
		// An empty result or a no-report message returns before clearData, so the table keeps
		// whatever it held before.
		if((serverResults.length <= 0) || 
		   (serverResults[0].equals(LocalizedConstants.ERROR_No_Report_Available))) {
			return;
		}
		
		dataModel.clearData();
		
		// get a refernce to our data container
		columnVectors = dataModel.getDataVector();
		
		int rows = serverResults.length;
		debugPrint( "Number of rows " + rows);
		
		Integer ms, er;
		
		for(int ii=0; ii < rows; ++ii) {
			
			if(serverResults[ii].length() <= 0) {
				continue;
			}
			
			try {
				StringTokenizer st = new StringTokenizer( serverResults[ii] );
				
				// First element tells what type of row it is
				// TOTALS or CONTAINER
				
				String cont = st.nextToken();
				// The container parser rescans from the first row under its own model, so nothing
				// after this row is parsed here.
				if(cont.equals("CONTAINER")) {
					processContainerPickListVault(serverResults);
					return;
				}
				
				// The footer count sits two rows below TOTALS. A missing row or a non-number there
				// is caught below and passed to handleParseException.
				if(cont.equals("TOTALS")) {
					
					// the total is two rows further down
					Integer num = Integer.valueOf(serverResults[ii+2]);
					
					setFooterText(Util.format( LocalizedConstants.FMT_FTR_VltIncoming, num));
					return;
				}
				
				//Slot
				ms = Integer.valueOf(cont);
				columnVectors[COL_ID_1_CH_Slot].add(ms);
				
				//Media ID
				String media = st.nextToken();

				// Shared cache, so equal media strings map to one CollatableString instance.
				CollatableString media_cs = (CollatableString) ReportPaneTemplate.nbObjectHash.get(media);
				if(media_cs == null) {
					media_cs = new CollatableString(media);
					ReportPaneTemplate.nbObjectHash.put(media, media_cs);
				}
				columnVectors[COL_ID_1_CH_MediaID].add(media_cs);
				
				
				
				//Last Mount Date
				Long last_msl = Long.valueOf(st.nextToken());
				// The server sends seconds and Date takes milliseconds, so 86400 becomes 86400000.
				// The multiply is done in long to avoid int overflow.
				long latms = last_msl.longValue() * 1000L;
				Date last_ms = new Date(latms);
				columnVectors[COL_ID_1_CH_LastMNTDate].add(last_ms);

				//Last SID
				er = Integer.valueOf(st.nextToken());
				columnVectors[COL_ID_1_CH_LastSID].add(er);
				
				//GMT Requested Date
				Long next_ms = Long.valueOf(st.nextToken());
			
				long netms = next_ms.longValue() * 1000L;
				Date next_date = new Date(netms);
				columnVectors[COL_ID_1_CH_RequestedDate].add(next_date);
				
				//Density
			    String den = st.nextToken();
				columnVectors[COL_ID_1_CH_Density].add(ReportsManager.getDensity(den));
				
			
			} catch(Exception e) {
				// A bad row is reported and skipped; later rows are still parsed.
				handleParseException(e, serverResults[ii]);
			}
			
		}
		
	}

	/****************************************
		* Role: Process the raw data returned from the SERVER
		*       This processes the data for a new Model
		*		we need a Model for the Container
	****************************************/
	private void processContainerPickListVault(String[] serverResults) {

		// Switches to the container model before clearing, so clearData empties that model and not
		// the picking list.
		setDataModel(modelContPickListVault);
		resetColumnRenderer();
		setColumnRenderer( COL_ID_3_CH_ReturnDate, dateRenderer );

		dataModel.clearData();

		// get a reference to our data container
		columnVectors = dataModel.getDataVector();

		int rows = serverResults.length;

		for(int ii=0; ii < rows; ++ii) {
			
			if(serverResults[ii].length() <= 0) {
				continue;
			}

			try {
				StringTokenizer st = new StringTokenizer( serverResults[ii] );

				// First element tells what type of row it is
				// TOTALS or CONTAINER

				String cont = st.nextToken();
				// CONTAINER rows are skipped. Every other row up to TOTALS holds a container ID
				// and return seconds.
				if(cont.equals("CONTAINER")) {
					continue;
				}
				
				if(cont.equals("TOTALS")) {

					// the totals are two and four rows further down
					Integer []args = new Integer[2];
					// The second footer number sits two rows below TOTALS and goes in args[1]; the
					// first sits four rows below and goes in args[0]. If the array is too short,
					// the exception is caught below.
					ii += 2;
					args[1] = Integer.valueOf(serverResults[ii]);
					ii += 2;
					args[0] = Integer.valueOf(serverResults[ii]);

					setFooterText(Util.format( LocalizedConstants.FMT_FTR_VltContainerInventory, args));
					return;
				}

				//Container ID
				CollatableString temp = (CollatableString) ReportPaneTemplate.nbObjectHash.get(cont);
				if(temp == null) {
					temp = new CollatableString(cont);
					ReportPaneTemplate.nbObjectHash.put(cont, temp);
				}

				columnVectors[COL_ID_3_CH_ContainerID].add(temp);

				//Return Date
				Long ret_ms = Long.valueOf(st.nextToken());

				long retms = ret_ms.longValue() * 1000L;
				Date ret_date = new Date(retms);
				columnVectors[COL_ID_3_CH_ReturnDate].add(ret_date);

			} catch(Exception e) {
				handleParseException(e, serverResults[ii]);
			}

		}

		return;
	}

	/****************************************
		* Role: Process the raw data returned from the SERVER
	    */
	private void processDistListRobot(ServerRequestPacket packet) {
		
		// Uses the same row layout and CONTAINER/TOTALS handling as processPickListVault, filling
		// the robot distribution columns.
		String[] serverResults = packet.dataFromServer;

		if((serverResults.length <= 0) || 
		   (serverResults[0].equals(LocalizedConstants.ERROR_No_Report_Available))) {
			return;
		}

		dataModel.clearData();

		// get a reference to our data container
		columnVectors = dataModel.getDataVector();

		int rows = serverResults.length;
		debugPrint( "Number of rows " + rows);

		Integer ms, er;

		for(int ii=0; ii < rows; ++ii) {
 
			if(serverResults[ii].length() <= 0) {
				continue;
			}

			try {
				StringTokenizer st = new StringTokenizer( serverResults[ii] );

				// First element tells what type of row it is
				// TOTALS or CONTAINER

				String cont = st.nextToken();
				if(cont.equals("CONTAINER")) {
					processContainerDistListRobot(serverResults);
					return;
				}
				
				if(cont.equals("TOTALS")) {

					// the total is two rows further down
					Integer num = Integer.valueOf(serverResults[ii+2]);

					setFooterText(Util.format( LocalizedConstants.FMT_FTR_VltIncoming, num));

					return;
				}

				//Slot
				ms = Integer.valueOf(cont);
				columnVectors[COL_ID_2_CH_Slot].add(ms);

				//MediaID 
				String media =  st.nextToken();

				CollatableString media_cs = (CollatableString) ReportPaneTemplate.nbObjectHash.get(media);
				if(media_cs == null) {
					media_cs = new CollatableString(media);
					ReportPaneTemplate.nbObjectHash.put(media, media_cs);
				}
				columnVectors[COL_ID_2_CH_MediaID].add(media_cs);

				//last mount date 
				Long last_msl = Long.valueOf(st.nextToken());

				long latms = last_msl.longValue() * 1000L;
				Date last_ms = new Date(latms);
				columnVectors[COL_ID_2_CH_LastMNTDate].add(last_ms);

				//Last SID
				er = Integer.valueOf(st.nextToken());
				columnVectors[COL_ID_2_CH_LastSID].add(er);

				//GMT Requested Date
				Long next_ms = Long.valueOf(st.nextToken());

				long netms = next_ms.longValue() * 1000L;
				Date next_date = new Date(netms);
				columnVectors[COL_ID_2_CH_RequestedDate].add(next_date);

				//Density
			    String den = st.nextToken();
				columnVectors[COL_ID_2_CH_Density].add(ReportsManager.getDensity(den));

			} catch(Exception e) {
				handleParseException(e, serverResults[ii]);
			}

		}

		return;

	}

	/****************************************
		* Role: Process the raw data returned from the SERVER
	    *       This processes the data for a new Model
		*		we need a Model for the Container
	****************************************/
	private void processContainerDistListRobot(String[] serverResults) {

		// This model has two date columns, return date and requested date, so both get the date
		// renderer.
		setDataModel(modelContDistListRobot);
		resetColumnRenderer();
		setColumnRenderer( COL_ID_4_CH_ReturnDate, dateRenderer );
		setColumnRenderer( COL_ID_4_CH_RequestedDate, dateRenderer );

		dataModel.clearData();

		// get a refernce to our data container
		columnVectors = dataModel.getDataVector();

		int rows = serverResults.length;

		// This flag is set to true when we run across Container
		// to tell us that we have not processed a full row of data
		boolean partial = false;

		// Each container row (a CONT prefix or a bare ID) sets containerID and returnDate, and
		// each MED row after it adds one table row repeating those two values. A container with no
		// MED row after it still gets a row, with null media columns, once the next container row
		// or TOTALS arrives.
		for(int ii=0; ii < rows; ++ii) {

			if(serverResults[ii].length() <= 0) {
				continue;
			}

			try {
				StringTokenizer st = new StringTokenizer( serverResults[ii] );

				// First element tells what type of row it is
				// TOTALS, CONTAINER, MED or CONT

				String cont = st.nextToken();
				if(cont.equals("CONTAINER")) {
					continue;
				}
				
				if(cont.equals("TOTALS")) {

					// Adds a row for a trailing container that had no media rows, so it is not
					// lost when parsing stops here.
					if(partial) {
						addPartialEntry();
					}

					// the totals are two and four rows further down
					Integer []args = new Integer[2];
					ii += 2;
					args[1] = Integer.valueOf(serverResults[ii]);
					ii += 2;
					args[0] = Integer.valueOf(serverResults[ii]);

					setFooterText(Util.format( LocalizedConstants.FMT_FTR_VltContainerInventory, args));
					return;
				}

				//MED - signal that a new row of data is coming
				if(cont.equals("MED")) {
					partial = false;
					// Fills the two container columns for this MED row. The remaining tokens fill
					// the other four: media ID, robot number, requested seconds and last SID.
					addHeaderValues();
				} else {
					// This means there is already a partial row waiting to be filled
					if(partial) {
						// The previous container had no MED row, so it gets its own row before its
						// values are overwritten.
						addPartialEntry();
					}
					partial = true;
				     // Container
					if(cont.equals("CONT"))  {
						// With a CONT prefix the ID is the next token; otherwise the first token
						// is the ID itself.
						cont = st.nextToken();
					}

				    CollatableString temp = (CollatableString) ReportPaneTemplate.nbObjectHash.get(cont);
					if(temp == null) {
						temp = new CollatableString(cont);
						ReportPaneTemplate.nbObjectHash.put(cont, temp);
					}
					containerID = temp;

					//GMT Return Date
					Long ret_ms = Long.valueOf(st.nextToken());

					long retms = ret_ms.longValue() * 1000L;
					returnDate = new Date(retms);

					// A container row adds nothing to the table by itself.
					continue;
				}

				//MediaID
				String media =  st.nextToken();

				CollatableString media_cs = (CollatableString) ReportPaneTemplate.nbObjectHash.get(media);
				if(media_cs == null) {
					media_cs = new CollatableString(media);
					ReportPaneTemplate.nbObjectHash.put(media, media_cs);
				}
				columnVectors[COL_ID_4_CH_MediaID].add(media_cs);

				//Robot ID 
				Integer rob_ms = Integer.valueOf(st.nextToken());
				columnVectors[COL_ID_4_CH_RobotNumber].add(rob_ms);

				//GMT Requested Date
				Long next_ms = Long.valueOf(st.nextToken());

				long netms = next_ms.longValue() * 1000L;
				Date next_date = new Date(netms);
				columnVectors[COL_ID_4_CH_RequestedDate].add(next_date);

				//Last SID
				Integer er = Integer.valueOf(st.nextToken());
				columnVectors[COL_ID_4_CH_LastSID].add(er);

			} catch(Exception e) {
				handleParseException(e, serverResults[ii]);
			}

		}

		return;

	}

	/**
	 * Adds one full row for a container with no media: the container values plus nulls in the four
	 * media columns. This keeps all six column vectors the same length.
	 */
	private void addPartialEntry() {
		addHeaderValues();
		columnVectors[COL_ID_4_CH_MediaID].add(null);
		columnVectors[COL_ID_4_CH_RobotNumber].add(null);
		columnVectors[COL_ID_4_CH_RequestedDate].add(null);
		columnVectors[COL_ID_4_CH_LastSID].add(null);	}

	/**
	 * Uses the last container seen, even one from an earlier run. Both values are null if a MED
	 * row comes before any container row.
	 */
	private void addHeaderValues() {
		columnVectors[COL_ID_4_CH_ContainerID].add(containerID);
		columnVectors[COL_ID_4_CH_ReturnDate].add(returnDate);
	}
}
