/*
 * Static helpers for the activity monitor. Two parsers turn a Windows processor-time string of the
 * form days-hours:minutes:seconds.milliseconds into seconds: one returns a Float, the other text
 * with at least two decimals. A third turns Unix seconds and nanoseconds into seconds, and
 * formatElapsedTime renders a second count as hh:mm:ss. The rest lays out GridBag components and
 * shows localized failure, authorization and yes/no messages. showFailureMessage raises a static
 * flag that callers read with shutdownOnDeactivate() and clear with resetShutdownOnDeactivate().
 */
package vrts.nbu.admin.amtr2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbu.Troubleshooter;

public class Utilities implements ActivityMonitorConstants {

	/**
	 * Nanoseconds per second, the divisor in interpretUnixProcessorTime.
	 */
	private static Float ONE_BILLION = new Float(1000000000);
	private static Float ZERO_F = new Float(0f);
	/**
	 * Shared by every formatElapsedTime call: it is created on first use and emptied at the start
	 * of each call.
	 */
	private static StringBuffer buf = null;
	/**
	 * Scratch fields for formatElapsedTime, overwritten on each call.
	 */
	private static int hours, minutes, seconds;
	/**
	 * Set by the three-argument showFailureMessage and cleared only by resetShutdownOnDeactivate.
	 */
	private static boolean shutdownOnDeactivate = false;
	
	private Utilities() { }

	/**
	 * Returns the processor time in seconds as text with at least two decimals. Fields are peeled
	 * off left to right: digits before '-' are days, before the first ':' hours, before the next
	 * ':' minutes and before '.' seconds. Whatever remains must parse as an int of milliseconds,
	 * or a NumberFormatException escapes. A missing separator leaves that field at zero, so with a
	 * single colon the leading field counts as hours.
	 */
	public static String formatWindowsProcessorTime( final String s ) {
		  String processorTime = s;

		  /*** parse the big string and figure out what the order is ***/

		  long msSinceMidnight = 0; //total time, measured in milliseconds (ms)
		  Integer integer = new Integer( 0 );

		  //get number of days
		  int dashIndex = processorTime.indexOf( '-' );
		  if ( dashIndex > 0 ) {
			integer = new Integer( processorTime.substring( 0, dashIndex ) );
			processorTime = processorTime.substring( 
								dashIndex + 1, processorTime.length() );
		  }
		  // The 24L multiplier makes the day product a long.
		  msSinceMidnight += ( integer.intValue() * 24L * 60 * 60 * 1000 );

		  //get number of hours
		  integer = new Integer( 0 );
		  int colonIndex = processorTime.indexOf( ':' );
		  if ( colonIndex > 0 ) {
			integer = new Integer( processorTime.substring( 0, colonIndex ) );
			processorTime = processorTime.substring( 
								colonIndex + 1, processorTime.length() );
		  }
		  msSinceMidnight += ( integer.intValue() * 60 * 60 * 1000 );

		  //get number of minutes
		  integer = new Integer( 0 );
		  colonIndex = processorTime.indexOf( ':' );
		  if ( colonIndex > 0 ) {
			integer = new Integer( processorTime.substring( 0, colonIndex ) );
			processorTime = processorTime.substring( 
								colonIndex + 1, processorTime.length() );
		  }
		  msSinceMidnight += ( integer.intValue() * 60 * 1000 );

		  //get number of seconds
		  integer = new Integer( 0 );
		  int dotIndex = processorTime.indexOf( '.' );
		  if ( dotIndex > 0 ) {
			integer = new Integer( processorTime.substring( 0, dotIndex ) );
			processorTime = processorTime.substring( 
								dotIndex + 1, processorTime.length() );
		  }
		  msSinceMidnight += integer.intValue() * 1000;

		  //get number of milliseconds
		  integer = new Integer( processorTime );
		  msSinceMidnight += integer.intValue();

		  //build string
		  Float floatToReturn = new Float( msSinceMidnight / 10 );
		  Float hundred = new Float( "100" );
		  Float floatVal = new Float( 0.0f );
		  try {
		  
			floatVal = new Float( floatToReturn.floatValue() / 
								  hundred.floatValue() );
		  } catch ( NumberFormatException nfe ) { }
		  
		  String stringToReturn = floatVal.toString();
		  // Float.toString always gives at least one fractional digit, and a single one is padded
		  // here, so 5.2 becomes 5.20.
		  if ( stringToReturn.indexOf( "." ) == 
			   stringToReturn.length() - 2 ) {

			stringToReturn += "0";
		  }
		  
		  return stringToReturn;
	}
	
	/**
	 * Runs the same parse as formatWindowsProcessorTime after trimming surrounding whitespace, but
	 * returns the seconds as a Float. For example, 1:02:03.500 gives 3723500 ms, then 372350 after
	 * dividing by 10, and finally 3723.5.
	 */
	public static Float interpretWindowsProcessorTime( final String s ) {
		
		String myStrTime = s.trim();
		long msSinceMidnight = 0; //total time, measured in milliseconds (ms)
			
		Integer integer = new Integer( 0 );
		
			// get number of days
			int dashIndex = myStrTime.indexOf('-');
			if (dashIndex > 0) {
				
				integer = new Integer(myStrTime.substring(0, dashIndex));
				myStrTime = myStrTime.substring(dashIndex + 1, myStrTime.length());
			}
			msSinceMidnight += (integer.intValue() * 24L * 60 * 60 * 1000);
			
			// get number of hours
			integer = new Integer( 0 );
			int colonIndex = myStrTime.indexOf(':');
			if (colonIndex > 0) {
				integer = new Integer(myStrTime.substring(0, colonIndex));
				myStrTime = myStrTime.substring(colonIndex + 1, myStrTime.length());
			}
			
			msSinceMidnight += (integer.intValue() * 60 * 60 * 1000);
			
			// get number of minutes
			integer = new Integer( 0 );
			colonIndex = myStrTime.indexOf(':');
			if (colonIndex > 0) {
				integer = new Integer(myStrTime.substring(0, colonIndex));
				myStrTime = myStrTime.substring(colonIndex + 1,myStrTime.length());
			}
			msSinceMidnight += (integer.intValue() * 60 * 1000);

			// get number of seconds
			integer = new Integer( 0 );
			int dotIndex = myStrTime.indexOf('.');
			if (dotIndex > 0) {
				integer = new Integer(myStrTime.substring(0, dotIndex));
				myStrTime = myStrTime.substring(dotIndex + 1, myStrTime.length());
			}
			msSinceMidnight += integer.intValue() * 1000;
			
			// get number of milliseconds
			integer = new Integer( myStrTime );
			msSinceMidnight += integer.intValue();
			
			// build a Float
			Float floatToReturn = new Float( msSinceMidnight / 10 );
			Float hundred = new Float( "100" );
			Float floatVal = new Float( 0.0f );
			try {
			  
				floatVal = new Float(floatToReturn.floatValue() / hundred.floatValue());
				
			} catch (NumberFormatException nfe) {}
			
			return floatVal;
	}
	
	/**
	 * Both strings must parse as longs. The total is built in nanoseconds and turned into a float
	 * before dividing. For example, 2 and 500000000 give 2500000000 ns, which yields 2.5.
	 */
	public static Float interpretUnixProcessorTime(String seconds, String nanoseconds) {
		Long longSeconds = new Long(seconds);
		Long longNanoseconds = new Long(nanoseconds);
		
		Float nanoPart = new Float(longSeconds.longValue() * 1000000000L + longNanoseconds.longValue());
		
		Float  x = ZERO_F;
		try {
			x = new Float(nanoPart.floatValue() / ONE_BILLION.floatValue());
			
		} catch (NumberFormatException noe) {}
		
		return x;
	}
	
	/**
	 * Renders a second count as hours:minutes:seconds. The branches pad hours and minutes below
	 * 10, and the seconds are padded afterwards. For example, 3725 gives hours 1, minutes (3725 -
	 * 3600) / 60 = 2 and seconds 5, which builds 01:02:5 and then 01:02:05. Hours of 10 or more
	 * are printed unpadded, for example 100:00:00.
	 */
	public static String formatElapsedTime(int secDifference) {
		//translate the seconds difference to hour, min, sec format
		hours   = ( secDifference / 3600 );
		minutes = ( secDifference - hours * 3600 ) / 60;
		seconds = secDifference % 60;
    
		if ( buf == null ) {
        
			buf = new StringBuffer( 10 );
		}
    
		buf.setLength( 0 );
		if ( hours < 10 ) {
        
			if ( minutes < 10 ) {

			    buf = buf.append( "0" ).append( hours ).append( ":0" ).
									  append( minutes ).append( ":" ).
                                      append( seconds );
			} else {

				buf = buf.append( "0" ).append( hours ).append( ":" ).
									  append( minutes ).append( ":" ).
                                      append( seconds );
			}
		} else {
        
			if ( minutes < 10 ) {

			    buf = buf.append( hours ).append( ":0" ).append( minutes ).
                                  append( ":" ).append( seconds );
			} else {

				buf = buf.append( hours ).append( ":" ).append( minutes ).
                                  append( ":" ).append( seconds );
			}
		}

		// A single seconds digit is the last character, so the zero goes just before it.
		if ( seconds < 10 ) {

			buf.insert( buf.length() - 1, "0" );
		}
    
		return buf.toString();
	}
	
	/**
	 * Adds component to container at grid cell (x, y) with the given anchor, fill, insets and
	 * weights; htGridCells becomes gridwidth and wtGridCells becomes gridheight. The container
	 * must already use a GridBagLayout, or the cast throws ClassCastException.
	 */
	public static void constrain( Component component, Container container, 
                                  int x, int y, int anchor, int fill, 
								  Insets insets, double weightx, double weighty,
                                  int htGridCells, int wtGridCells ) {

		GridBagConstraints c = new GridBagConstraints();
		c.gridx              = x;
		c.gridy              = y;
		c.anchor             = anchor;
		c.fill               = fill;
		c.insets             = insets;
		c.weightx            = weightx;
		c.weighty            = weighty;
		c.gridwidth          = htGridCells;
		c.gridheight         = wtGridCells;
		( ( GridBagLayout )container.getLayout() ).setConstraints( 
														 component, c );

		container.add( component );
	}
	
	/**
	 * With an exception, prints its trace and fills the error-message key with the server name and
	 * the exception's message. With null, fills the failed-message key with the server name only.
	 */
	public  static String formatConnectionException( String serverName, 
													 Exception e ) {
		String failureMsg;
		
		if ( e != null ) {
			//failed because of a connection exception
			e.printStackTrace();
		}
			
		String [] objs = null;
		if ( e != null ) {
			objs = new String[]{ serverName, e.getMessage() };
            failureMsg = Util.format(
				StringLocalizer.localizeMessageText(
				"server-connection-error-message" ), objs );
		} else {
			objs = new String[]{ serverName };
            failureMsg = Util.format(
				StringLocalizer.localizeMessageText(
				"server-connection-failed-message" ), objs );
		}
        
        return failureMsg;
	}
    
    /**
     * Delegates with no exception, then prints the current call stack to show where the failure
     * was reported.
     */
    public static void showFailureMessage( UIComponent component, String msg ) {
        Utilities.showFailureMessage( component, msg, null );
		printStackTrace();
    }
	
	/**
	 * Prefixes msg, or nothing when it is null, with the localized preamble and echoes the result
	 * to standard output. It then shows the text under the failure title, prints excp's trace if
	 * present, raises the shutdown flag and hides the busy animation.
	 */
	public static void showFailureMessage( UIComponent component, String msg, 
                                           Exception excp ) {
		String errorMsg = null;
		if ( msg != null ) {

		    errorMsg = StringLocalizer.localizeMiscellaneousText(
                    "server-failed-preamble" ) + msg;
		} else {

			errorMsg = StringLocalizer.localizeMiscellaneousText(
                    "server-failed-preamble" );
		}

		System.out.println( "\nUtilities.showFailureMessage:\n" + errorMsg + 
                            "\n" );

		component.getMessageDisplayer().showMessage( errorMsg,
					StringLocalizer.localizeFrameTitleId(
					"failure-title" ), 0 );

		if ( excp != null ) {
		    excp.printStackTrace();
		}
		shutdownOnDeactivate = true;
		
		component.hideBusyAnimation();
	}
	
	/**
	 * With a positive success count, the message lists the job type, the count and the
	 * troubleshooter description of roiClass. At zero or below, the cancel-all message leaves out
	 * the count. successes must be non-null because it is unboxed first.
	 */
	public static void showAuthError( UIComponent component, Integer successes, 
									  int jobType, int roiClass ) {
		String errorMsg = null;
		String [] objs = null;
		if ( successes.intValue() > 0 ) {

			objs = new String[]{ StringLocalizer.localizeJobRequestText( 
						jobType ), successes.toString(),
						Troubleshooter.getShortDescription( roiClass ) };
			errorMsg = Util.format(
					StringLocalizer.localizeMessageText(
					"authorization-error-message" ), objs );
		} else {

			objs = new String[]{ StringLocalizer.localizeJobRequestText( 
								 jobType ), 
								 Troubleshooter.getShortDescription( 
								 roiClass ) };
			errorMsg = Util.format(
					StringLocalizer.localizeMessageText(
					"authorization-cancel-all-error-message" ), objs );
		}

		System.out.println( "\nUtilities.showAuthError:\n" + errorMsg + "\n" );
		
		component.getMessageDisplayer().showMessage( errorMsg,
                        StringLocalizer.localizeFrameTitleId("auth-error-title"),
                        0 );
	}

	/**
	 * Returns the dialog's yes/no answer; the dialog appears under the localized warning title
	 * with the given image source.
	 */
	public static boolean showYesNoDialog( Frame frame, String text, int imgSrc ) {
		
		return AttentionDialog.showYesNoDialog( 
                                    frame, 
                                    text, 
                                    StringLocalizer.localizeFrameTitleId(
                                    "warning-title"), 
                                    0, imgSrc );
	}
	
	public static boolean shutdownOnDeactivate( ) {
		return shutdownOnDeactivate;
	}
	
	public static void resetShutdownOnDeactivate( ) {
		shutdownOnDeactivate = false;
	}

	/******************************************************************
	* Just used as a dummy method to print the stack trace.
	******************************************************************/
	public static void printStackTrace() {

		// Throwing and at once catching a new exception prints the caller's stack without changing
		// control flow.
		try {
			throw new Exception("PrintStackTrace");
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
}
