/*
 * Builds and parses the backup status report. getReportCommand forms a bperror command with
 * -backstat -s info plus the query pane's filters. processResults reads each reply line as one row
 * of eight columns, taking fields from fixed token positions. columnNames, columnClasses and the
 * COL_ID indexes must stay in the same order. Lookup maps reuse one key object per distinct
 * server, client, policy, schedule, status or description string.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CollatableString;

public class RepStatusOfBackups extends TimeBasedReportTemplate implements ReportsConstants, LocalizedConstants
{
	private Vector[] columnVectors;
	private static final String[] columnNames =
	{
		CH_JobID,
		CH_Status,
		CH_DateTime,
		CH_Server,
		CH_Client,
		CH_Policy,
		CH_Schedule,
		CH_Description
	};

	/**
	 * JobID and Status hold Integer values and DateTime holds Date values; the rest hold
	 * CollatableString keys.
	 */
	private static final Class[] columnClasses =
	{
		Integer.class,
		Integer.class,
		Date.class,
		Object.class,
		Object.class,
		Object.class,
		Object.class,
		Object.class
	};

	/**
	 * Each index equals the column's position in columnNames.
	 */
	private static final int COL_ID_CH_JobID = 0;
	private static final int COL_ID_CH_Status = 1;
	private static final int COL_ID_CH_DateTime = 2;
	private static final int COL_ID_CH_Server = 3;
	private static final int COL_ID_CH_Client = 4;
	private static final int COL_ID_CH_Policy = 5;
	private static final int COL_ID_CH_Schedule = 6;
	private static final int COL_ID_CH_Description = 7;


	public RepStatusOfBackups( ReportsManager rm )
	{
		super( rm );
		who = "rpt2.RepStatusOfBackups -> ";
		BasicReportModel model = new BasicReportModel( columnNames, columnClasses, "RepStatusOfBackups" );
		setDataModel( model );
	}




	protected String getReportTitle()
	{
		return LB_BackupStatus;
	}
	protected QueryPaneTemplate createQueryPane()
	{
		return new StdQueryPane( this, reportsManager, getReportID() );
	}

	protected int getReportID()
	{
		// Identifier that createQueryPane passes to StdQueryPane.
		return 1;
	}

	protected int getStatusCodeColumn()
	{
		// Status codes sit at index 1 in this layout.
		return COL_ID_CH_Status;
	}

	protected String getReportCommand()
	{
		StringBuffer bufReportCommand = new StringBuffer();
		// The admin path and command name are quoted together; -s info is fixed for this report.
		bufReportCommand.append( "\"" ).append( reportsManager.getAdminCmdPath() ).append( "bperror" ).append( "\" -l -backstat -s info" ).append( " -X" ) ;
		bufReportCommand.append( " -d " ) .append( ((StdQueryPane)qp).getRunStartTime());
		bufReportCommand.append( " -e " ).append( ((StdQueryPane)qp).getRunEndTime());

    	//if there is data in client field then add it to command
		String clientStr = ((StdQueryPane)qp).getRunClient();
		// Filters are appended only for non-null pane values, and -M with the server name always
		// comes last.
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

		bufReportCommand.append( " -M " ).append( reportsManager.getServerName() );


		return bufReportCommand.toString();
	}

	protected void processResults( ServerRequestPacket srp )
	{
		// Both early returns keep the model's old rows, because clearData only runs after them.
		String[] inputLines = srp.dataFromServer;
		//check for empty string array.
		if(inputLines.length <= 0)
			return;

		if( inputLines[0].equals( ERROR_No_Report_Available ) )
			return;

		dataModel.clearData();
		columnVectors = dataModel.getDataVector();

		debugPrint( "Number of rows " + inputLines.length );

		for(int i = 0; i < inputLines.length; i++)
		{
			int jobTagIndex = 0;
			if( inputLines[i].length() > 0 )
			{
				try
				{
					// Fields are read by fixed position; the first token is epoch seconds times
					// 1000 for Date, and several tokens after it are read only to skip them.
					StringTokenizer lineTokens = new StringTokenizer( inputLines[i] );
					//date
					columnVectors[COL_ID_CH_DateTime].add( new Date( Long.parseLong( lineTokens.nextToken() ) * 1000L ) );
					//time zone
					lineTokens.nextToken();
					//number
					lineTokens.nextToken();
					//sev #
					lineTokens.nextToken();
					//master server name
					String serverStr = lineTokens.nextToken();
					CollatableString serverKey = (CollatableString)hostsHash.get( serverStr );
					if( serverKey == null )
					{
						serverKey = new CollatableString( serverStr );
						hostsHash.put( serverStr, serverKey );
					}
					columnVectors[COL_ID_CH_Server].add( serverKey );

					//job tag
					String jobIDStr = lineTokens.nextToken();
					// Job IDs get a fresh Integer each row rather than a cached key; a non-numeric
					// tag throws and is handled by the catch.
					columnVectors[COL_ID_CH_JobID].add( new Integer( jobIDStr ) );

					//jod type # (number)
					lineTokens.nextToken();
					//job state # (number)
					lineTokens.nextToken();
					//job #
					lineTokens.nextToken();
					//priority #
					lineTokens.nextToken();
					//parent job #
					lineTokens.nextToken();
					//client name
					String clientStr = lineTokens.nextToken();
					// "?" and "*NULL*" both become the empty client string and share one key.
					if( clientStr.equals( "?" ) || clientStr.equals( "*NULL*") )
						clientStr = "";
					CollatableString clientKey = (CollatableString)hostsHash.get( clientStr );
					if( clientKey == null )
					{
						clientKey = new CollatableString( clientStr );
						hostsHash.put( clientStr, clientKey );
					}
					columnVectors[COL_ID_CH_Client].add( clientKey );
					//client output
					lineTokens.nextToken();
					//policy name
					String policyStr = lineTokens.nextToken();
					CollatableString policyKey = (CollatableString)nbObjectHash.get( policyStr );
					if( policyKey == null )
					{
						policyKey = new CollatableString( policyStr );
						nbObjectHash.put( policyStr, policyKey );
					}
					columnVectors[COL_ID_CH_Policy].add( policyKey );
					//schedule label
					lineTokens.nextToken();
					//schedule name
					String scheduleStr = lineTokens.nextToken();
					// The schedule name follows a label token that was skipped, and it shares
					// nbObjectHash with policy names.
					CollatableString scheduleKey = (CollatableString)nbObjectHash.get( scheduleStr );
					if( scheduleKey == null )
					{
						scheduleKey = new CollatableString( scheduleStr );
						nbObjectHash.put( scheduleStr, scheduleKey );
					}
					columnVectors[COL_ID_CH_Schedule].add( scheduleKey );
					//schedule type
					lineTokens.nextToken();
					//"status"
					lineTokens.nextToken();
					// The status value follows a skipped literal token; the value is parsed and
					// cached as an Integer.
					String statusKey = lineTokens.nextToken();
					Integer tmpKey = (Integer)statusHash.get( statusKey );
					if( tmpKey == null )
					{
						tmpKey = new Integer( statusKey );
						statusHash.put( statusKey, tmpKey );
					}
					columnVectors[COL_ID_CH_Status].add( tmpKey );

					// With a newline delimiter the tokenizer returns the rest of the line, leading
					// space included; the substring drops two leading characters and the last one,
					// e.g. a 7-character remainder keeps its characters at indexes 2 to 5, and a
					// remainder shorter than 2 characters throws.
					String descriptionStr = lineTokens.nextToken( "\n" );
					descriptionStr = descriptionStr.substring( 2, descriptionStr.length() - 1 );
					CollatableString descKey = (CollatableString)descHash.get( descriptionStr );
					if( descKey == null )
					{
						descKey = new CollatableString( descriptionStr );
						descHash.put( descriptionStr, descKey );
					}
					columnVectors[COL_ID_CH_Description].add( descKey );

				}
				catch( Exception e )
				{
					// Malformed lines are passed to handleParseException, and parsing continues
					// with the next line.
					handleParseException( e, inputLines[i] );
				}
			}
		}
	}
}
