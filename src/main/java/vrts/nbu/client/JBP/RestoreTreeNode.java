package vrts.nbu.client.JBP;

import java.text.Collator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.SwingTree;
import vrts.common.utilities.Util;

/**
 * Tree node for the restore browser. Index 0 of stoArray holds the chain of date nodes: a "."
 * object with the collation key of "", which sorts ahead of every other key. The entries for files
 * and subdirectories follow it. Each entry is the head of a chain of versions linked by
 * m_olderVersion, one version per backup date. Backup dates in m_rawBackedUp are seconds, since
 * the debug trace multiplies them by 1000 to build a Date.
 */
public class RestoreTreeNode extends BRTreeNode implements RestoreActions
{

    public int selectionCount;

    protected ServerRequestPacket filesSRP;

    protected RestoreTreeNodeArgSupplier argSupplier;

    private RFOFactory m_RFOFactory;

    /**
     * Shared by every node. The collation key of "" made from it keeps each date node at index 0
     * of stoArray.
     */
    private static final Collator collator = Collator.getInstance();

    /**
     * Object-type codes for findRIO and findRIOIndex; each code matches exactly one class of
     * entry.
     */
    private static final int DIRECTORY_OBJECT = 0;

    private static final int DIRECTORY_DATE_OBJECT = 1;

    private static final int FILE_OBJECT = 2;

    protected int selState;

    protected Long backupDate;

    /**
     * Depth handed to the restore list command in loadData.
     */
    protected int m_depth = 1;

    /**
     * Reset by calculateStartAndEndDates. If no date node is selected they stay at Long.MAX_VALUE
     * and 0, so the start then lies after the end.
     */
    protected long startDate_ = Long.MAX_VALUE;

    protected long endDate_ = 0;

    protected static final String m_fileSeparator = "/";

    /**
     * @param nodeName
     *            the name shown for this node
     * @param nodeType
     *            the type of the node
     * @param argSupplier
     *            supplies the panel, tree and configuration for this node
     */
    public RestoreTreeNode(String nodeName, int nodeType, RestoreTreeNodeArgSupplier argSupplier)
    {
        super(nodeName, nodeType, argSupplier);
        // No listing is cached yet, so the first loadData call goes to the server.
        filesSRP = null;
        m_RFOFactory = new RFOFactory();
        this.argSupplier = argSupplier;
    }

    /**
     * doRestore This is where we set all the parameters that are passed from
     * the OVConfigurationDialog and create a variable selector. The cmd line
     * string array that is returned from the variable selection and the
     * selected RestoreInfoObjects are passed to the restore command editor.
     * 
     * @param tableArray
     */
    public String doRestore(Vector tableArray)
    {
        // Stays null unless the dialog is accepted and every server step succeeds. Callers get
        // null for cancel, for failure and for an exception, and the lower-cased restore label on
        // success.
        String restoreString = null;
            
        OVConfigurationDialog ovcd = argSupplier.getOVConfigurationDialog();
        int clientType = ovcd.getTypeOfClient();
        RestorePanel restorePanel = (RestorePanel) argSupplier.getPanel();
        int backup_type = restorePanel.getBackupType();

        RestoreDialog restoreDialog = new RestoreDialog(Util.getFrame(restorePanel), true, ovcd.getPC());
        
        restoreDialog.setClientAndBackupType(ovcd, backup_type);
        restoreDialog.setConfig(ovcd);
        restoreDialog.setFileSeparator("/");

        boolean isTIR = restorePanel.isTIR();

        if (isTIR)
        {
            restoreDialog.setDoingTIR(isTIR);
            // getTime() is milliseconds and the server works in seconds, so 1100000000000 ms
            // becomes 1100000000.
            restoreDialog.setTIRStartDate(restorePanel.getStartDate().getTime()
                    / 1000);

        } // endif

        restoreDialog.m_clientName = ovcd.getClient();
        restoreDialog.loadTable(tableArray);
        restoreDialog.m_AFSBasePath = ovcd.getAFSBasePath();
        restoreDialog.enableExchange2KPanel(argSupplier.getDoingExchange2K());
        restoreDialog.resetDefaultLogState();
        restoreDialog.setVisible(true);

        // STARTRESTORE is the only result that leads to a restore; any other result returns null
        // without contacting the server.
        if (restoreDialog.getResult() == RestoreDialog.STARTRESTORE)
        {
            AltPaths altPaths[] = restoreDialog.getAltPaths();
            String lotusOptions0[] = restoreDialog.getLotusNotesOptions();
            String exchange55Notes[] = restoreDialog.getExchange55NotesOptions();
            boolean overwrite = restoreDialog.getOverwriteState();
            boolean hardLinks = restoreDialog.getHardLinkState();
            boolean softLinks = restoreDialog.getSoftLinkState();
            boolean dontCross = restoreDialog.getDontCrossMntsState();
            boolean accessControl = restoreDialog.getAccessControlState();
            String options0[] = null;
            String restoreFile = null;
            String optFilename = "";
            String restoreInfo[] = new String[tableArray.size()];
            String prefix = "change ";
            String to = " to ";
            String AFSBasePath = "";
            // The bounds start at opposite extremes so the first file object sets both. Only file
            // objects narrow them.
            long startDate = Long.MAX_VALUE;
            long endDate = Long.MIN_VALUE;
            // Cleared by the first directory or date object in the table. Once false, the command
            // gets null dates and the bounds gathered from files are ignored. With an empty table
            // it stays true and the two extremes themselves are passed.
            boolean useDates = true;

            // AFS client: prefix the paths with the AFS base path
            if (clientType == 22)
            {
                AFSBasePath = ovcd.getAFSBasePath();
            }

            // go through all the objects in the table and create an array
            // of restore file entries to write to the server
            for (int i = 0; i < tableArray.size(); i++)
            {
                String str = null;
                RestoreInfoObject rio = (RestoreInfoObject) tableArray
                        .elementAt(i);
                String path = "";

                if (rio instanceof RestoreDirectoryObject)
                {
                    useDates = false;
                    path = rio.getFullPath();

                    // Directory entries always end in "/", so "/home/a" is sent as "/home/a/",
                    // after any AFS base path.
                    if (!path.endsWith("/"))
                    {
                        path += "/";
                    }

                    // Versions are requested only for non-PC clients; the same rule applies to the
                    // other two kinds of entry.
                    boolean useVersion = !argSupplier
                            .getOVConfigurationDialog().getPC();

                    str = rio.getRestoreInfo(AFSBasePath + path, useVersion);
                }
                else
                {
                    if (rio instanceof DirectoryDateObject)
                    {
                        useDates = false;
                        // Date objects use their own m_path with no AFS prefix.
                        str = rio.getRestoreInfo(
                                rio.m_path, !argSupplier
                                        .getOVConfigurationDialog().getPC());
                    }
                    else
                    {
                        str = rio.getRestoreInfo(AFSBasePath + rio.getFullPath(),
                                !argSupplier.getOVConfigurationDialog().getPC());

                        if (useDates)
                        {
                            // Widen the window to cover every file. Files with start/end 100/200
                            // and 300/400 give a start of 100 and an end of 400.
                            if (startDate > rio.m_startDate)
                                startDate = rio.m_startDate;

                            if (endDate < rio.m_endDate)
                                endDate = rio.m_endDate;

                        } // endif

                    } // end else

                } // endelse

                // Entry i of the restore file matches row i of the table.
                restoreInfo[i] = str;

            } // endfor

            // create an array of options if we have any
            int lotusNotesCount = 0;
            int exchange55NotesCount = 0;
            int altPathCount = 0;
            if (lotusOptions0 != null)
            {
                lotusNotesCount = lotusOptions0.length;
            }

            if (exchange55Notes != null)
            {
                exchange55NotesCount = exchange55Notes.length;
            }

            if (altPaths != null)
            {
                altPathCount = altPaths.length;
            }

            // allocate the options array if we have some options
            if (lotusNotesCount + exchange55NotesCount + altPathCount > 0)
            {
                // Layout is Lotus Notes options first, then Exchange 5.5 options, then alternate
                // paths. With 2, 1 and 3 of each, they fill indices 0-1, 2 and 3-5.
                options0 = new String[lotusNotesCount + exchange55NotesCount
                        + altPathCount];
            }

            // add the lotus notes options
            if (lotusNotesCount > 0)
            {
                for (int i = 0; i < lotusNotesCount; i++)
                {
                    options0[i] = lotusOptions0[i];
                }
            }

            // add the exchange 5.5 options
            if (exchange55NotesCount > 0)
            {
                for (int i = 0; i < exchange55NotesCount; i++)
                {
                    options0[i + lotusNotesCount] = exchange55Notes[i];
                }
            }

            // we found atleast 1 altpath
            if (altPathCount > 0)
            {

                for (int i = 0; i < altPathCount; i++)
                {
                    // Each alternate path becomes one line such as "change /data/a to /tmp/a".
                    options0[i + lotusNotesCount + exchange55NotesCount] = prefix
                            + altPaths[i].m_restoreFrom + to
                            + altPaths[i].m_restoreTo;

                } // endfor

            } // end if

            String exchangeStrings = restoreDialog.getExchangeOptions();

            ServerRequestPool svrReqPool = ServerRequestPool.getInstance();
            ServerRequest sr = null;
            ServerRequestPacket srp;
            try
            {
                // The request comes from a shared pool and goes back to it after the try block,
                // whether or not an exception was thrown.
                sr = svrReqPool.popServerRequest();
                // The server stores the restore entries and returns the name it used in
                // dataFromServer[0]. That name is the base for the .log link, the .chg options
                // file and the restore command, so this write must come first.
                srp = sr.writeFile(restoreInfo);

                if (srp.statusCode == 0)
                {
                    restoreFile = srp.dataFromServer[0];

                    if (! restoreDialog.isDefaultLogUsed())
                    {
                        // A non-default log is a symbolic link named after the restore file plus
                        // ".log" that points at the chosen file. The chosen path is quoted so
                        // spaces or quotes in it stay one shell word.
                        srp = sr.execCommand("ln -s "
                                + quoteForShell(restoreDialog.getRedirectLogFileame())
                                + " " + restoreFile + ".log", false);
                    }
                    // The options file is written only when there is at least one option;
                    // otherwise optFilename stays "" in the command.
                    if (options0 != null)
                    {
                        optFilename = restoreFile + ".chg";
                        srp = sr.writeFile(optFilename, options0);
                    }
                }

                // srp holds the result of the last server call made above. A failed log link or
                // options write therefore stops the restore here without a dialog, and null is
                // returned.
                if (srp.statusCode == 0)
                {
                    Long lStartDate = null;
                    Long lEndDate = null;

                    // set the start and end dates if we are doing individual
                    // file restore
                    if (useDates)
                    {

                        lStartDate = new Long(startDate);
                        lEndDate = new Long(endDate);
                    } // endif

                    // Dates are passed only when the table held nothing but file objects;
                    // otherwise both are null.
                    srp = sr.execCommand(ovcd.getRestoreCommand(restoreFile,
                            lStartDate, lEndDate, "",
                            backup_type == RESTORE_ARCHIVE, overwrite,
                            optFilename, backup_type, hardLinks, softLinks,
                            dontCross, accessControl,
                            ((RestorePanel) argSupplier.getPanel()).getKeyword(),
                            exchangeStrings), false);

                    // Only a failure of the restore command itself is shown to the user.
                    if (srp.statusCode != 0)
                    {
                        new AttentionDialog(Util
                                .getFrame((RestorePanel) argSupplier.getPanel()),
                                srp.errorMessage, LocalizedConstants.LAB_MSGBOX)
                                .setVisible(true);
                    }
                    else
                    {
                        restoreString = LocalizedConstants.LAB_RESTORE
                                .toLowerCase();

                    } // endif statusCode

                } // endif statusCode

            }
            catch (Exception e)
            {
                // Any exception during the server exchange gives null, the same as cancel.
                e.printStackTrace();
                restoreString = null;
            }
            svrReqPool.pushServerRequest(sr);
            sr = null;

        }

        return restoreString;
    }

    /**
     * Wraps a string in single quotes for use as one shell word, writing
     * each embedded single quote as '\''
     * 
     * @param value
     *            The string to quote
     * @return The quoted string
     */
    private static String quoteForShell(String value)
    {
        // String.valueOf turns null into "null", so a null path is quoted as 'null' instead of
        // throwing.
        String s = String.valueOf(value);
        // Room for the text plus the two outer quotes; each embedded quote grows the buffer.
        StringBuffer ret = new StringBuffer(s.length() + 2);
        ret.append('\'');
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\'')
            {
                // Close the quote, add an escaped quote, then reopen, so it's becomes 'it'\''s'.
                ret.append("'\\''");
            }
            else
            {
                ret.append(c);
            }
        }
        ret.append('\'');
        return ret.toString();
    }

    /**
     * Escape the backslashes in a string for sending to the server
     * 
     * @param path
     *            The string that needs to be backslashed
     * @return The string with backslashes added
     */
    private String createExchangeRestorePath(String path)
    {
        // Initial capacity only; longer paths grow the buffer.
        StringBuffer ret = new StringBuffer(256);
        char c;
        for (int i = 0; i < path.length(); i++)
        {
            c = path.charAt(i);
            ret.append(c);

            // Each backslash is doubled after it is copied, so C:\db becomes C:\\db. Other
            // characters pass through unchanged.
            if (c == '\\')
            {
                ret.append("\\");
            } // endif
        } // endfor

        return ret.toString();
    }

    /**
     * Requests the list of backed up files below this node from the server,
     * unless a packet is already present.
     * 
     * @param bkupDate
     *            not used
     * @param boolOrDate
     *            not used
     * @return the server request packet holding the file list
     */
    protected ServerRequestPacket loadData(String bkupDate,
            Object boolOrDate)
    {
        // boolOrDate must be null or a String, or this cast throws before any request is made. The
        // worker passes null for both arguments.
        String deadObject = (String) boolOrDate;
        int usedDepth = m_depth;
        int dummy1 = 0;
        boolean dummy2 = false;
        ServerRequest sr = null;
        ServerRequestPool srPool = ServerRequestPool.getInstance();

        try
        {
            // A cached listing is returned without contacting the server. LoadWorker calls
            // setSRP(null) after every load so the next call fetches again.
            if (filesSRP == null)
            {
                sr = srPool.popServerRequest();

                OVConfigurationDialog ovcd = argSupplier
                        .getOVConfigurationDialog();

                RestorePanel rp = (RestorePanel) argSupplier.getPanel();
                Date startDate = rp.getStartDate();
                Date endDate = rp.getEndDate();

                int backup_type = rp.getBackupType();
                String keyword = rp.getKeyword();
                // The listing covers getPath() with the panel's date range, keyword and backup
                // type.
                filesSRP = sr.execCommand(ovcd.getRestoreListCommand(
                        getPath(), usedDepth, startDate, endDate, dummy1,
                          backup_type == RESTORE_ARCHIVE, dummy2,
                        keyword, backup_type), true);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // close the server request for use in the pool
        srPool.pushServerRequest(sr);
        sr = null;

        // Still null when the request threw on a first load. LoadWorker.finished then builds
        // nothing.
        return filesSRP;
    }

    /**
     * Create just the data objects, no children
     * 
     * @param objectArray
     *            The list of names that this node should have as children.
     *            Assumption is that all the names are sorted lexographically
     * @return The number of entries in the node STO array
     */
    protected int createNodeSTOArray(Object objectArray[])
    {
        // The names arrive as a String array; any other array type makes this cast throw.
        String name[] = (String[]) objectArray;
        int size = 0;
        OVConfigurationDialog ovcd = argSupplier.getOVConfigurationDialog();
        boolean isPC = ovcd.getPC();
        int clientType = ovcd.getTypeOfClient();
        String fileSeparator = OVConfigurationDialog.getFileSeparator();
        int nodeType = getNodeType();

        // Replaces the whole listing, discarding entries built earlier. That is why LoadWorker
        // gathers existing nodes and selections before calling this.
        this.stoArray = m_RFOFactory.processFileList(name, getPath(),
                clientType, isPC, nodeType);

        if (stoArray != null)
        {
            size = stoArray.length;

        } // endif

        // 0 when the factory returns null, in which case LoadWorker skips building the tree.
        return size;
    }

    /*
     * collect the dates for which this node is fully selected, and continue
     * with the parent as long as the parent is not loaded
     */
    private void findFullySelectedAncestors(Hashtable selectedDates)
    {
        // Without its own sto a node contributes nothing and the walk stops here.
        if (sto != null)
        {
            RestoreInfoObject temp = (RestoreInfoObject) sto;

            // iterate through all the dates
            while (temp != null)
            {
                if (SelectableTreeNode.FULLY_SELECTED == temp
                        .getSelectionState())
                {
                    Long dateBackedUp = temp.m_rawBackedUp;

                    // Used as a set of dates: key and value are the same Long.
                    selectedDates.put(dateBackedUp, dateBackedUp);
                }

                temp = temp.m_olderVersion;
            }

            RestoreTreeNode parent = (RestoreTreeNode) getParent();
            // Climb only through parents that are not loaded; the first loaded parent ends the
            // walk without adding its dates.
            if (parent != null && ! parent.isLoaded() )
            {
                parent.findFullySelectedAncestors(selectedDates);
            }
        }

    }

    /**
     * Path of this node with a trailing "/". Under a root named "/", child "usr" gives "/usr/" and
     * its child "lib" gives "/usr/lib/". The root returns its name unchanged, so that name must
     * supply the leading separator.
     */
    public String getPath()
    {
        OVConfigurationDialog ovcd = argSupplier.getOVConfigurationDialog();
        String separator = "/";
        boolean isAFS = ovcd.getTypeOfClient() == 22;
        BRTreeNode parent = (BRTreeNode) getParent();
        String path;

        // An AFS node ignores its parents: base "/afs/x" and name "vol" give "/afs/x/vol/".
        if (isAFS)
        {
            path = ovcd.getAFSBasePath() + separator + getNodeName() + separator;
        }
        else if (this instanceof RestorePCRegistryRootNode)
        {
            // The registry root also ignores its parents and ends in a separator.
            path = getNodeName() + separator;
        }
        else if (getParent() != null)
        {
            path = parent.getPath() + getNodeName() + separator;
        }
        else
        {
            path = getNodeName();
        }

        return path;
    }

    /**
     * Path of the directory that holds this node: the parent's getPath(), "/" at the root, or the
     * AFS base path plus "/" for AFS clients.
     */
    public String getRIOPath()
    {
        OVConfigurationDialog ovcd = argSupplier.getOVConfigurationDialog();
        String separator = "/";
        boolean isAFS = ovcd.getTypeOfClient() == 22;
        BRTreeNode parent = (BRTreeNode) getParent();
        String path;

        if (isAFS)
        {
            path = ovcd.getAFSBasePath() + separator;
        }
        else if (parent != null)
        {
            path = parent.getPath();
        }
        else
        {
            path = "/";
        }

        return path;
    }

    /**
     * Loads the children of this node in a worker thread
     * 
     * @param inTable
     *            whether the table should be updated after loading
     */
    public void loadNode(boolean inTable)
    {
        // The wait cursor and disabled actions set below are undone in LoadWorker.finished on
        // every path.
        OVConfigurationDialog ovcd = argSupplier.getOVConfigurationDialog();
        LoadWorker worker = new LoadWorker(this, ovcd, this, inTable);
        String path = getPath();

        if (ovcd.getTypeOfClient() == 22)
        {
            String afsBasePath = ovcd.getAFSBasePath();
            if (path.startsWith(afsBasePath))
            {
                path.substring(path.indexOf("vicep") - 1);
            }
        }

        argSupplier.getPanel().setWaitCursor(true);
        argSupplier.getPanel().enableActions(false);
        worker.start();
    }

    public void loadNode()
    {
        loadNode(true);
    }

    protected SelectableTreeNode createChildNode(SelectableTableObject sto)
    {
        // -1 is the type getNodeType gives to ordinary directories.
        return new RestoreTreeNode(sto.getDisplayName(), -1, argSupplier);
    }

    protected SelectableTreeNode createChildNode(String name)
    {
        return new RestoreTreeNode(name, -1, argSupplier);
    }

    /**
     * Creates a chain of child nodes, one for each element of the path
     */
    protected void createChildrenFromPath(String path)
    {
        // Splits at the first "/" and recurses, so "a/b/c" adds a, then b under a, then c under b.
        // A trailing slash, as in "a/", adds a child named "" under a.
        int index = path.indexOf("/");
        boolean hasMore = index != -1;
        String name;

        if (hasMore)
        {
            name = path.substring(0, index);
        }
        else
        {
            name = path;
        }

        RestoreTreeNode child = new RestoreTreeNode(name, -1, argSupplier);
        argSupplier.getTree().add(this, child);

        if (hasMore)
        {
            child.createChildrenFromPath(path.substring(index + 1));
        }
    }

    public boolean doUpdate()
    {
        // Starts an asynchronous load and reports success at once, so the result of the load is
        // not in the return value.
        loadNode();
        return true;
    }

    /**
     * Snapshot taken before createNodeSTOArray replaces stoArray. It records directories by
     * display name and every non-deselected version by name plus date.
     */
    final void getExistingNodesAndSelectedFiles(Hashtable existingNodes,
            Hashtable selectedStuff)
    {
        // A node that has no listing adds nothing to either table.
        if (stoArray == null)
        {
            return;
        }
        for (int i = 0; i < stoArray.length; i++)
        {
            // get the directories that are already under this node
            if (stoArray[i].isContainer())
            {
                existingNodes.put(stoArray[i].getDisplayName(), stoArray[i]);
            }

            // iterate through and get all selected objects
            RestoreInfoObject temp = (RestoreInfoObject) stoArray[i];
            while (temp != null)
            {
                if (temp.getSelectionState() != SelectableTreeNode.DESELECTED)
                {
                    // The key is the name followed by the date digits, so "notes.txt" and
                    // 1100000000 give "notes.txt1100000000". The value is the state as an Integer.
                    selectedStuff.put(temp.getDisplayName() + temp.m_rawBackedUp, new Integer(temp
                            .getSelectionState()));
                }
                temp = temp.m_olderVersion;
            }
        }
    }

    /**
     * getNodeType normalize the type of load we are doing returns the type of
     * node this RFO has, 10: Exchange server 11: Exchange DB Directory 12:
     * Exchange Info Store 13: Exchange Mailboxes 14: The node below mailboxes
     * 15: Exchange 2000 server 3: PC Files Node 4: Windows Registry Node
     * 20: Lotus Notes Node 21: Lotus Notes transaction logs, -1 otherwise
     */

    private int getNodeType(int clientType, RestoreDirectoryObject rdo,
            boolean defaultExNode, boolean pcFiles, boolean isWindows)
    {
        // Checks run in this order: PC node first, then by client type. The first match wins and
        // anything unmatched is -1.
        int nodeType = -1;
        if (rdo.m_PCNode  )
        {
            nodeType = PCNETNODE;
        }
        else if (clientType == 16)
        {
            // For client type 16 every directory object must be an ExchangeDirectoryObject, or
            // this cast throws.
            ExchangeDirectoryObject edo = (ExchangeDirectoryObject) rdo;
            if (edo.m_ExchangeServer)
            {
                // Server nodes split into 15 for Exchange 2000 and 10 otherwise.
                if (edo.m_Exchange2000)
                {
                    nodeType = EXCHANGE_2000_SERVER;
                }
                else
                {
                    nodeType = EXCHANGE_SERVER;
                }
            }
            else if (edo.m_ExchangeDirectory)
            {
                nodeType = EXCHANGE_DIRECTORY;
            }
            else if (edo.m_ExchangeInfo)
            {
                nodeType = EXCHANGE_INFO;
            }
            else if (edo.m_ExchangeMailboxes)
            {
                nodeType = EXCHANGE_MAILBOXES;
            }
            else if (defaultExNode)
            {
                nodeType = EXCHANGE_MAIL_USER;
            }
        }
        else if (clientType == 25)
        {
            // Name matches are exact and case-sensitive.
            if (isWindows && rdo.m_fileName.equals("Lotus Notes"))
            {
                nodeType = LOTUS_NOTES_ROOT;
            }
            else if (pcFiles && rdo.m_fileName.equals("Transaction Logs"))
            {
                nodeType = LOTUS_NOTES_TRANS_LOGS;
            } // endif
        }
        else if (isWindows && rdo.m_fileName.equals("Registry"))
        {
            nodeType = PCREGROOT;

        }  // endif

        return nodeType;

    }

    /**
     * loadTreeFromRFO only called by loadTree worker thread
     */

    final void loadTreeFromRFO(Hashtable existingNodes, Hashtable selectedFiles)
    {
        // Requires a non-null stoArray with the date chain at index 0; LoadWorker calls this only
        // after createNodeSTOArray returned at least one entry. existingNodes is consumed: entries
        // reused here are removed, and whatever remains is removed from the tree at the end.
        RestorePanel rp = (RestorePanel) argSupplier.getPanel();
        boolean isTIR = rp.isTIR();
        boolean isRollback = rp.isRollback();
        SwingTree tree = argSupplier.getTree();
        Hashtable selectedDates = new Hashtable();

        // loop through all the nodes in the array, adding those that do not
        // already have equivalent nodes in the tree
        CommonTreeNode prevChild = getFirstChild();
        boolean checkKey = true;

        int clientType = argSupplier.getOVConfigurationDialog().getTypeOfClient();

        // make sure that the selection states of parents is correct for
        // directories that are already expanded (not for AFS)
        if (!loaded && clientType != 22)
        {
            // On a first load, gather the dates fully selected in this node and its unloaded
            // ancestors so the new entries take those selections.
            findFullySelectedAncestors(selectedDates);
        } // endif

        for (int i = 0; i < stoArray.length; i++)
        {
            RestoreDirectoryObject rdo;
            RestoreInfoObject rio = (RestoreInfoObject) stoArray[i];
            RestoreTreeNode child = null;

            // we'll need to do a comparison of the keys of consecutive nodes
            // to figure out if we already have a child that can be reused
            if (stoArray[i].isContainer())
            {
                // A directory already in the tree keeps its node and subtree; only directories new
                // to the listing get a new node.
                rdo = (RestoreDirectoryObject) existingNodes.get(stoArray[i]
                        .getDisplayName());

                if ( rdo == null)
                {
                    try
                    {
                        child = (RestoreTreeNode) createChildNode(stoArray[i]);

                        // disallow selection on all the directory nodes when
                        // doing either Instant Recovery or for rollback
                        if (isTIR || isRollback)
                        {
                            child.setSelectable(false);
                        }

                        // set up the containing directory-store objects
                        ((RestoreDirectoryObject) stoArray[i]).m_treeNode = child;

                        // In TIR the tree node is unselectable but the table entry keeps its
                        // selectability; outside TIR both follow the node.
                        if ( (!child.isSelectable()) && (! isTIR))
                        {
                            stoArray[i].setSelectable(false);
                        }
                        child.setNodeImage(SelectableTreeNode.DESELECTED,
                                isTIR);
                        child.registerChildNodeLoader(argSupplier
                                .getTreePanel(), tree, false);

                        // determine at what point in the list of existing
                        // children to place the newly created node
                        // (1: after prevChild, 3: before prevChild)
                        int placement = 1;
                        // prevChild starts at the first existing child, and a new directory goes
                        // after it unless its key sorts before it. With existing children b and d,
                        // a new c goes after b and becomes prevChild. A new a goes before b, and
                        // prevChild stays b.
                        if (prevChild == null)
                        {
                            // insert at end
                            tree.add(this, child);
                        }
                        else
                        {
                            if (checkKey == true
                                    && stoArray[i].getKey().compareTo(
                                            ((RestoreTreeNode) prevChild)
                                                    .getKey()) < 0)
                            {
                                // insert before prevChild
                                placement = 3;
                            }
                            tree.insert(child, prevChild, placement);

                        }
                        // if we just added after the prevChild, then
                        // the next node will be after the new node
                        if (placement == 1)
                        {
                            prevChild = child;
                        }

                    }
                    catch (Exception e)
                    {
                    }

                }
                else
                {
                    // A reused node passes its full selection and its unselectability on to the
                    // new listing entry.
                    child = rdo.m_treeNode;
                    stoArray[i].setTreeNode(child);
                    if (child.getSelectionState() == SelectableTreeNode.FULLY_SELECTED)
                    {
                        stoArray[i]
                                .setSelectionState(SelectableTreeNode.FULLY_SELECTED);
                    }
                    if ((!child.isSelectable()) && (!isTIR))
                    {
                        stoArray[i].setSelectable(false);
                    }

                    prevChild = child;
                    // Removing the name keeps the node out of the cleanup below.
                    existingNodes.remove(stoArray[i].getDisplayName());
                }

                // Every older version of the directory points at the same tree node. Versions not
                // covered by a fully selected node get back the state saved under name plus date.
                RestoreDirectoryObject rdoTemp = (RestoreDirectoryObject) rio.m_olderVersion;
                while (rdoTemp != null)
                {
                    rdoTemp.m_treeNode = child;

                    // set the selectability
                    if ((!child.isSelectable()) && (!isTIR))
                    {
                        rdoTemp.setSelectable(false);
                        rdoTemp.m_allowChange = false;

                    }
                    if (child.getSelectionState() == SelectableTreeNode.FULLY_SELECTED)
                    {
                        rdoTemp
                                .setSelectionState(SelectableTreeNode.FULLY_SELECTED);
                    }
                    else
                    {
                        Integer selState = (Integer) selectedFiles.get(rdoTemp
                                .getFileName() + rdoTemp.m_rawBackedUp);
                        if (selState != null)
                        {
                            rdoTemp.m_selectionState = selState.intValue();
                         }

                    }

                    /* move on to the next dir object in the list of versions */
                    rdoTemp = (RestoreDirectoryObject) rdoTemp.m_olderVersion;

                }

                // now that the date-store is rooted to the tree, set the top
                // level STO to point to the current version of the list
                child.sto = stoArray[i];

            } // endif

            // now handle all the files-date-nodes, if any

            rio = (RestoreInfoObject) stoArray[i];

            // nothing can be selected when doing a rollback
            if (isRollback)
            {
                rio.setSelectable(false);
            } // endif

            // Saved selections matter only while this node is not fully selected; a fully selected
            // node instead forces full selection on the entry.
            if (SelectableTreeNode.FULLY_SELECTED != selectionState)
            {
                // mark the versions whose date is fully selected in an
                // ancestor
                if (selectedDates.size() > 0)
                {
                    RestoreInfoObject rioTemp = rio;

                    // iterate through all the dates
                    while (rioTemp != null)
                    {
                        // Only the first version whose date is fully selected upstream is marked;
                        // the loop stops there.
                        if (selectedDates.containsKey(rioTemp.m_rawBackedUp))
                        {
                            rioTemp
                                    .setSelectionState(SelectableTreeNode.FULLY_SELECTED);
                            break;
                        }

                        // move on to the next dir object in the list of
                        // versions
                        rioTemp = rioTemp.m_olderVersion;
                    }
                }

                // restore the previous selections of the current node
                while (rio != null)
                {
                    Integer selState = (Integer) selectedFiles.get(rio
                            .getFileName() + rio.m_rawBackedUp);
                    if (selState != null)
                    {
                        rio.m_selectionState = selState.intValue();
                      }

                    // move on to the next dir object in the list of versions
                    rio = rio.m_olderVersion;
                }
            }
            else
            {
                // A fully selected node marks the head and, for directories, every older version
                // and the child's tree node.
                rio.setSelectionState(SelectableTreeNode.FULLY_SELECTED);
                if (rio instanceof RestoreDirectoryObject)
                {
                    RestoreInfoObject temp = rio.m_olderVersion;

                    // go through all the dates this node had
                    while (temp != null)
                    {
                        temp.m_selectionState = SelectableTreeNode.FULLY_SELECTED;
                        temp = temp.m_olderVersion;
                    }

                    ((RestoreDirectoryObject) rio).m_treeNode.setSelectionState(SelectableTreeNode.FULLY_SELECTED);
                } // end if
                
            }// endelseif

        }

        // now remove the leftover nodes from the tree
        Enumeration e2 = existingNodes.elements();
        // Directories left in existingNodes are absent from the new listing, so their nodes are
        // taken out of the tree.
        while (e2.hasMoreElements())
        {
            tree
                    .remove(((RestoreDirectoryObject) e2.nextElement()).m_treeNode);
        }

        // Set before the selection passes below, which treat loaded and unloaded nodes
        // differently.
        setLoaded(true);

        // stoArray[0] is the head of the date chain.
        RestoreInfoObject rio = (RestoreInfoObject) stoArray[0];

        if ( (SelectableTreeNode.FULLY_SELECTED != selectionState)
                && (selectedDates.size() > 0))
        {
            RestoreInfoObject rioTemp = rio;

            // iterate through all the dates
            while (rioTemp != null)
            {
                if (selectedDates.containsKey(rioTemp.m_rawBackedUp))
                {
                    // Every date found in selectedDates is applied to this node and passed to its
                    // children. Unlike the loop above, this one does not stop at the first match.
                    setNodeImage(SelectableTreeNode.FULLY_SELECTED,
                            rioTemp.m_rawBackedUp);
                    propagateSelectionsDownward(SelectableTreeNode.FULLY_SELECTED,
                            rioTemp.m_rawBackedUp);
                }

                // move on to the next dir object in the list of versions
                rioTemp = rioTemp.m_olderVersion;
            }
        }

        // ensure that the date nodes are up to date on all selection state
        // info
        rio = (RestoreInfoObject) stoArray[0];
        // Each element of this chain is cast to DirectoryDateObject, so index 0 must hold the date
        // chain.
        while (rio != null)
        {
            ((DirectoryDateObject) rio).updateState();

            // move on to the next dir object in the list of versions
            rio = rio.m_olderVersion;
        }

        // don't let the cumulative state be less than what is already seen
        int state = getCumulativeState();
        // Only a DESELECTED node is raised to the computed state, and only then is the parent
        // told. An existing state is never lowered here.
        if (selectionState != state && selectionState == SelectableTreeNode.DESELECTED)
        {
            selectionState = state;
            propagateSelectionsUpward(state, RestoreInfoObject.notInit);
        }

        // update the image of this node since we may have ancestors that are
        // already selected
        setNodeImage(selectionState, isTIR);
    }

    /**
     * Returns the first entry whose display name and class match objectType, or null when there is
     * none or no listing. Only the heads of version chains are compared.
     */
    public RestoreInfoObject findRIO(String displayName, int objectType)
    {
        RestoreInfoObject rio = null;
        if (stoArray == null)
        {
            return rio;
        }

        for (int i = 0; i < stoArray.length; i++)
        {
            if (displayName.equals(stoArray[i].getDisplayName()))
            {
                if ((DIRECTORY_OBJECT == objectType && stoArray[i] instanceof RestoreDirectoryObject)
                        || (DIRECTORY_DATE_OBJECT == objectType && stoArray[i] instanceof DirectoryDateObject)
                        || (FILE_OBJECT == objectType && stoArray[i] instanceof RestoreFileObject))
                {
                    rio = (RestoreInfoObject) stoArray[i];
                    break;
                }
            }
        }

        return rio;
    }

    /**
     * Date nodes are refreshed only outside TIR; the state change and the tree repaint always
     * happen.
     */
    protected void setNodeImage(int state, Long backupDate)
    {
        if (!((RestorePanel) argSupplier.getPanel()).isTIR())
        {
            updateDDOs(backupDate);
        }
        setSelectionState(state);
        argSupplier.getTree().notifyNodeChanged(this);
    }

    /**
     * The state comes from the date node of sto. For a non-container entry, the first version of
     * this node's sto with the same date then takes that state. An exception in the walk is
     * printed and the remaining versions are left as they are.
     */
    protected void setNodeImage(SelectableTableObject sto, Long backupDate)
    {
        int state = getCumulativeState(((RestoreInfoObject)sto).getDDO());

        setNodeImage( state, backupDate );

        //
        // Set the sub date nodes
        //
        if (!sto.isContainer() && getParent() != null)
        {
            RestoreInfoObject rio = (RestoreInfoObject)this.sto;

            try
            {
                while( rio != null )
                {
                    if ( rio.m_rawBackedUp.equals( backupDate ) )
                    {
                        rio.setSelectionState( state );
                        break;
                    } // end if
                    rio = rio.m_olderVersion;
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * propagateSelectionsDownward set the selection image for each child of
     * this node, based on the state
     * 
     * @param state
     *            the selection state for which we're interested in seeing all children
     *            updated - based on the date
     * @param backupDate
     *            the date for which we're updating the tree
     * @return whether a version with the date was found
     */
    public boolean propagateSelectionsDownward(int state, Long backupDate)
    {
        // dateFound tells the caller whether any entry had a version of backupDate. dateKnown
        // limits the index skip below to one per call.
        boolean dateFound = false;
        boolean dateKnown = false;

        if (stoArray != null)
        {
            for (int i = 0; i < stoArray.length; i++)
            {
                RestoreInfoObject rio = (RestoreInfoObject) stoArray[i];

                // Now handle all the files-date-nodes, if any
                if (!(rio instanceof DirectoryDateObject))
                {
                    // iterate the versions to see if one matches the date we're
                    // interested in
                    while (rio != null)
                    {
                        // rio is left on the matched version, or null when no version has this
                        // date; the directory branch below depends on that.
                        if (rio.m_rawBackedUp.equals(backupDate))
                        {
                            rio.setSelectionState(state);
                            dateFound = true;
                            break; // this break moves us out of the processing
                            // for the version list
                        }
                        rio = rio.m_olderVersion;
                    }

                    // if the passed in node is a directory, then do the
                    // processing for all the children, too
                    if (stoArray[i] instanceof RestoreDirectoryObject)
                    {
                        if (rio == null)
                        { // processing the passed in selection state, but
                            // no nodes contain the date
                            if (!loaded && ((RestoreDirectoryObject)stoArray[i]).m_treeNode.propagateSelectionsDownward( state, backupDate ) )
                            {
                                dateFound = true;
                                RestoreInfoObject curr = (RestoreInfoObject)stoArray[i];

                                /*
                                 * if the date not initialized then we don't
                                 * have to make a date node, we can just set the
                                 * date
                                 */
                                if (curr.m_rawBackedUp
                                        .equals(RestoreInfoObject.notInit))
                                {
                                    // A directory whose date was never set takes backupDate
                                    // instead of gaining a new version.
                                    curr.m_rawBackedUp = backupDate;
                                    curr.setSelectionState(state);
                                    rio = (RestoreInfoObject) stoArray[i];
                                }
                                else
                                {
                                    RestoreDirectoryObject placeHolder = ((RestoreDirectoryObject)stoArray[i])
                                            .makePlaceHolder();

                                    placeHolder.m_rawBackedUp = backupDate;
                                    placeHolder.setSelectionState(state);

                                    RestoreInfoObject tempRio = (RestoreInfoObject) stoArray[i];
                                    // addVersion returns the head of the chain; when that is a
                                    // different object, this node's sto is moved to it.
                                    RestoreInfoObject newHead = placeHolder.addVersion( tempRio );

                                    if (newHead != tempRio)
                                    {
                                        this.sto = newHead;

                                    } // endif

                                    rio = placeHolder;

                                } // endelse

                                RestoreDirectoryObject rdo = (RestoreDirectoryObject) rio;

                                // make sure we get the DDO associated
                                if (rdo.m_DDO == null)
                                {
                                    associateDDO(rdo, backupDate);

                                    if (!((RestorePanel) argSupplier.getPanel())
                                    .isTIR())
                                	{
                                        rdo.m_DDO.updateState();
                                	}

                                    // skip one entry to offset the date node
                                    // added for the placeholder
                                    if (!dateKnown)
                                    {
                                        i++;
                                        dateKnown = true;
                                    } // endif

                                } // endif

                            }

                        }
                        else
                        {
                            // processing the passed in selection sate, nodes
                            // DO contain the date
                            if (stoArray[i] instanceof RestoreDirectoryObject)
                            {
                                ((RestoreDirectoryObject) rio).m_treeNode
                                        .propagateSelectionsDownward(state,
                                                backupDate);
                            } // endif

                        } // endelse

                    }
                }
                else
                { // process a date node that we're marking as selected

                    // the updated thing is already a date node maybe we've been
                    // loaded, and only one date node was in the list so we
                    // should mark the correct one as having been selected
                    if (loaded && stoArray.length == 1)
                    {
                        while (rio != null)
                        {
                            if (rio.m_rawBackedUp.equals(backupDate))
                            {
                                rio.setSelectionState(state);
                                break;
                            }
                            rio = rio.m_olderVersion;
                        }
                    }
                    dateKnown = true;
                }
            }

            // The table is repainted only for a change that began in the tree.
            if (inTable && m_selectedFromTree) {argSupplier.getTable().updateImages();}
        }
        int updateState = SelectableTreeNode.DESELECTED;
        // A loaded node with entries takes its state from its date chain; otherwise the state
        // comes from the versions of its own sto.
        if (stoArray != null && stoArray.length > 0 && loaded)
        {
            updateDDOs(backupDate);
            updateState = getCumulativeState();
        }
        else
        {
            updateState = getCumulativeState((RestoreInfoObject)sto);
        }
        setNodeImage(updateState, backupDate);
        return dateFound;
    }

    /**
     * propagateSelectionsDownwardFromTree set the selection image for each
     * child of this node, based on the state
     * 
     * @param state
     *            the selection state for which we're interested in seeing all
     *            children the toplevel DDO updater does - based on the date
     * @return whether a directory version was updated
     */
    public boolean propagateSelectionsDownwardFromTree(int state)
    {
        // Unlike propagateSelectionsDownward, this ignores dates. The head of each entry takes the
        // state, and older directory versions take it too. Older file versions are deselected, so
        // at most the head version of a file stays selected.
        boolean dateFound = false;
        boolean dateKnown = false;

        RestorePanel panel = (RestorePanel) argSupplier.getPanel();
        boolean isTIR = panel.isTIR();
        if (stoArray != null)
        {
            for (int i = 0; i < stoArray.length; i++)
            {
                RestoreInfoObject rio = (RestoreInfoObject) stoArray[i];

                // Now handle all the files-date-nodes, if any
                if (!(rio instanceof DirectoryDateObject))
                {
                    // set the state on the current version, older directory
                    // versions get the state too, older file versions are
                    // deselected
                    rio.setSelectionState(state);
                    RestoreInfoObject versions = rio.m_olderVersion;
                    while (versions != null)
                    {
                        if (versions instanceof RestoreDirectoryObject)
                        {
                            versions.setSelectionState(state);
                            dateFound = true;
                        }
                        else
                        {
                            versions.setSelectionState(SelectableTreeNode.DESELECTED);
                        }
                        versions = versions.m_olderVersion;
                    }
                    // rio points at the head again, and the child's tree node receives the same
                    // state.
                    rio = (RestoreInfoObject) stoArray[i];
                    // if the passed in node is a directory, then do the
                    // processing for all the children, too
                    if (stoArray[i] instanceof RestoreDirectoryObject)
                    {
                        if (rio == null)
                        { // processing the passed in selection state, but no
                            // nodes contain the date
                            if (!loaded && ((RestoreDirectoryObject)stoArray[i]).m_treeNode
                            .propagateSelectionsDownwardFromTree( state ))
                            {
                                dateFound = true;

                                RestoreInfoObject curr = (RestoreInfoObject)stoArray[i];

                                /*
                                 * if the date not initialized then we don't
                                 * have to make a date node
                                 */
                                if (curr.m_rawBackedUp
                                        .equals(RestoreInfoObject.notInit))
                                {

                                    curr.setSelectionState(state);
                                    rio = (RestoreInfoObject) stoArray[i];
                                }
                                else
                                {
                                    RestoreDirectoryObject placeHolder = ((RestoreDirectoryObject)stoArray[i])
                                            .makePlaceHolder();
                                    placeHolder.setSelectionState(state);
                                    RestoreInfoObject tempRio = (RestoreInfoObject) stoArray[i];
                                    RestoreInfoObject newHead = placeHolder.addVersion( tempRio );

                                    if (newHead != tempRio)
                                    {
                                        this.sto = newHead;

                                    } // endif

                                    rio = placeHolder;

                                } // end else

                                RestoreDirectoryObject rdo = (RestoreDirectoryObject) rio;

                                // make sure we get the DDO associated
                                if (rdo.m_DDO == null)
                                {
                                    associateDDO(rdo, backupDate);

                                    if (!isTIR)
                                    {
                                        rdo.m_DDO.updateState();
                                    } // endif

                                    // skip one entry to offset the date node
                                    // added for the placeholder
                                    if (!dateKnown)
                                    {
                                        i++;
                                        dateKnown = true;
                                    } // endif

                                } // endif

                                rdo.m_treeNode
                                        .propagateSelectionsDownwardFromTree( selectionState);
                            }

                        }
                        else
                        {// processing the passed in selection sate, nodes DO
                            // contain the date

                            if (stoArray[i] instanceof RestoreDirectoryObject)
                            {
                                ((RestoreDirectoryObject) rio).m_treeNode
                                        .propagateSelectionsDownwardFromTree(state);
                            }
                        } // endelse

                    }
                }
                else
                { // process a date node that we're marking as selected

                    // the updated thing is already a date node maybe we've been
                    // loaded, and only one date node was in the list so we
                    // should mark the correct one as having been selected
                    if ((loaded && stoArray.length == 1) || isTIR)
                    {
                        // In TIR every version in the date chain takes the state, whether or not
                        // the node is loaded.
                        while (rio != null)
                        {
                            rio.setSelectionState(state);
                            rio = rio.m_olderVersion;
                        }

                    } // endif

                    dateKnown = true;

                } // endif

            } // endfor i

            if (inTable && m_selectedFromTree) {argSupplier.getTable().updateImages();}
        }// endif stoArray != null

        if (stoArray != null && stoArray.length > 0 && loaded)
        {
            updateDDOsFromTree();
        }
        // Set after the children, so this node ends with the state passed in, not a cumulative
        // one.
        setSelectionState(state);
        argSupplier.getTree().notifyNodeChanged(this);
        return dateFound;
    }

    /*
     * propagateSelectionsUpward just pass the selection state and date up the
     * tree and let the parents figure out if they need to change
     */
    public void propagateSelectionsUpward(int state, Long backupDate)
    {

        // The parent recomputes in updateNode, which continues upward itself, so one call walks to
        // the root.
        RestoreTreeNode parent = (RestoreTreeNode) getParent();
        if (parent != null)
        {
            parent.updateNode(state, backupDate);
        } // endif

    }

    /*
     * propagateSelectionsUpwardFromTree update the STOs of this node, then
     * pass the selection state up the tree and let the parents figure out if
     * they need to change
     */
    public void propagateSelectionsUpwardFromTree(int state)
    {

        // This node's versions are mapped onto the parent's date nodes first, so the parent
        // recomputes from the new states.
        processSTOFromTree( state);

        RestoreTreeNode parent = (RestoreTreeNode) getParent();
        if (parent != null)
        {
            parent.updateNodeFromTree( state);
        } // endif

    }

    /**
     * setNodeSelection mark the selection for all STO's in this node. Executed
     * once per date by the selection manager
     * 
     * @param state
     *            the new state we need to set the selection to
     * @param backupDate
     *            the date for which we mark the selections
     */
    public void setNodeSelection(int state, Long backupDate)
    {
        try
        {
            RestorePanel restorePanel = (RestorePanel) argSupplier.getPanel();
            boolean isTIR = restorePanel.isTIR();

            // Nothing is done when the node already has this state, which also ends a repeated
            // call with the same state.
            if (getSelectionState() == state) { return; }
            setSelectionState(state);

            // pass down the individual state so interior nodes can be
            // specifically marked
            propagateSelectionsDownward(selectionState, backupDate);

            int updateState = SelectableTreeNode.DESELECTED;
            if (stoArray != null)
            {
                updateState = getCumulativeState();
            }
            else
            { // no children nodes
                if (state == SelectableTreeNode.DESELECTED)
                {
                    updateState = SelectableTreeNode.DESELECTED;
                }
                else
                { // we seem to be selecting a lowest level node that isn't
                    // loaded yet, so mark the node as partially selected
                    updateState = SelectableTreeNode.SOME_SELECTED;
                }
            }
            setNodeImage(updateState, backupDate);

            // Date nodes are refreshed after the image is set and before the parents are told, so
            // the parents compute from the new states.
            updateDDOs(backupDate);
            propagateSelectionsUpward(updateState, backupDate);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * setNodeSelectionFromTree mark the selection for this node and all its
     * children and ascendants.
     * 
     * 
     * @param state
     *            the new state we need to set the selection to
     */
    public void setNodeSelectionFromTree(int state)
    {
        try
        {
            // Order matters: children first, then this node's date nodes, then the ancestors, so
            // each level computes from the one below.
            if (getSelectionState() == state) { return; }

            // pass down the individual state so interior nodes can be
            // specifically marked
            propagateSelectionsDownwardFromTree(state);

            updateDDOsFromTree();

            propagateSelectionsUpwardFromTree(state);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*
     * updateDDOs - called by this node for all children DO objects when the
     * node selection is passed down from the parent
     */
    public void updateDDOs(Long date)
    {

        // Expects the date chain at stoArray[0]. A missing listing or a wrong type there is
        // caught, and nothing is updated.
        DirectoryDateObject rdo = null;

        try
        {
            rdo = (DirectoryDateObject) stoArray[0];

            if (rdo != null)
            {
                rdo = (DirectoryDateObject) rdo.getFirst();
            } // endif

        }
        catch (Exception e)
        {
        }

        while (rdo != null)
        {
            // A date node whose date was never set takes this date. The walk stops after the first
            // node with the date, so unset nodes after it keep notInit.
            if (rdo.m_rawBackedUp.equals(RestoreInfoObject.notInit))
            {
                rdo.m_rawBackedUp = date;
            } // endif

            // this DDO is the one we're updating the selection state for
            if (!date.equals(RestoreInfoObject.notInit)
                    && rdo.m_rawBackedUp.equals(date))
            {
                rdo.updateState();
                break;
            }
            rdo = (DirectoryDateObject) rdo.m_olderVersion;
        }
    }

    /*
     * updateDDOsFromTree - called by this node for all children DO objects when
     * the node selection is passed down from the parent
     */
    public void updateDDOsFromTree()
    {

        // Same walk as updateDDOs, but every date node is refreshed regardless of its date.
        DirectoryDateObject rdo = null;

        try
        {
            rdo = (DirectoryDateObject) stoArray[0];

            if (rdo != null)
            {
                rdo = (DirectoryDateObject) rdo.getFirst();
            } // endif

        }
        catch (Exception e)
        {
        }

        while (rdo != null)
        {
            rdo.updateState();
            rdo = (DirectoryDateObject) rdo.m_olderVersion;

        } // endwhile

    } // end method

    /*
     * calculateStartAndEndDates - computes the earliest and latest dates of
     * the selected date objects of this node
     */
    public void calculateStartAndEndDates()
    {

        DirectoryDateObject rdo = null;

        // Reset first so the bounds reflect only the current selection.
        startDate_ = Long.MAX_VALUE;
        endDate_ = 0;

        try
        {
            rdo = (DirectoryDateObject) stoArray[0];

            if (rdo != null)
            {
                rdo = (DirectoryDateObject) rdo.getFirst();
            } // endif

        }
        catch (Exception e)
        {
        }

        while (rdo != null)
        {
            // Any date that is not deselected counts, partial selections included.
            if (rdo.m_selectionState != SelectableTreeNode.DESELECTED)
            {

                long date = rdo.m_rawBackedUp.longValue();
                if (date < startDate_)
                {
                    startDate_ = date;
                }

                if (date > endDate_)
                {
                    endDate_ = date;
                } // endif

            }// endif

            rdo = (DirectoryDateObject) rdo.m_olderVersion;

        } // endwhile

    } // end method

    public long getStartDate()
    {
        return startDate_;
    }

    public long getEndDate()
    {
        return endDate_;
    }

    /**
     * Associates the version of the RestoreInfoObject that matches the date
     * passed in with the date node of that date. Form a date node if it does
     * not already exist in the list
     * 
     * @return void
     */
    public void associateDDO(RestoreInfoObject rio, Long backupDate)
    {
        // Finds or makes the date node for backupDate in the chain at stoArray[0], then adds rio's
        // version with that date to it.
        DirectoryDateObject ddo = (DirectoryDateObject) stoArray[0];
        Long date = backupDate;
        DirectoryDateObject firstVer = ddo;

        while (ddo != null)
        {
            if (ddo.m_rawBackedUp.equals(date))
            {
                break;
            } // endif

            ddo = (DirectoryDateObject) ddo.m_olderVersion;

        } // endwhile

        if (ddo == null)
        {
            // A first date node still at notInit takes the date instead of a new node being added.
            // The date is then carried to the ancestors' versions that are still unset.
            if ( firstVer != null && firstVer.m_rawBackedUp.equals( RestoreInfoObject.notInit) )
            {
                firstVer.m_rawBackedUp = date;

                // pass the new date up to all the ancestors
                RestoreTreeNode parent = (RestoreTreeNode) getParent();
                RestoreInfoObject current = (RestoreInfoObject) this.sto;
                while (parent != null)
                {
                    parent.propagateDateChanged(current, date);
                    current = (RestoreInfoObject) parent.sto;
                    parent = (RestoreTreeNode) parent.getParent();
                }

                ddo = firstVer;
            }
            else
            {
                // create a new date node for this date
                ddo = new DirectoryDateObject(".");
                // New date node with the empty key, the same as the one addRIOItem creates.
                ddo.m_rawBackedUp = date;
                ddo.setDDOKey(collator.getCollationKey(""));
                if (firstVer == null)
                {
                    addRIOItem(ddo);
                }
                else
                {
                    DirectoryDateObject newHead = (DirectoryDateObject) ddo.addVersion(firstVer);
                    if (newHead != firstVer)
                    {

                        // When the new node becomes the head, its slot in stoArray is replaced.
                        // The slot is found by the name "." and the date-node class.
                        int index = findRIOIndex((RestoreInfoObject[]) stoArray, ".",
                                DIRECTORY_DATE_OBJECT);

                        stoArray[index] = newHead;

                    } // endif

                } // endif

            } // end if

        } // endif

        // look through all versions for the correct backup date

        while (rio != null)
        {
            // rio is narrowed to its version with this date. The date node records that version,
            // and the version points back at the date node.
            if (rio.m_rawBackedUp.equals(date))
            {
                break;
            } // endif

            rio = rio.m_olderVersion;

        } // endwhile (rio != null)

        if (rio instanceof RestoreDirectoryObject)
        {
            ((RestoreDirectoryObject) rio).m_DDO = ddo;

        }
        else if (rio instanceof RestoreFileObject)
        {
            ((RestoreFileObject) rio).m_DDO = ddo;
        } // end else

        ddo.addElement(rio);
    }

    /**
     * Only a version still at notInit changes, and its date node gets the same date. Such a
     * version must have m_DDO set.
     */
    public void propagateDateChanged( RestoreInfoObject rio, Long newDate )
    {

        //
        // Given a node with the uninitialized date
        //
        if ( rio.m_rawBackedUp.equals(RestoreInfoObject.notInit) )
        {
            rio.m_rawBackedUp  = newDate;
            rio.m_DDO.m_rawBackedUp = newDate;

        } // end if

    }

    /*
     * Collects the objects selected for restore under this node into
     * restoreFiles.
     */

    public void getSelectedObjects(Vector restoreFiles)
    {
        // Appends to restoreFiles and requires a non-null stoArray. A fully selected node becomes
        // one directory entry covering the panel's dates. Otherwise each date node adds what is
        // selected for its date.
        DirectoryDateObject rdo = (DirectoryDateObject) stoArray[0];
        if (rdo != null)
        {
            if (selectionState == SelectableTreeNode.FULLY_SELECTED)
            {
                // the whole node is selected, restore the directory itself
                RestoreDirectoryObject rio = RestoreDirectoryObject
                        .makeRestoreObject(rdo);
                // Position fields are zeroed and the file name cleared, as for every
                // whole-directory entry built in this class.
                rio.m_fileNumField = "0";
                rio.m_blkNumField = "0";
                rio.m_inImageField = "0";
                rio.m_fileName = "";

                RestorePanel rp = (RestorePanel) argSupplier.getPanel();
                Date startDate = rp.getStartDate();
                Date endDate = rp.getEndDate();

                // Panel dates are milliseconds; the entry holds seconds.
                rio.m_startDate = startDate.getTime() / 1000;
                rio.m_endDate = endDate.getTime() / 1000;
                restoreFiles.addElement(rio);
            }
            else
            {
                rdo = (DirectoryDateObject) rdo.getFirst();

                while (rdo != null)
                {
                    getSelectedObjects(restoreFiles, rdo);

                    rdo = (DirectoryDateObject) rdo.m_olderVersion;
                }
            }
        }
    }

    /*
     * Adds the objects selected for the date of the given date node, recursing
     * into partially selected directories
     */

    public void getSelectedObjects(Vector restoreFiles,
            DirectoryDateObject node_DDO)
    {
        RestoreInfoObject rio = null;
        Vector fdbuVector = null;
        int state = node_DDO.getSelectionState();
        // A DESELECTED date node adds nothing.
        if (SelectableTreeNode.FULLY_SELECTED == state)
        {
            // the whole date is selected, restore the directory itself
            RestoreDirectoryObject rdo = RestoreDirectoryObject
                    .makeRestoreObject(node_DDO);

            rdo.m_fileNumField = "0";
            rdo.m_blkNumField = "0";
            rdo.m_inImageField = "0";
            rdo.m_fileName = "";

            restoreFiles.addElement(rdo);
        }
        else if (SelectableTreeNode.SOME_SELECTED == state)
        {
            fdbuVector = node_DDO.getFDBUVector();

            for (int i = 0; i < fdbuVector.size(); i++)
            {
                rio = (RestoreInfoObject) fdbuVector.elementAt(i);

                /*
                 * These are the files at the current level The directories, if
                 * we hit a directory we need to handle its children
                 */

                if (rio instanceof RestoreDirectoryObject)
                {
                    RestoreDirectoryObject tempRDO = (RestoreDirectoryObject) rio;
                    RestoreInfoObject rioTemp = (RestoreInfoObject) tempRDO
                            .getFirst();
                    RestoreTreeNode child = (RestoreTreeNode) rio.getTreeNode();

                    // all of the children of rio are selected
                    if (child.getSelectionState() == SelectableTreeNode.FULLY_SELECTED)
                    {
                        // since we will probably request this directory many
                        // times just make sure we are adding a request for the
                        // earliest backup
                        rioTemp = (RestoreInfoObject) rio.getFirst();

                        // A fully selected child is listed under every date that has it. Only the
                        // date of its first version adds it, so it is requested once.
                        if (node_DDO.m_rawBackedUp
                                .equals(rioTemp.m_rawBackedUp))
                        {
                            RestoreDirectoryObject making = null;

                            // A placeholder has no position data, so the entry is built from the
                            // child's own date chain with an empty file name.
                            if (tempRDO.m_placeHolder)
                            {
                                making = RestoreDirectoryObject
                                        .makeRestoreObject((RestoreInfoObject) child
                                                .getNodeSTOArray()[0]);
                                making.m_fileName = "";

                            }
                            else
                            {

                                making = RestoreDirectoryObject
                                        .makeRestoreObject(rioTemp);
                            }

                            making.m_fileNumField = "0";
                            making.m_blkNumField = "0";
                            making.m_inImageField = "0";

                            // the dates are taken from the panel
                            RestorePanel rp = (RestorePanel) argSupplier
                                    .getPanel();
                            Date startDate = rp.getStartDate();
                            Date endDate = rp.getEndDate();

                            making.m_startDate = startDate.getTime() / 1000;
                            making.m_endDate = endDate.getTime() / 1000;

                            ((RestoreTreeNode) rio.getTreeNode())
                                    .extraSelectionProcessing();

                            restoreFiles.addElement(making);
                        }
                    }
                    else if (rio.m_selectionState == SelectableTreeNode.FULLY_SELECTED)
                    {
                        // A version without position data takes it from this node's date node for
                        // the same date. When there is no listing, the version is skipped.
                        if (rio.m_pathLength == null)
                        {
                            if (stoArray == null)
                            {
                                continue;
                            }

                            fillInFromDDO(rio);
                        }

                        ((RestoreTreeNode) rio.getTreeNode())
                                .extraSelectionProcessing();
                        restoreFiles.addElement(rio);
                    }
                    else if (rio.m_selectionState == SelectableTreeNode.SOME_SELECTED)
                    {
                        // recurse into the child node for the same date
                        RestoreTreeNode treeNode = (RestoreTreeNode) rio.getTreeNode();

                        // Recurse with the child's date node for the same date; the child is
                        // expected to have one.
                        treeNode.getSelectedObjects(restoreFiles, treeNode
                                .getDDOFromDate(node_DDO.m_rawBackedUp));
                    }
                }
                else
                {
                    /* The node at the current level was a file */

                    if (rio.m_selectionState == SelectableTreeNode.FULLY_SELECTED)
                    {
                        // A file is added only when fully selected.
                        restoreFiles.addElement(rio);
                    } // endif

                } // end else

            } // endfor

        } // end else

    } // end method

    /*
     * Collects the backup dates that have something selected under this node
     */
    public void getSelectedDates(Vector dates)
    {
        // Requires a non-null stoArray. Each date is added once, since Vector.contains compares
        // the Long values.
        DirectoryDateObject rdo = (DirectoryDateObject) stoArray[0];
        if (rdo != null)
        {
            rdo = (DirectoryDateObject) rdo.getFirst();

            while (rdo != null)
            {
                getSelectedDates(dates, rdo);

                rdo = (DirectoryDateObject) rdo.m_olderVersion;
            }
        }
    }

    public void getSelectedDates(Vector dates, DirectoryDateObject node_DDO)
    {
        int state = node_DDO.getSelectionState();

        // Bit 2 of the debug level turns on this trace. 1000L converts the stored seconds to the
        // milliseconds Date expects.
        if ((argSupplier.getOVConfigurationDialog().getDebugLevel() & 2) == 2)
        {
            System.out.println(nodeName + ".getSelectedDates() for ddo of date: "
                    + new Date(node_DDO.m_rawBackedUp.longValue() * 1000L)
                    + "and a selection state of " + state + " starting with "
                    + dates.size() + " in the vector");
        }

        if (SelectableTreeNode.FULLY_SELECTED == state)
        {
            if (!dates.contains(node_DDO.m_rawBackedUp))
            {
                dates.addElement(node_DDO.m_rawBackedUp);
            }
        }
        else if (SelectableTreeNode.SOME_SELECTED == state)
        {
            Vector fdbuVector = node_DDO.getFDBUVector();

            for (int i = 0; i < fdbuVector.size(); i++)
            {
                RestoreInfoObject rio = (RestoreInfoObject) fdbuVector.elementAt(i);

                if (rio instanceof RestoreDirectoryObject)
                {
                    if (rio.m_selectionState != SelectableTreeNode.DESELECTED)
                    {
                        RestoreTreeNode child = (RestoreTreeNode) rio.getTreeNode();

                        // A loaded child is searched under its own date node for this date. An
                        // unloaded child adds the date of its version in this listing.
                        if (child.isLoaded())
                        {
                            child.getSelectedDates(dates, child
                                    .getDDOFromDate(node_DDO.m_rawBackedUp));
                        }
                        else if (!dates.contains(rio.m_rawBackedUp))
                        {
                            dates.addElement(rio.m_rawBackedUp);
                        }
                    }
                }
                else if (rio.m_selectionState == SelectableTreeNode.FULLY_SELECTED
                        && !dates.contains(rio.m_rawBackedUp))
                {
                    dates.addElement(rio.m_rawBackedUp);
                }
            }
        }
    }

    /**
     * Copies the position and size fields from this node's date node with the same date. With no
     * such node, rio is left unchanged. stoArray must be non-null.
     */
    private void fillInFromDDO(RestoreInfoObject rio)
    {
        DirectoryDateObject temp = (DirectoryDateObject) stoArray[0];

        while (temp != null)
        {
            if (temp.m_rawBackedUp.equals(rio.m_rawBackedUp))
            {
                rio.m_lengthField = temp.m_lengthField;
                rio.m_gbMaskField = temp.m_gbMaskField;
                rio.m_rawPartField = temp.m_rawPartField;
                rio.m_gbShiftField = temp.m_gbShiftField;
                rio.m_fileSize = temp.m_fileSize;
                rio.m_fileNumField = temp.m_fileNumField;
                rio.m_blkNumField = temp.m_blkNumField;
                rio.m_devNumField = temp.m_devNumField;
                rio.m_inImageField = temp.m_inImageField;
                rio.m_pathLength = temp.m_pathLength;
                rio.m_rawModified = temp.m_rawModified;
                rio.m_startDate = temp.m_startDate;
                rio.m_endDate = temp.m_endDate;
                break;
            }

            temp = (DirectoryDateObject) temp.m_olderVersion;
        }
    }

    /**
     * Finds the ddo with the specified backup date
     */
    public DirectoryDateObject getDDOFromDate(Long date)
    {
        // Returns null when no date node has this date; stoArray must be non-null.
        DirectoryDateObject rdo = (DirectoryDateObject) stoArray[0];

        while (rdo != null)
        {
            if (rdo.m_rawBackedUp.equals(date))
            {
                break;
            }
            rdo = (DirectoryDateObject) rdo.m_olderVersion;
        }

        return rdo;
    }

    /*
     * Hook for subclasses, called when a directory of this node is added to
     * the list of objects to restore
     */
    public void extraSelectionProcessing()
    {
    }

    // returns DESELECTED if no date of this node has anything selected,
    // otherwise SOME_SELECTED
    public int getCumulativeState()
    {
        // Never returns FULLY_SELECTED: any date node that is not deselected makes the result
        // SOME_SELECTED. So FULL with DESELECTED gives SOME_SELECTED, and all DESELECTED gives
        // DESELECTED. stoArray must be non-null.
        DirectoryDateObject ddo = (DirectoryDateObject) stoArray[0];
        int state = SelectableTreeNode.DESELECTED;
        if (ddo != null)
        {
            ddo = (DirectoryDateObject) ddo.getFirst();
            boolean allSelected = true;
            boolean noneSelected = true;
            // iterate and mark the unselected and selected status
            while (ddo != null)
            {
                if (SelectableTreeNode.FULLY_SELECTED == ddo.m_selectionState)
                {
                    noneSelected = false;
                }
                else if (SelectableTreeNode.DESELECTED == ddo.m_selectionState)
                {
                    allSelected = false;
                }
                else
                {
                    allSelected = noneSelected = false;
                }
                // Once both flags are false the answer is settled, so the walk stops early.
                if (allSelected == false && noneSelected == false)
                {
                    break;
                }
                ddo = (DirectoryDateObject) ddo.m_olderVersion;
            }
            if (noneSelected)
            {
                state = SelectableTreeNode.DESELECTED;
            }
            else
            {
                state = SelectableTreeNode.SOME_SELECTED;
            }
        }
        return state;
    }

    /**
     * Same rule, applied to the chain starting at the first element of ddo; a null ddo gives
     * DESELECTED.
     */
    public int getCumulativeState(DirectoryDateObject ddo)
    {
        int state = SelectableTreeNode.DESELECTED;
        if (ddo != null)
        {
            ddo = (DirectoryDateObject) ddo.getFirst();
            boolean allSelected = true;
            boolean noneSelected = true;
            // iterate and mark the unselected and selected status
            while (ddo != null)
            {
                if (SelectableTreeNode.FULLY_SELECTED == ddo.m_selectionState)
                {
                    noneSelected = false;
                }
                else if (SelectableTreeNode.DESELECTED == ddo.m_selectionState)
                {
                    allSelected = false;
                }
                else
                {
                    allSelected = noneSelected = false;
                }
                if (allSelected == false && noneSelected == false)
                {
                    break;
                }
                ddo = (DirectoryDateObject) ddo.m_olderVersion;
            }
            if (noneSelected)
            {
                state = SelectableTreeNode.DESELECTED;
            }
            else
            {
                state = SelectableTreeNode.SOME_SELECTED;
            }
        }
        return state;
    }

    public void selectNodeFromTree()
    {
        // Toggle: a fully selected node is deselected, and anything else becomes fully selected.
        int selectState = SelectableTreeNode.FULLY_SELECTED;

        if (SelectableTreeNode.FULLY_SELECTED == getSelectionState())
        {
            selectState = SelectableTreeNode.DESELECTED;
        }

        selectNodeFromTree(selectState);
    }

    public void selectNodeFromTree(int selectionState)
    {
        // An unloaded node is loaded first. LoadWorker.finished applies the same toggle afterwards
        // because inTable is false.
        if (!loaded)
        {
            // this is called from the tree, and comes from a node selection
            // popup
            loadNode(false);
        }
        else
        {
            // The static flag is set only around this call so the table repaints for tree changes.
            // setNodeSelectionFromTree catches every Exception, so the flag is reset afterwards.
            BRTreeNode.m_selectedFromTree = true;
            setNodeSelectionFromTree(selectionState);
            BRTreeNode.m_selectedFromTree = false;
        } // endif
    }

    // returns DESELECTED if no version is selected, otherwise SOME_SELECTED
    public int getCumulativeState(RestoreInfoObject rio)
    {
        // Same result as the date-node version, but over the versions of one entry; null gives
        // DESELECTED.
        int out = SelectableTreeNode.DESELECTED;
        boolean noneDeselected = true;
        boolean noneSelected = true;
        while (rio != null)
        {
            if (SelectableTreeNode.DESELECTED == rio.m_selectionState)
            {
                noneDeselected = false;
            }
            else if (SelectableTreeNode.FULLY_SELECTED == rio.m_selectionState)
            {
                noneSelected = false;
            }
            else
            {
                noneDeselected = noneSelected = false;
            }
            if (noneDeselected == false && noneSelected == false)
            {
                break;
            }
            rio = rio.m_olderVersion;
        }
        if (noneSelected)
        {
            out = SelectableTreeNode.DESELECTED;
        }
        else
        {
            out = SelectableTreeNode.SOME_SELECTED;
        }
        return out;
    }

    /**
     * Updates the date nodes of this node, sets the node image, updates the
     * selection states of this node's versions in the parent and continues
     * with the parent
     * 
     * @param passedState
     *            the state passed up by the child
     * @param date
     *            the date of the selection
     */
    public void updateNode(int passedState, Long date)
    {
        /* Update the date node state */
        if (!((RestorePanel) argSupplier.getPanel()).isTIR())
        {
            // Outside TIR every date node is refreshed; in TIR only the one for this date.
            updateDDOsForAllDates();
        }
        else
        {
            updateDDOs(date);
        }
        try
        {
            int state = getCumulativeState();

            // an unloaded directory can't be shown as fully selected
            if (!loaded && state == SelectableTreeNode.FULLY_SELECTED)
            {
                state = SelectableTreeNode.SOME_SELECTED;
            }

            setNodeImage(state, date);

            RestoreTreeNode parent = (RestoreTreeNode) getParent();

            if (parent != null)
            {

                // get the STO and DDO information from us
                RestoreInfoObject rio = (RestoreInfoObject) sto;
                RestoreInfoObject oldHead = rio;

                // A head version whose date was never set takes this date.
                if (rio.m_rawBackedUp.equals(RestoreInfoObject.notInit))
                {
                    rio.m_rawBackedUp = date;
                }

                while (rio != null)
                {
                    if (rio.m_rawBackedUp.equals(date))
                    {
                        break;
                    } // endif

                    rio = rio.m_olderVersion;

                } // endwhile

                // With no version for this date, a placeholder version is added. If it becomes the
                // head, both the parent's listing slot and this node's sto point at it.
                if (rio == null && !date.equals(RestoreInfoObject.notInit))
                {

                    // for directories we make placeholders so we don't
                    // have to assign a DDO directly to a directory
                    // type RestoreInfoObject
                    RestoreDirectoryObject rdo = ((RestoreDirectoryObject) oldHead)
                            .makePlaceHolder();
                    rdo.m_rawBackedUp = date;

                    // set the correct version of the ultimate STO
                    if ((rio = rdo.addVersion(oldHead)) != oldHead)
                    {
                        // add it to the list of all dates for this node
                        RestoreInfoObject[] stuff = (RestoreInfoObject[]) parent
                                .getNodeSTOArray();

                        int index = findRIOIndex(stuff, nodeName,
                                DIRECTORY_OBJECT);

                        stuff[index] = rio;

                        /* this is the head of the date list */
                        sto = rio;
                    } // endif

                    // associate the DDO with the parent
                    DirectoryDateObject ddo = rdo.m_DDO;
                    if (ddo == null)
                    {
                        parent.associateDDO(rdo, date);
                    } // endif

                } // endif

                /* iterate through all dates */
                rio = (RestoreInfoObject) sto;
                while (rio != null)
                {

                    // iterate to find the state for each ddo represented by
                    // an RIO
                    if (rio.m_rawBackedUp.equals(date))
                    {

                        // make sure the selected state stays
                        try
                        {
                            // The version for this date follows this node's date node for the same
                            // date. With no such node the call throws, and the state passed up is
                            // used instead.
                            rio
                                    .setSelectionState(getDDOFromDate(date)
                                            .getSelectionState());

                        }
                        catch (Exception e)
                        {
                            rio.setSelectionState(passedState);
                        } // endcatch

                    }
                    else
                    {
                        try
                        {
                            // make sure the image of the date matches the image
                            // we want to display
                            rio.setSelectionState(getDDOFromDate(
                                    rio.m_rawBackedUp).getSelectionState());
                        }
                        catch (Exception ex)
                        {
                        }

                    } // endelse

                    rio = rio.m_olderVersion;
                }

                // now update the parent
                parent.updateNode(passedState, date);

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (inTable && m_selectedFromTree) {argSupplier.getTable().updateImages();}
    }

    /**
     * Sets the given state on all versions of this node's STO
     * 
     * @param state
     *            the new state we need to set the selection to
     */
    public void updateSTOFromTree(int state)
    {
        if (null != sto)
        {

            /* iterate through all dates */
            RestoreInfoObject rio = (RestoreInfoObject) sto;
            while (rio != null)
            {
                rio.setSelectionState(state);

                /* iterate to find the next older version */
                rio = rio.m_olderVersion;
            }
        }

    }

    /**
     * Updates the date nodes and the image of this node and continues with
     * the parent
     * 
     * @param state
     *            the state passed up by the child
     */
    public void updateNodeFromTree(int state)
    {
        /* Update the date node state */
        updateDDOsForAllDates();
        // All date nodes are refreshed first, then the image, the version mapping and the parent,
        // in that order.
        try
        {
            int updateState = getCumulativeState();

            // an unloaded directory can't be shown as fully selected
            if (!loaded && updateState == SelectableTreeNode.FULLY_SELECTED)
            {
                updateState = SelectableTreeNode.SOME_SELECTED;
            }

            setNodeImageFromTree( updateState );

            processSTOFromTree( updateState);

            RestoreTreeNode parent = (RestoreTreeNode) getParent();

            if (parent != null)
            {
                // now update the parent
                parent.updateNodeFromTree( updateState);

            } // end if
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (inTable && m_selectedFromTree) {argSupplier.getTable().updateImages();}
    }

    /**
     * handles the mapping between this nodes STO, and any parent's DDOs, for
     * every date of this node
     * 
     * @param state
     *            the new updated selection state that we want to mark
     */

    protected void processSTOFromTree(int state)
    {

        // For every date node of this node, sto gets a version with that date, with a placeholder
        // added when needed. That version is registered with the parent's date node and given the
        // state. Requires a non-null stoArray and sto as a chain of directory objects.
        RestoreInfoObject oldHead = null;
        RestoreInfoObject rio = null;
        RestoreTreeNode parent = (RestoreTreeNode) getParent();
        if (parent == null) { return; }

        /* get the STO and DDO information from us */
        DirectoryDateObject ddo = (DirectoryDateObject) stoArray[0];

        while (ddo != null)
        {
            Long date = ddo.m_rawBackedUp;

            // get the STO and DDO information from us
            rio = (RestoreInfoObject) sto;
            oldHead = rio;

            // Only an unset head takes the date, and it takes the date of the date node being
            // processed.
            if (rio.m_rawBackedUp.equals(RestoreInfoObject.notInit))
            {

                rio.m_rawBackedUp = date;
            }

            while (rio != null)
            {
                if (rio.m_rawBackedUp.equals(date))
                {
                    break;
                } // endif

                rio = rio.m_olderVersion;

            } // endwhile

            if (rio == null && !date.equals(RestoreInfoObject.notInit))
            {
                
                // for directories we make placeholders so we don't
                // have to assign a DDO directly to a directory
                // type RestoreInfoObject
                rio = ((RestoreDirectoryObject) oldHead).makePlaceHolder();
                rio.m_rawBackedUp = date;

                // set the correct version of the ultimate STO
                RestoreInfoObject newHead = rio.addVersion(oldHead);
                if (newHead != oldHead)
                {
                    // add it to the list of all dates for this node
                    RestoreInfoObject[] stuff = (RestoreInfoObject[]) parent
                            .getNodeSTOArray();

                    int index = findRIOIndex(stuff, nodeName, DIRECTORY_OBJECT);

                    stuff[index] = newHead;

                    /* this is the head of the date list */
                    sto = newHead;
                } // endif

                // associate the DDO with the parent
                RestoreDirectoryObject rdo = (RestoreDirectoryObject) rio;
                
                if (rdo.m_DDO == null)
                {
                
                    parent.associateDDO(rdo, date);
                
                } // endif

            } // endif

            parent.associateDDO((RestoreDirectoryObject) sto, date);

            // continue with the version of this date and the older ones
            while (rio != null)
            {

                // The version for this date takes the state; the others follow their own date
                // nodes or keep their state when they have none.
                if (rio.m_rawBackedUp.equals(date))
                {

                    // make sure the selected state stays
                    rio.setSelectionState(state);
                }
                else
                {
                    try
                    {
                        // make sure the image of the date matches the image we
                        // want to display
                        rio.setSelectionState(getDDOFromDate(rio.m_rawBackedUp)
                                .getSelectionState());
                    }
                    catch (Exception ex)
                    {
                    }
                }

                rio = rio.m_olderVersion;
            }

            ddo = (DirectoryDateObject) ddo.m_olderVersion;

        } // endwhile

    }

    /**
     * handles the mapping between this nodes STO, and any parent's DDOs for
     * the given date.
     * 
     * @param state
     *            the new updated selection state that we want to mark
     */
    protected void processSTO(int state, Long backupDate)
    {
        RestoreInfoObject oldHead = null;
        RestoreInfoObject rio = null;
        // A fully selected node is reported to the parent's matching version as SOME_SELECTED.
        int updateState = state;
        if (updateState == SelectableTreeNode.FULLY_SELECTED)
        {
            updateState = SelectableTreeNode.SOME_SELECTED;
        }
        RestoreTreeNode parent = (RestoreTreeNode) getParent();

        if (parent == null) { return; }

        /* get the STO and DDO information from us */
        DirectoryDateObject ddo = (DirectoryDateObject) stoArray[0];

        while (ddo != null)
        {
            // get the STO and DDO information from us
            rio = (RestoreInfoObject) sto;
            oldHead = rio;

            if (rio.m_rawBackedUp.equals(RestoreInfoObject.notInit))
            {
                rio.m_rawBackedUp = backupDate;
            }

            while (rio != null)
            {
                if (rio.m_rawBackedUp.equals(backupDate))
                {
                    break;
                } // endif

                rio = rio.m_olderVersion;

            } // endwhile

            if (rio == null && !backupDate.equals(RestoreInfoObject.notInit))
            {
                // for directories we make placeholders so we don't
                // have to assign a DDO directly to a directory
                // type RestoreInfoObject
                rio = ((RestoreDirectoryObject) oldHead).makePlaceHolder();
                rio.m_rawBackedUp = backupDate;

                // set the correct version of the ultimate STO
                RestoreInfoObject newHead = rio.addVersion(oldHead);
                if (newHead != oldHead)
                {
                    // add it to the list of all dates for this node
                    RestoreInfoObject[] stuff = (RestoreInfoObject[]) parent
                            .getNodeSTOArray();

                    int index = findRIOIndex(stuff, nodeName, DIRECTORY_OBJECT);

                    stuff[index] = newHead;

                    /* this is the head of the date list */
                    sto = newHead;
                } // endif

                // associate the DDO with the parent
                RestoreDirectoryObject rdo = (RestoreDirectoryObject) rio;
                if (rdo.m_DDO == null)
                {
                    parent.associateDDO(rdo, backupDate);
                } // endif

            } // endif

            parent.associateDDO((RestoreDirectoryObject) sto, backupDate);

            // continue with the version of this date and the older ones
            while (rio != null)
            {
                // Only versions with backupDate change; the others keep their state.
                if (rio.m_rawBackedUp.equals(backupDate))
                {

                    // make sure the selected state stays
                    rio.setSelectionState(updateState);
                }

                rio = rio.m_olderVersion;
            }

            ddo = (DirectoryDateObject) ddo.m_olderVersion;
        }
    }

    /**
     * Set the SRP that will be used for populating the current RFO after the
     * worker thread has completed
     * 
     * @param srp
     *            The server request packet holding the file list
     */
    public void setSRP(ServerRequestPacket srp)
    {
        filesSRP = srp;
    }

    /**
     * Updates the state of every date node of this node.
     * 
     * @return 0 on success, -1 on failure
     */
    public int updateDDOsForAllDates()
    {
        // Any exception, such as a missing listing, stops the walk and returns -1. Date nodes
        // already refreshed stay refreshed.
        try
        {
            DirectoryDateObject ddo = (DirectoryDateObject) stoArray[0];

            // update any date for which we are responsible
            while (ddo != null)
            {
                ddo.updateState();

                // move on to the next dir object in the list of versions
                ddo = (DirectoryDateObject) ddo.m_olderVersion;
            }
            return 0;

        }
        catch (Exception e)
        {
            return -1;
        }
    }

    public void addRIOItem(RestoreInfoObject rio)
    {
        // A node without a listing first gets one holding only an empty-keyed date node.
        if (stoArray == null)
        {
            DirectoryDateObject ddo = new DirectoryDateObject(".");
            ddo.setDDOKey(collator.getCollationKey(""));
            RestoreInfoObject[] rioArray = new RestoreInfoObject[1];
            rioArray[0] = ddo;
            setNodeSTOArray(rioArray);
        } // endif

        associateDDO(rio, rio.m_rawBackedUp);

        // Entries whose key sorts strictly before rio stay in front, and rio goes before the first
        // equal or later key. Keys ., b, d plus c give ., b, c, d; if c is already present, the
        // new c goes before it.
        int insertLoc = 0;
        // alphabetically insert the new end and retain the old ones
        RestoreInfoObject alteredList[] = new RestoreInfoObject[stoArray.length + 1];

        for (int i = 0; i < stoArray.length; i++)
        {
            if (rio.getKey()
                    .compareTo(((RestoreInfoObject) stoArray[i]).getKey()) > 0)
            {
                alteredList[i] = (RestoreInfoObject) stoArray[i];
                insertLoc++;
            }
            else
            {
                break;
            }
        }
        // add the item to the list or it goes at the end.
        alteredList[insertLoc] = rio;

        // get the rest of the stuff out
        for (int i = insertLoc; i < stoArray.length; i++)
        {
            alteredList[i + 1] = (RestoreInfoObject) stoArray[i];
        }

        // reset this to the new value
        stoArray = alteredList;
    }

    /**
     * Returns the index of the STO with the given name and type in the array,
     * or -1. Type 0 (DIRECTORY_OBJECT) looks for a directory object, 1
     * (DIRECTORY_DATE_OBJECT) for a directory date object, 2 (FILE_OBJECT)
     * for a file object
     */
    public int findRIOIndex(RestoreInfoObject[] stuff, String name, int type)
    {
        // Callers index with the result directly, so the named entry must be present. Matching
        // uses getFileName, not the display name that findRIO uses.
        int index = -1;

        if (stuff == null) { return index; }

        for (int i = 0; i < stuff.length; i++)
        {

            // make sure we're looking at the right one
            if (name.equals(stuff[i].getFileName()))
            {

                // now make sure of the object type
                if ((DIRECTORY_OBJECT == type && stuff[i] instanceof RestoreDirectoryObject)
                        || (DIRECTORY_DATE_OBJECT == type && stuff[i] instanceof DirectoryDateObject)
                        || (FILE_OBJECT == type && stuff[i] instanceof RestoreFileObject))
                {
                    index = i;
                    break;
                }
            }
        }
        return index;

    }

    public void walkTheNode()
    {
        // Debug dump: each entry's versions with name, date and state, then recursion into each
        // directory's tree node.
        System.out.println("walkTheNode for " + getText() + " "
                + selectionState);
        if ((!loaded && stoArray == null))
        {
            System.out.println("Can't recurse for " + getText()
                    + ", not loaded");
        }
        else
        {
            for (int i = 0; i < stoArray.length; i++)
            {
                RestoreInfoObject rio = (RestoreInfoObject) stoArray[i];
                while (rio != null)
                {
                    System.out.println(rio.m_fileName + "\t"
                            + rio.m_rawBackedUp + "\t" + rio.m_selectionState);
                    rio = rio.m_olderVersion;
                }

                rio = (RestoreInfoObject) stoArray[i];
                if (rio instanceof RestoreDirectoryObject)
                {
                    ((RestoreTreeNode) rio.getTreeNode()).walkTheNode();
                }

            }

        }

    }

    /**
     * sets the image based only on the state
     * 
     * @param state
     *            the state that we want this node to represent
     */
    protected void setNodeImage(int state)
    {
        // Date nodes are refreshed, as for a non-TIR panel.
        setNodeImage(state, false);
    }

    /**
     * sets the image based only on the state
     * 
     * @param state
     *            the state that we want this node to represent
     * @param isTIR
     *            flag for Instant Recovery
     */
    protected void setNodeImage(int state, boolean isTIR)
    {
        // A node without a listing is left as it is and not repainted.
        if (null == stoArray) return;

        if (!isTIR)
        {
            updateDDOsForAllDates();
        }
        setSelectionState(state);

        RestoreInfoObject rio = (RestoreInfoObject)this.sto;

        //
        // Select Top Level branch for all
        //
        while( rio != null )
        {
            int ddoState = rio.getDDOState();

            // A fully selected version keeps that state when its date node reports only
            // SOME_SELECTED; in every other case the date node's state is copied.
            if ( ddoState != SelectableTableObject.SOME_SELECTED ||
                 rio.getSelectionState() != SelectableTableObject.FULLY_SELECTED )
            {
                rio.setSelectionState( ddoState );
            } // endif

            rio = rio.m_olderVersion;

        }

        argSupplier.getTree().notifyNodeChanged(this);

    }

    /**
     * sets the image based only on the state
     * 
     * @param state
     *            the state that we want this node to represent
     */
    protected void setNodeImageFromTree(int state)
    {
        // No change and no repaint without a listing; date nodes and versions are not touched.
        if (stoArray != null)
        {
            setSelectionState(state);
            argSupplier.getTree().notifyNodeChanged( this );
        }
    }

}
