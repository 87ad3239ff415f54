package vrts.nbu.admin.bpmgmt;

import java.awt.Window;
import java.util.Date;

import vrts.common.utilities.Debug;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Base class for backup policy data objects
 * which provides access to some common services.
 */
public class BackupPolicyObject implements BackupPoliciesConstants {

    /**
     * Translate key with two arguments
     * @param key          The key
     * @param arg1         The first argument
     * @param arg2         The second argument
     * @return The translation
     */
    protected static String translate( String key, String arg1, String arg2 ) {
        return ResourceTranslator.translateDefaultBundle( key, arg1, arg2 );
    }

    /**
     * Translate key with one argument
     * @param key          The key
     * @param arg1         The first argument
     * @return The translation
     * @see ResourceTranslator#translateDefaultBundle(String, String)
     */
    protected static String translate( String key, String arg1 ) {
        return ResourceTranslator.translateDefaultBundle( key, arg1 );
    }

    /**
     * Format a string with String arguments
     * @param pattern      The format pattern
     * @param args         The arguments
     * @return The formatted string
     * @see Util#format(String, String[])
     */
    protected static String format( final String  pattern,
                                    final String[] args ) {
        return Util.format( pattern, args );
    }

    /**
     * Format a string with arguments
     * @param pattern      The format pattern
     * @param args         The arguments
     * @return The formatted string
     * @see Util#format(String, Object[])
     */
    protected static String format( final String  pattern,
                                    final Object[] args ) {
        return Util.format( pattern, args );
    }

    /**
     * Format a string with an argument
     * @param pattern      The format pattern
     * @param arg          The argument
     * @return The formatted string
     * @see Util#format(String, String)
     */
    protected static String format( final String  pattern,
                                    final String  arg ) {
        return Util.format( pattern, arg );
    }

    /**
     * Format a string with an argument
     * @param pattern      The format pattern
     * @param arg          The argument
     * @return The formatted string
     * @see Util#format(String, Object)
     */
    protected static String format( final String  pattern,
                                    final Object  arg ) {
        return Util.format( pattern, arg );
    }

    /**
     * Print a string to the debug log
     * @param msg The string
     * @see #debugPrintln(Object, String)
     */
    void debugPrintln( String msg ) {
        // Logs with this object as the sender.
        debugPrintln( this, msg );
    }

    /**
     * Print a string to the debug log
     * @param sender The Object doing the logging
     * @param msg    The string
     * @see Debug#println(String)
     */
    void debugPrintln( Object sender, String msg ) {
        // The runtime class name of sender becomes the prefix, so a subclass using the
        // one-argument form is logged under its own name. The sender must not be null, since
        // getClass() on null throws NullPointerException.
        Debug.println( sender.getClass().getName() + "-> " + msg );
    }

    /**
     * Print a string to the debug log
     * @param lvl The debug level
     * @param msg The string
     * @see #debugPrintln(Object, int, String)
     */
    void debugPrintln( int lvl, String msg ) {
        debugPrintln( this, lvl, msg );
    }

    /**
     * Print a string to the debug log
     * @param sender The Object doing the logging
     * @param lvl    The debug level
     * @param msg    The string
     * @see Debug#println(Object, int, String)
     */
    void debugPrintln( Object sender, int lvl, String msg ) {
        // Unlike the unlevelled form, this passes the sender object itself with the level and
        // leaves filtering and formatting to Debug.
        Debug.println( sender, lvl, msg );
    }

    /**
     * Print a string to standard output
     * @param msg The string
     * @see #errorPrintln(Object, String)
     */
    void errorPrintln( String msg ) {
        errorPrintln( this, msg );
    }

    /**
     * Print a string to standard output
     * @param sender The Object doing the logging
     * @param msg The string
     */
    void errorPrintln( Object sender, String msg ) {
        // Goes to System.out rather than through Debug, so these messages are printed whatever the
        // debug level.
        System.out.println( sender.getClass().getName() + "-> " + msg );
    }

    /**
     * Converts the string representation of Unix time into a Date.
     *
     * @param i - the time string
     * @return a Date instance representing the specified time.
     */
    Date getDateFromUnixTimeString(String i) {
        return BackupPoliciesUtil.getDateFromUnixTimeString(i);
    }

    /**
     * Clone a String array
     * @param a The source array
     * @return A new array with the same contents as <code>a</code>.
     */
    String[] cloneArray(String[] a) {
        return BackupPoliciesUtil.cloneArray(a);
    }

    /**
     * Show a help topic
     * @param topic The topic
     * @param comp  The component
     */
    void showHelp(String topic, Window comp) {
        // Topics are always looked up in the "Main" help set.
        Util.showHelpTopic("Main", topic, comp);
    }

}
