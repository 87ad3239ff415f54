/*
 * Keeps one RetentionLevelList per server name in a static table, each built by running bpretlevel
 * against that server and parsing every output line into a RetentionLevelListItem. getInstance
 * returns the cached list, or builds one through refreshRetentionLevelList and, once per server
 * name, registers a listener so that retention-period changes rebuild it on a SwingWorker. Each
 * list holds the same items twice: in an array indexed by level number and in a vector sorted by
 * duration. Some accessors take a level number and others take a sorted position.
 */
package vrts.nbu.admin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.utilities.Debug;
import vrts.common.utilities.SwingWorker;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.NBUCommandExecutor;
import vrts.nbu.admin.configure.RetentionPeriodsCommand;

/**
 * Holds the results of the bpretlevel command
 */
public class RetentionLevelList
    extends NBUCommandExecutor
{
    /**
     * Maps server name to its current list; a refresh replaces the entry with a new instance
     * instead of changing the old one.
     */
    private static Hashtable instanceHash = new Hashtable();
    
    /**
     * Server names that already have a retention-period listener registered.
     */
    private static Hashtable listenerHash = new Hashtable();
    
    private static final String COMMAND = "bpretlevel";
    private static final int DEBUG_LEVEL = 536870912;
    
    /**
     * Built on first use by getListCommand and reused for later calls; each instance serves one
     * server.
     */
    String retLevelListCommand = null;
    
    /**
     * Indexed by retention level number; it starts empty, so a list that was never filled reports
     * zero levels.
     */
    private RetentionLevelListItem retentionLevels[] =
        new RetentionLevelListItem[0];
    /**
     * The same item objects as retentionLevels, ordered by seconds and then period by addToList.
     */
    private Vector retentionLevelList = new Vector();
    /**
     * Rebuilds in the background and swallows errors; because the refresh removes the cached entry
     * before building, a failed rebuild leaves no entry and the next getInstance builds again.
     */
    public static void scheduleRefreshRetentionLevelList (final Subject subject, final String serverName) {
        SwingWorker refresher = new SwingWorker() {
            public Object construct() {
                RetentionLevelList result = null;
                try {
                    result = refreshRetentionLevelList (subject, serverName);
                } catch (ServerException e) {
                } catch (NBUCommandExecutionException e) {
                }
                return result;
            }  
        };
        refresher.start();
    }
    
    
    /**
     * Private so that instances come only from refreshRetentionLevelList, which calls initialize
     * before caching them.
     */
    private RetentionLevelList(Subject subject)
        throws ServerException, NBUCommandExecutionException
    {
        super(subject); 
    }
    
    /**
     * Any command or parse failure propagates from here, so a failed instance is never put in the
     * cache.
     */
    private void initialize(String serverName)
        throws ServerException, NBUCommandExecutionException
    {
        String listCommand = getListCommand(serverName);
        String[] output = execCommand(listCommand, true);
        processResults(output);
    }
    
    
    /**
     * Looks up by serverName alone with a null Subject; the packet argument is not read.
     */
    public static RetentionLevelList getInstance(ServerRequest serverPacket,
                                                 String serverName)
        throws ServerException, NBUCommandExecutionException
    {
        return getInstance((Subject)null, serverName);
    }
    
    
    
    public static RetentionLevelList getInstance(final Subject subject,
                                                 final String serverName)
        throws ServerException, NBUCommandExecutionException
    {
        // The lookup and the build are separate steps, so a miss triggers a full command run
        // before anything is cached.
        RetentionLevelList instance = (RetentionLevelList)instanceHash.get(serverName);
        if (instance == null) {
            if (Debug.doDebug(DEBUG_LEVEL))
                debugPrintln(RetentionLevelList.class, DEBUG_LEVEL,
                             "getInstance(): getting new instance of RetentionLevelList for " +
                             serverName);
            
            instance = refreshRetentionLevelList(subject, serverName);
            // Registered once per server name. Later retention-period changes for
            // this server rebuild the list in the background.
            boolean register;
            synchronized (listenerHash) {
                // Hashtable.put returns the previous value, so only the first caller for a server
                // name sees null; the lock makes that check and the insert a single step.
                register = listenerHash.put(serverName, Boolean.TRUE) == null;
            }
            if (register)
            RetentionPeriodsCommand.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    
                    scheduleRefreshRetentionLevelList(subject, serverName);
                }
            }, serverName);
            
        }
        if (Debug.doDebug(DEBUG_LEVEL))
            debugPrintln(RetentionLevelList.class, DEBUG_LEVEL, "returning RetentionLevelList: " + instance);
        return instance;
    }
    
    
    public static RetentionLevelList getInstance(ServerRequest serverPacket)
        throws ServerException, NBUCommandExecutionException {
        // The server name is taken from the packet's host, and no Subject is passed.
        String serverName = serverPacket.getHost();
        return getInstance((Subject)null, serverName);
    }
    
    
    /**
     * Removes the cached entry first, so getListByServerName returns null while the command runs,
     * then stores the new instance. Neither lock is held while the command runs.
     */
    public static RetentionLevelList refreshRetentionLevelList(final Subject subject, final String serverName)
        throws ServerException, NBUCommandExecutionException {
        
        if (Debug.doDebug(DEBUG_LEVEL))
            debugPrintln(RetentionLevelList.class, DEBUG_LEVEL,
                         "refreshRetentionLevelList(): Subject = " + subject
                         + ", server name = " + serverName);
        
                
        synchronized(instanceHash) {
            if (Debug.doDebug(DEBUG_LEVEL))
                debugPrintln(RetentionLevelList.class, DEBUG_LEVEL,
                             "refreshRetentionLevelList(): instanceHash contents before refresh: " +
                             instanceHash);
            instanceHash.remove(serverName);
        }

        RetentionLevelList instance = new RetentionLevelList(subject);
        instance.initialize(serverName);

        synchronized (instanceHash) {
            instanceHash.put(serverName, instance);
            if (Debug.doDebug(DEBUG_LEVEL))
                debugPrintln(RetentionLevelList.class, DEBUG_LEVEL,
                             "refreshRetentionLevelList(): instanceHash contents after refresh: " +
                             instanceHash);
        }
     
        return instance;
    }
    
    
    /**
     * get an existing list, or null if none exists
     * This can be used to avoid getting the list when it doesn't already exist
     */
    public static RetentionLevelList getListByServerName(String serverName) {
        return (RetentionLevelList)instanceHash.get(serverName);
    }
    
    /**
     * Takes a level number, not a sorted position; a level outside 0..count-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getRetentionLevelString(int index) {
        return retentionLevels[index].toString();
    }
    
    public Enumeration listRetentionLevelItems() {
        return retentionLevelList.elements();
    }
    
    /**
     * Returns each item's display text in sorted order, and re-reads the vector's size at every
     * step.
     */
    public Enumeration listRetentionLevels() {
        return new Enumeration() {
            int i = 0;
            public boolean hasMoreElements() {
                return i < retentionLevelList.size();
            }
            public Object nextElement() {
                String value = null;
                if (i < retentionLevelList.size()) {
                    RetentionLevelListItem item = (RetentionLevelListItem)
                        retentionLevelList.elementAt(i);
                    value = item.retLevelString;
                    i++;
                } else {
                    throw new NoSuchElementException();
                }
                return value;
            }
        };
    }
    
    /**
     * Takes a position in the sorted vector, not a level number.
     */
    public String getRetentionLevelStringFromList(int index) {
        return retentionLevelList.elementAt(index).toString();
    }
    
    public int getRetentionLevelFromList(int index) {
        RetentionLevelListItem item = (RetentionLevelListItem)
            retentionLevelList.elementAt(index);
        return item.retLevel;
    }
    
    /**
     * Converts a level number to its sorted position; e.g. if level 2 has the shortest duration,
     * it returns 0. indexOf finds the item because the same object sits in both collections.
     */
    public int getRetentionListIndexForLevel(int level) {
        RetentionLevelListItem item = retentionLevels[level];
        return retentionLevelList.indexOf(item);
    }
    
    public RetentionLevelListItem getRetentionLevelListItem(int index) {
        // Returns a copy, so changes to the returned item's public fields do not reach the shared
        // list.
        return retentionLevels[index].copyOf();
    }
    
    public int getNumberOfRetentionLevels() {
        return retentionLevels.length;
    }
    
    
    private String getListCommand(String serverName)
    {
        if (retLevelListCommand == null) {
            StringBuffer buf = new StringBuffer();
            // Quotes wrap only the executable path so a path containing spaces stays one token;
            // the flags and the server name follow unquoted.
            buf.append("\"").
                append(getAdmincmdPath()).
                append(COMMAND).
                append("\"").
                append(" -j -M ").
                append(serverName);
            
            retLevelListCommand = buf.toString();
            
        }
        return retLevelListCommand;
    }
    
    private void processResults(String[] lines)
        throws NBUCommandExecutionException
    {
        // The array is sized to the line count, so each level number must lie in 0..lines-1; e.g.
        // three lines with levels 0, 1 and 5 fail at 5.
        retentionLevels = new RetentionLevelListItem[lines.length];
        for (int i = 0; i < lines.length; i++) {
            try {
                RetentionLevelListItem item = new RetentionLevelListItem(lines[i]);
                
                if (Debug.doDebug(DEBUG_LEVEL))
                    debugPrintln(this, DEBUG_LEVEL, "processResults(): item = " + item);
                
                // assumes that the retention levels are numbered sequentially from 0
                retentionLevels[item.retLevel] = item;
                addToList(item);
            } catch (Exception e) {
                // Any parse error or out-of-range level stops processing and is rethrown as a
                // command failure.
                throw new NBUCommandExecutionException(serverPacket,
                                                       "failure parsing command output: " +
                                                       e);
            }
        }
    }
    
    /**
     * Does an insertion sort by scanning for the first item that the new one sorts before; items
     * equal in both seconds and period go after the existing ones. E.g. inserting 600 s into [60
     * s, 3600 s] breaks at i=1, giving [60, 600, 3600].
     */
    private void addToList(RetentionLevelListItem item) {
        
        int i = 0;
        // search the list of retention levels to find the location
        // for the retention level to be inserted; This is sorted
        // first on seconds and second on period
        for (i = 0; i < retentionLevelList.size(); i++) {
            RetentionLevelListItem listItem = (RetentionLevelListItem)
                retentionLevelList.elementAt(i);
            if (item.seconds < listItem.seconds ||
                item.seconds == listItem.seconds && item.period < listItem.period)
            {
                break;
            }
        }
        // i reaches the size only when no earlier item sorted after the new one.
        if (i == retentionLevelList.size()) {
            // insert at the end
            retentionLevelList.addElement(item);
        } else {
            retentionLevelList.insertElementAt(item, i);
        }
    }
    
}
