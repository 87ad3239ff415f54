/*
 * Runs a server command line through a ServerRequest and keeps its status, output lines and error
 * text on the object for the caller. A subclass supplies the directory and the full command
 * string. The base quotes the path and adds a -M option for the target server when serverName is
 * set. Execution is synchronous or asynchronous with a ResultCallback, and both paths pass the
 * reply through evaluateResults. Output is then read directly from result, or wrapped line by line
 * into CommandOutput objects by ResultEnumeration.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.security.auth.Subject;

import vrts.common.server.RequestCallbackIntf;
import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Interruptible;
import vrts.nbu.NBUConstants;

public abstract class Command
    extends BackupPolicyObject
    implements CommandConstants, NBUConstants {

    private String command         = "";

    public static int HI_PRI_DEBUG_LEVEL = 8;

    public static int TIMING_DEBUG_LEVEL = 8192;


    /**
     * Host passed with -M; while null, no -M option is added.
     */
    public String serverName         = null;
    /**
     * Raw output lines of the last run that kept results; null after doCleanup.
     */
    public String[] result           = new String[0];
    public int returnCode            = 0;
    /**
     * Written only when a run ends with a non-zero status, so a later successful run leaves an
     * earlier message in place.
     */
    public String commandErrorMessage = "";

    Command() {
    }

    public Command(String command) {
        this.command = command;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getCommandErrorMessage() {
        return commandErrorMessage;
    }

    /**
     * Directory and name are joined with no separator added and then wrapped in double quotes, so
     * the directory string must already end with one.
     */
    public String getFullyQualifiedCommand(ServerRequest sr) {
        return "\"" + getCommandDirectory(sr) + command + "\"";
    }

    abstract String getCommandDirectory(ServerRequest sr);

    public abstract String getCommand(ServerRequest sr);

    protected String getMoMCommand(ServerRequest sr) {
        return getCommand(true, sr);
    }

    /**
     * The -M option is appended whenever serverName is non-null. For example,
     * ClassAttributeRulesCommand yields the quoted path plus " -r 3", and serverName h then adds "
     * -M h" at the end.
     */
    protected String getCommand(boolean forMoM, ServerRequest sr) {
        String command = getCommand(sr);
        if (serverName != null)
            command += getMoMOption(true);
        return command;
    }

    protected String getMoMOption(boolean forMoM) {
        String mom = "";
        if (forMoM) {
            mom = " -M " + serverName;
        }
        return mom;
    }

    public Enumeration getResults() {
        return new ResultEnumeration();
    }

    /**
     * Reads the outer result array live, so a doCleanup or a new run during iteration changes what
     * it sees; a null result ends the enumeration.
     */
    class ResultEnumeration implements Enumeration {

	int index = 0;

        public boolean hasMoreElements() {
	    boolean hme = (result != null && index < result.length);
            if (Debug.doDebug(HI_PRI_DEBUG_LEVEL))
                debugPrintln(HI_PRI_DEBUG_LEVEL, "Command.Enumeration#hasMoreElements(): " + hme);
	    return hme;
        }

        public Object nextElement() throws NoSuchElementException {
	    CommandOutput co = null;
	    String s = null;
            if (result != null && index < result.length) {
                s = result[index++];
                co = getCommandOutputInstance(s);
                if (Debug.doDebug(HI_PRI_DEBUG_LEVEL))
                    debugPrintln(HI_PRI_DEBUG_LEVEL, "Command.Enumeration#nextElement(): " + co);
                return co;
            } else {
                throw new NoSuchElementException();
            }
        }
    }

    /**
     * Factory hook that subclasses override to turn one output line into their own output type.
     */
    CommandOutput getCommandOutputInstance(String output) {
        return new CommandOutput(output);
    }

    /**
     * Prints the message to standard output, then throws it in a CommandOutputException.
     */
    void throwCommandOutputException(String s)
        throws CommandOutputException {
        errorPrintln(s);
        throw new CommandOutputException(s);
    }

    private ServerRequest getServerRequest() 
        throws ServerException {
	ServerRequest sr = null;
        // Pops a request from the shared pool; the execCommand paths that call this push it back
        // once the run ends or fails to start.
        sr = ServerRequestPool.getInstance().popServerRequest();
	return sr;
    }

    private void returnServerRequest(ServerRequest sr) {
        ServerRequestPool.getInstance().pushServerRequest(sr);
    }

    /**
     * Execute this command asynchronously and obtain the result through
     * a ResultCallback once execution is complete.  The ServerRequest
     * used is taken from the pool and returned to it when the command
     * is done.
     */
    public Interruptible execCommand(Subject intent, final ResultCallback callback) 
	throws ServerException {
        ServerRequest sr = getServerRequest();
	return execCommand(sr, callback, true);
    }
        
    /**
     * Execute this command asynchronously and obtain the result through
     * a ResultCallback once execution is complete.  The ServerRequest
     * is returned to the pool when the command is done only if
     * <code>returnServerRequestToPool</code> is set; otherwise the caller
     * is responsible for its disposal.
     */
    public Interruptible execCommand(final ServerRequest sr, 
                                     final ResultCallback callback, 
                                     final boolean returnServerRequestToPool)
        throws ServerException {

	if (Debug.doDebug(TIMING_DEBUG_LEVEL)) {
            debugPrintln(TIMING_DEBUG_LEVEL, "execCommand()(with callback): start");
        }

        String c = getMoMCommand(sr);
        if (Debug.doDebug(HI_PRI_DEBUG_LEVEL)) {
            debugPrintln(HI_PRI_DEBUG_LEVEL, "executing command: " + c);
        }

        try {
            // Local class, so each callback captures this run's request, the caller's callback and
            // the pool flag.
            class Callback implements RequestCallbackIntf {
                public void returnSRPacket(ServerRequestPacket srPacket,
                                           Object data) {
                    // Results are stored and the request is released before the caller is told, so
                    // commandFinished can read result and returnCode at once.
                    evaluateResults(srPacket, true);
                    cleanup();
                    callback.commandFinished();
                }

                /**
                 * Rethrowing lets the catch order pick the commandException overload: a
                 * ServerException goes to the ServerException version, and anything else goes to
                 * the Exception version.
                 */
                public void returnException(Exception ex, Object data) {
                    cleanup();
                    try {
                        throw ex;
                    }
                    catch (ServerException e) {
                        callback.commandException(e);
                    }
                    catch (Exception e) {
                        callback.commandException(e);
                    }
                }

                public void returnInterrupted(InterruptedException ie, Object data) {
                    cleanup();
                    callback.commandInterruption(ie);
                }

                private void cleanup() {
                    if (returnServerRequestToPool) {
                        returnServerRequest(sr);
                    }
                }
            }
    
            // Returns a handle for the started run; the Callback later receives the reply.
            Interruptible interruptible = sr.execCommand(c, true, false, new Callback(), null);
            if (Debug.doDebug(TIMING_DEBUG_LEVEL)) {
                debugPrintln(TIMING_DEBUG_LEVEL, "execCommand(): initiated");
            }
            return interruptible;
        }
        catch (ServerException e) {
            // Cleanup otherwise runs only from the Callback, so a request whose start failed is
            // returned here before rethrowing.
            if (returnServerRequestToPool) {
                returnServerRequest(sr);
            }
            throw e;
        }
    }
    
    public void execCommand(Subject intent, boolean getResults) 
        throws ServerException {
        ServerRequest sr = null;
        try {
            sr = getServerRequest();
            execCommand(sr,getResults);
        } finally {
            // sr is still null if popping from the pool threw, so there is nothing to return.
            if (sr != null) returnServerRequest(sr);
        }
    }

    public void execCommand(ServerRequest sr, boolean getResults) 
        throws ServerException {
        if (Debug.doDebug(TIMING_DEBUG_LEVEL)) debugPrintln(TIMING_DEBUG_LEVEL, "execCommand(): start");
    
        String c = getMoMCommand(sr);
        if (Debug.doDebug(HI_PRI_DEBUG_LEVEL)) debugPrintln(HI_PRI_DEBUG_LEVEL, "executing command: " + c);
    
        // Blocks until the server replies; with getResults false the output lines are not stored.
        evaluateResults(sr.execCommand(c, getResults), getResults);
    
        if (Debug.doDebug(TIMING_DEBUG_LEVEL)) debugPrintln(TIMING_DEBUG_LEVEL, "execCommand(): end");
    }
    
    private void evaluateResults(ServerRequestPacket srPacket, boolean keepResults) {
        returnCode = srPacket.statusCode;
    
        // With keepResults false, the previous result stays in place.
        if (keepResults)
            result = srPacket.dataFromServer;
    
        // Don't keep duplicate paths to data in memory.
        srPacket.dataFromServer = null;
    
        // Only an error status updates commandErrorMessage; the status itself is already in
        // returnCode.
        if (srPacket.statusCode != 0) {
            debugPrintln(HI_PRI_DEBUG_LEVEL, "evaluateResults(): detected error status code " +
                srPacket.statusCode);
            debugPrintln(HI_PRI_DEBUG_LEVEL, "command in error was " + command);
            commandErrorMessage = srPacket.errorMessage;
        }
    }
    
    /**
     * Clears the target host and the output lines; enumerations over result then end at once.
     */
    public void doCleanup() {
	serverName = null;
	result = null;
    }
    
    /**
     * Interface implemented by clients which receive the outcome of
     * an asynchronously executed command.
     */
    public interface ResultCallback {
        /**
         * Each method of the asynchronous Callback forwards to one of these: commandFinished after
         * a reply, commandException after a failure, and commandInterruption after an interrupt.
         */
        public void commandFinished();
        public void commandException(ServerException ex);
        public void commandException(Exception ex);
        public void commandInterruption(InterruptedException ex);
    }
}
