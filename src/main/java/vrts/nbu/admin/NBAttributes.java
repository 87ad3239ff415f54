/*
 * Caches, per server name, the class attribute rules and global attributes got by running
 * ClassAttributeRulesCommand against that server. getInstance returns the cached object or builds
 * one through refreshNBAttributes. That method drops the old entry, constructs and initializes a
 * new one, and only then stores it; clearNBAttributes just drops the entry. initialize borrows a
 * ServerRequest from the shared pool and returns it in a finally block. Checks of the current
 * thread's interrupt flag at several steps abort the work with InterruptedException.
 */
package vrts.nbu.admin;

import java.util.Hashtable;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Debug;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.NBUCommandExecutor;
import vrts.nbu.admin.bpmgmt.ClassAttributeRules;
import vrts.nbu.admin.bpmgmt.ClassAttributeRulesCommand;
import vrts.nbu.admin.bpmgmt.CommandOutputException;
import vrts.nbu.admin.icache.GlobalAttrInfo;

public class NBAttributes extends NBUCommandExecutor {

    /**
     * Level passed to Debug.doDebug and debugPrintln to gate this class's trace output.
     */
    public static final int DEBUG_LEVEL = 0x20000000;
    public ClassAttributeRules classRules;
    public GlobalAttrInfo globals;
    /**
     * Keyed by server name; Hashtable rejects null keys, so a null server name throws
     * NullPointerException here.
     */
    private static Hashtable instanceHash = new Hashtable();

    /**
     * The ServerRequest argument is not used; this overload delegates with a null Subject.
     */
    public static NBAttributes getInstance(ServerRequest request, String serverName)
            throws ServerException, NBUCommandExecutionException, NBUCommandOutputException, InterruptedException {
        return getInstance((Subject) null, serverName);
    }

    public static NBAttributes getInstance(Subject subject, String serverName)
            throws ServerException, NBUCommandExecutionException, NBUCommandOutputException, InterruptedException {
        NBAttributes attributes = (NBAttributes) instanceHash.get(serverName);

        if (attributes == null) {
            // Stops before any server work if the caller was interrupted; isInterrupted leaves the
            // flag set.
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }
            
            if (Debug.doDebug (DEBUG_LEVEL)) {
                Class debugClass = NBAttributes.class;
                debugPrintln (debugClass, DEBUG_LEVEL,
                    "getInstance(): getting new instance of NBAttributes for " + serverName);
            }
        
            attributes = refreshNBAttributes(subject, serverName);
        }
        if (Debug.doDebug (DEBUG_LEVEL)) {
            Class debugClass = NBAttributes.class;
            debugPrintln (debugClass, DEBUG_LEVEL,
                "returning NBAttributes: " + attributes);
        }
        return attributes;
    }

    /**
     * As with getInstance, the ServerRequest argument is ignored and a null Subject is used.
     */
    public static NBAttributes refreshNBAttributes(ServerRequest request, String serverName)
            throws ServerException, NBUCommandExecutionException, NBUCommandOutputException, InterruptedException {
        return refreshNBAttributes((Subject) null, serverName);
    }

    public static NBAttributes refreshNBAttributes(Subject subject, String serverName)
            throws ServerException, NBUCommandExecutionException, NBUCommandOutputException, InterruptedException {
        if (Debug.doDebug (DEBUG_LEVEL)) {
            Class debugClass = NBAttributes.class;
            debugPrintln (debugClass, DEBUG_LEVEL,
                "refreshNBAttributes(): ServerRequest = " + subject + ", server name = ");
            debugClass = NBAttributes.class;
            debugPrintln (debugClass, DEBUG_LEVEL,
                "refreshNBAttributes(): instanceHash contents before refresh: " + instanceHash);
        }
        NBAttributes attributes = null;
        
        // The old entry is removed first. If building the new one fails, the server has no cached
        // entry and the next getInstance tries again.
        clearNBAttributes(serverName);
        
        try {
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }
            
            attributes = new NBAttributes(subject);
            attributes.initialize(subject, serverName);
        } catch (CommandOutputException e) {
            throw new NBUCommandOutputException(e.getMessage());
        }
            
        synchronized (instanceHash) {
            if (attributes != null) {
                instanceHash.put (serverName, attributes);
                if (Debug.doDebug (DEBUG_LEVEL)) {
                    Class debugClass = NBAttributes.class;
                    debugPrintln (debugClass, DEBUG_LEVEL,
                        "refreshNBAttributes(): instanceHash contents after refresh: " + instanceHash);
                }
            }
        }
        return attributes;
    }

    /**
     * Removes the cached entry so the next getInstance for this server runs the command again.
     */
    public static void clearNBAttributes(String serverName) {
        synchronized (instanceHash) {
            if (Debug.doDebug(DEBUG_LEVEL)) {
                Class debugClass = NBAttributes.class;
                debugPrintln (debugClass, DEBUG_LEVEL,
                    "clearNBAttributes(): removing " + serverName + " from attributes cache");
            }
            instanceHash.remove(serverName);
        }
    }

    /**
     * Private, so instances come only from refreshNBAttributes, which calls initialize right
     * after.
     */
    private NBAttributes(Subject subject) throws ServerException, NBUCommandExecutionException {
        super(subject);
        classRules = null;
        globals = null;
        if (Debug.doDebug (DEBUG_LEVEL)) {
            Class debugClass = NBAttributes.class;
            debugPrintln (debugClass, DEBUG_LEVEL,
                "NBAttributes(): " + subject);
        }
    }

    private void initialize(Subject subject, String serverName) throws ServerException, NBUCommandExecutionException, CommandOutputException, InterruptedException, NBUCommandOutputException {
        if (Debug.doDebug (DEBUG_LEVEL)) {
            Class debugClass = NBAttributes.class;
            debugPrintln (debugClass, DEBUG_LEVEL,
                "initialize(): " + subject + " " + serverName);
        }
        
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }

        if (Debug.doDebug (DEBUG_LEVEL)) {
            Class debugClass = NBAttributes.class;
            debugPrintln (debugClass, DEBUG_LEVEL,
                "NBAttributes(): creating ClassAttributeRulesCommand instance");
        }
        
        ClassAttributeRulesCommand rulesCommand = null;
        // The borrowed request is pushed back in the finally block on every path, including
        // exceptions.
        ServerRequest request = ServerRequestPool.getInstance().popServerRequest();
        try {
            rulesCommand = new ClassAttributeRulesCommand();
            rulesCommand.serverName = serverName;
            rulesCommand.execCommand(request, true);
            // Checked after the command so an interrupted caller gets InterruptedException instead
            // of results.
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }
            
            // Return code 0 means success; any other code becomes an NBUCommandExecutionException
            // carrying the code and the command's error message.
            if (rulesCommand.returnCode == 0) {
                if (Debug.doDebug (DEBUG_LEVEL)) {
                    Class debugClass = NBAttributes.class;
                    debugPrintln (debugClass, DEBUG_LEVEL,
                    "NBAttributes(): processing results of ClassAttributeRulesCommand");
                }
                classRules = rulesCommand.processResults();
                // When processResults returns null, globals also stays null, and both getters
                // below return null.
                if (classRules != null) {
                    globals = classRules.getGlobals();
                }
            } else {
                throw new NBUCommandExecutionException(rulesCommand.returnCode, rulesCommand.commandErrorMessage);
            }
        } finally {
            if (request != null) {
                ServerRequestPool.getInstance().pushServerRequest(request);
            }
        }
    }

    public GlobalAttrInfo getGlobals() {
        return globals;
    }

    public ClassAttributeRules getRules() {
        return classRules;
    }
}
