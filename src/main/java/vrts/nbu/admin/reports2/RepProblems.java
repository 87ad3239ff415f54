/*
 * Builds and parses the problems report. getReportCommand assembles a bperror command line from
 * the query pane's run values, and processResults turns each line of the server's reply into one
 * row spread across the eleven column vectors of a BasicReportModel. columnNames, columnClasses
 * and the COL_ID constants are parallel and must keep the same order. Repeated strings are routed
 * through lookup maps so that equal values share one key object. getReportCommand casts qp to
 * StdQueryPane, which matches the pane that createQueryPane builds.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;

public class RepProblems extends TimeBasedReportTemplate implements ReportsConstants, LocalizedConstants
{
	/**
	 * Per-column lists fetched from the model at the start of each processResults run; index them
	 * with the COL_ID constants.
	 */
	private Vector[] columnVectors;
	/**
	 * Header order here must match columnClasses and the COL_ID indexes one for one.
	 */
	private static final String[] columnNames =
	{
		CH_DateTime,
		CH_Server,
		CH_Client,
		CH_Severity,
		CH_JobID,
		CH_Type,
		CH_Description,
		CH_Policy,
		CH_Schedule,
		CH_Status,
		CH_Process
	};

	/**
	 * DateTime holds Date values and JobID and Status hold Integer values; the other columns hold
	 * CollatableString keys or null.
	 */
	private static final Class[] columnClasses =
	{
		Date.class,
		Object.class,
		Object.class,
		Object.class,
		Integer.class,
		Object.class,
		Object.class,
		Object.class,
		Object.class,
		Integer.class,
		Object.class,
	};

	/**
	 * Each index equals the column's position in columnNames, so reordering one list without the
	 * others puts data under the wrong header.
	 */
	private static final int COL_ID_CH_DateTime = 0;
	private static final int COL_ID_CH_Server = 1;
	private static final int COL_ID_CH_Client = 2;
	private static final int COL_ID_CH_Severity = 3;
	private static final int COL_ID_CH_JobID = 4;
	private static final int COL_ID_CH_Type = 5;
	private static final int COL_ID_CH_Description = 6;
	private static final int COL_ID_CH_Policy = 7;
	private static final int COL_ID_CH_Schedule = 8;
	private static final int COL_ID_CH_Status = 9;
	private static final int COL_ID_CH_Process = 10;


	public RepProblems( ReportsManager rm )
	{
		super( rm );
		who = "rpt2.RepProblems -> ";
		// The model is built from the two static column arrays plus a name string.
		BasicReportModel model = new BasicReportModel( columnNames, columnClasses,  "RepProblems" );
		setDataModel( model );

	}




	protected String getReportTitle()
	{
		return LB_ProblemsWithBackups;
	}
	protected QueryPaneTemplate createQueryPane()
	{
		return new StdQueryPane( this, reportsManager, getReportID() );
	}

	protected int getReportID()
	{
		// Identifier that createQueryPane passes on to StdQueryPane.
		return 3;
	}

	protected int getStatusCodeColumn()
	{
		// Tells the template that status codes sit at index 9.
		return COL_ID_CH_Status;
	}

	protected String getReportCommand()
	{
		StringBuffer bufReportCommand = new StringBuffer();
		// Quotes wrap the admin path and command name together so a path containing spaces stays
		// one argument; the fixed options follow.
		bufReportCommand.append(  "\"" ).append(reportsManager.getAdminCmdPath() ).append("bperror").append( "\" -l -problems" ).append(" -X" ) ;
		bufReportCommand.append( " -d " ) .append( ((StdQueryPane)qp).getRunStartTime());
		bufReportCommand.append( " -e " ).append( ((StdQueryPane)qp).getRunEndTime());

		//if there is data in client field then add it to command
		String clientStr = ((StdQueryPane)qp).getRunClient();
		// Each filter is added only when the pane returns non-null; e.g. client c1 with no server
		// or job ID adds just " -client c1" before the -M part.
		if( clientStr != null )
			bufReportCommand.append( " -client " ).append( clientStr );

		//if there is data in media server then add it to command
		String mediaServerStr = ((StdQueryPane)qp).getRunMediaServer();
		if( mediaServerStr != null )
			bufReportCommand.append( " -server " ).append( mediaServerStr );

		//if there is data in job id field then add it to command

		String jobIDStr = ((StdQueryPane)qp).getRunJobID();
		if( jobIDStr != null )
			bufReportCommand.append( " -jobid " ).append( jobIDStr );


		// The -M option with the server name always ends the command.
		bufReportCommand.append( " -M " ).append( reportsManager.getServerName() );


		return bufReportCommand.toString();
	}

	protected void processResults( ServerRequestPacket srp )
	{

		// Both early returns below leave the model's previous rows in place, because clearData
		// runs only after these checks.
		String[] inputLines = srp.dataFromServer;
		//check for empty string array.
		if( inputLines.length <= 0 )
			return;
		if( inputLines[0].equals( ERROR_No_Report_Available ) )
			return;

		dataModel.clearData();
		columnVectors = dataModel.getDataVector();

		debugPrint( "Number of rows " + inputLines.length );

		// Each non-empty line becomes one row; since tokens are read by position, every column
		// must receive exactly one add per row.
		for( int curLine = 0; curLine < inputLines.length; ++curLine )
	   	{

			if( inputLines[curLine].length() <= 0 )
				continue;
			try
			{
				// The default tokenizer splits on whitespace; the first token is epoch seconds,
				// scaled for Date's millisecond constructor, e.g. 1000 becomes 1000000.
				StringTokenizer lineTokens = new StringTokenizer( inputLines[curLine]);
				//[0] - time
				columnVectors[COL_ID_CH_DateTime].add( new Date( Long.parseLong( lineTokens.nextToken() ) * 1000L ) );

				//[1] - time zone
				lineTokens.nextToken();

				//[3] - type #
				String codeStr = lineTokens.nextToken();
				// Type and severity codes are turned into display values by the ReportsManager
				// lookups.
				columnVectors[COL_ID_CH_Type].add( ReportsManager.getType( codeStr ) );
					
				//[4] - sev #
				codeStr = lineTokens.nextToken();
				columnVectors[COL_ID_CH_Severity].add( ReportsManager.getSeverity( codeStr ) );

				//[5] - master server name
				String serverStr = lineTokens.nextToken();
				// Servers and clients share hostsHash, so one host name gets a single key object
				// whether it appears as server or client.
				CollatableString serverKey = (CollatableString)hostsHash.get( serverStr );
				if( serverKey == null )
				{
					serverKey = new CollatableString( serverStr );
					hostsHash.put( serverStr, serverKey );
				}
				columnVectors[COL_ID_CH_Server].add( serverKey );

				//[6] - job tag
				String jobIDStr = lineTokens.nextToken();
				// A non-numeric job tag makes new Integer throw NumberFormatException, which the
				// catch below handles.
				Integer jobIDKey = (Integer)jobHash.get( jobIDStr );
				if( jobIDKey == null )
				{
					jobIDKey = new Integer( jobIDStr );
					jobHash.put( jobIDStr, jobIDKey );
				}
				columnVectors[COL_ID_CH_JobID].add( jobIDKey );

				//[7] - jod type # (number)
				lineTokens.nextToken();
				//[8] - job state # (number)
				lineTokens.nextToken();

				//[9] - client name
				String clientStr = lineTokens.nextToken();
				// Both "?" and "*NULL*" map to the empty string, so they share one blank key.
				if( clientStr.equals( "?" ) || clientStr.equals( "*NULL*" ) )
					clientStr = "";
				CollatableString clientKey = (CollatableString)hostsHash.get( clientStr );
				if( clientKey == null )
				{
					clientKey = new CollatableString( clientStr );
					hostsHash.put( clientStr, clientKey );
				}
				columnVectors[COL_ID_CH_Client].add( clientKey );

				//[10] - process string
				String processStr = lineTokens.nextToken();
				CollatableString processKey = (CollatableString)processHash.get( processStr );
				if( processKey == null )
				{
					processKey = new CollatableString( processStr );
					processHash.put( processStr, processKey );
				}
				columnVectors[COL_ID_CH_Process].add( processKey );


				//initialize Default object
				boolean bPolicyIsDefault = true;
				boolean bScheduleIsDefault = true;
				boolean bStatusIsDefault = true;
				boolean bDescriptionIsDefault = true;

				//[rest]...
				//"CLIENT clientname" or
				//"POLICY policyname" or
				//"SCHED schedulename" or
				//"EXIT STATUS" or
				//"*NULL* filename" or
				//only "xxxxx\n"
				while( lineTokens.hasMoreTokens() )
				{
					String name = lineTokens.nextToken();
					// CLIENT's value is skipped because the client column was already filled from
					// the fixed position.
					if( name.equals( "CLIENT" ) )
					{
						lineTokens.nextToken();
					}
					else if( name.equals( "POLICY" ) )
					{
						name = lineTokens.nextToken();
						CollatableString tmpKey = (CollatableString)nbObjectHash.get( name );
						if( tmpKey == null )
						{
							tmpKey = new CollatableString( name );
							nbObjectHash.put( name, tmpKey );
						}
						columnVectors[COL_ID_CH_Policy].add( tmpKey );
						bPolicyIsDefault = false;
					}
					else if( name.equals( "SCHED" ) )
					{
						name = lineTokens.nextToken();
						CollatableString tmpKey = (CollatableString)nbObjectHash.get( name );
						if( tmpKey == null )
						{
							tmpKey = new CollatableString( name );
							nbObjectHash.put( name, tmpKey );
						}
						columnVectors[COL_ID_CH_Schedule].add( tmpKey );
						bScheduleIsDefault = false;
					}
					else if( name.equals( "EXIT" ) )
					{
						// The word after EXIT is skipped; the token after that is parsed as the
						// status Integer.
						lineTokens.nextToken();
						String tmpStr = lineTokens.nextToken();
						Integer tmpKey = (Integer)statusHash.get( tmpStr );
						if( tmpKey == null )
						{
							tmpKey = new Integer( tmpStr );
							statusHash.put( tmpStr, tmpKey );
						}
						columnVectors[COL_ID_CH_Status].add( tmpKey );
						bStatusIsDefault = false;
					}
					else if( name.equals( "*NULL*" ) )
					{
						// A null description is stored, and the rest of the line is consumed so
						// the loop ends.
						columnVectors[COL_ID_CH_Description].add( null );
						bDescriptionIsDefault = false;
						if( lineTokens.hasMoreTokens() )
							lineTokens.nextToken( "\n" );
					}
					else
					{
						// Any other first word starts the description; nextToken("\n") switches
						// the delimiter to newline and takes the rest of the line, so the loop
						// ends afterward.
						if( lineTokens.hasMoreTokens() )
						{
							//This is a hack because of spaces enclosing description message
							name += " ";
							name += lineTokens.nextToken( "\n" );
						}
						CollatableString tmpKey = (CollatableString)descHash.get( name );
						if( tmpKey == null )
						{
							tmpKey = new CollatableString( name );
							descHash.put( name, tmpKey );
						}
						columnVectors[COL_ID_CH_Description].add( tmpKey );
						bDescriptionIsDefault = false;
					}
				}

				// Rows without POLICY or SCHED get the shared empty key, and rows without a status
				// or description get null, so every column stays the same length.
				if( bPolicyIsDefault )
					columnVectors[COL_ID_CH_Policy].add( EMPTY_COLLATABLE_STRING );
				if( bScheduleIsDefault )
					columnVectors[COL_ID_CH_Schedule].add( EMPTY_COLLATABLE_STRING );

				if( bStatusIsDefault )
					columnVectors[COL_ID_CH_Status].add( null );
				if( bDescriptionIsDefault )
					columnVectors[COL_ID_CH_Description].add( null );

			}
			catch( Exception e )
			{
				// The failed line goes to handleParseException, and parsing continues with the
				// next line.
				handleParseException( e, inputLines[curLine] );
			}
		}
	}
}
