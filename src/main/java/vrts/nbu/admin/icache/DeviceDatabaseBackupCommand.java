package vrts.nbu.admin.icache;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.Util;

/**
 *  The DeviceDatabaseBackupCommand class encapsulates the command needed to
 *  backup local or global device database information on a host.
 */
class DeviceDatabaseBackupCommand extends MMCommand
{
    /**
     *  The argument to the superclass indicating the subcommand to run to
     *  backup device database information.
     */
    public static final String SIMPLE_COMMAND_NAME = "vmoprcmd";

    /**
     *  Operation token for backing up device database information.
     */
    public static final String BACKUP_DB = "backup_DB";


    /**
     *  Operation token for restoring device database backup information.
     */
    public static final String RESTORE_DB_BACKUP = "restore_DB_backup";


    /**
     *  Operation token for removing device database backup information.
     */
    public static final String REMOVE_DB_BACKUP = "remove_DB_backup";

    /**
     *  Name of host on which to backup device database information.
     */
    private String   hostname_;

    /**
     *  Indicates if a global or local database backup should be made.
     */
    private boolean  backupGlobalDB_;

    /**
     *  Indicates the type of backup operation to be done.
     */
    private String   operation_;

    /**
     *  Creates an instance of the DeviceDatabaseBackupCommand.
     */
    public DeviceDatabaseBackupCommand()
    {
        super(SIMPLE_COMMAND_NAME);

        hostname_ = null;
        operation_ = null;
    }


    /**
     *  Initializes the DeviceDatabaseBackupCommand object.
     */
    public void initialize(final String hostname, final boolean backupGlobalDB, final String operation)
    {
        hostname_       = hostname;
        backupGlobalDB_ = backupGlobalDB;
        operation_      = operation;

        //  throws an illegal argument exception if no operation is set
        validateOperation(operation_);
    }


    /**
     *  If there is a valid hostname, returns a string indicating the command
     *  with the appropriate options needed for the operation specified during
     *  intialization.
     *
     *  @param  req        ServerRequest that encapsulates the server.
     *  @param  dummyArg   A string that is not used in this method.
     *
     *  @return String indicating the command to perform the operation.
     *
     *  @exception  IllegalArgumentException  If the device host name has not been set.
     */
    protected String getCommandString(final ServerRequest req, final String dummyArg)
    {
        if (Util.isBlank(hostname_))
        {
            throw new IllegalArgumentException("hostname not set");
        }

        //  throws an illegal argument exception if no operation is set
        validateOperation(operation_);

        StringBuffer cmdBuf = new StringBuffer(200);

        cmdBuf.append("\"");
        cmdBuf.append(getCommandDirectory(req));
        cmdBuf.append(SIMPLE_COMMAND_NAME);
        cmdBuf.append("\" -h ");
        cmdBuf.append(hostname_);
        cmdBuf.append(" -autoconfig ");

        if (operation_.equals(BACKUP_DB))
        {
            if (backupGlobalDB_)
            {
                cmdBuf.append(" -backup_gdb");
            }
            else
            {
                cmdBuf.append(" -backup_ldb");
            }
        }
        else if (operation_.equals(RESTORE_DB_BACKUP))
        {
            if (backupGlobalDB_)
            {
                cmdBuf.append(" -restore_gdb");
            }
            else
            {
                cmdBuf.append(" -restore_ldb");
            }
        }
        else if (operation_.equals(REMOVE_DB_BACKUP))
        {
            if (backupGlobalDB_)
            {
                cmdBuf.append(" -rm_gdb_backup");
            }
            else
            {
                cmdBuf.append(" -rm_ldb_backup");
            }
        }

        return (cmdBuf.toString());
    }


    /**
     *  This is the vmoprcmd variant of this method, which always returns the
     *  empty string because media server options are not used.
     *
     *  @param   dummyArg    Flag indicating whether the media server filter is being used.
     *  @param   dummyHost   The hostname of the device host.
     *
     *  @return  Empty string.  The media server filter is not being used.
     */
    protected String getMoMOption(boolean dummyArg, String dummyHost)
    {
        return "";
    }

    /**
     *  Throws an illegal argument exception if no operation has been set.
     */
    private void validateOperation(final String requestedOperation)
    {
        if ((!Util.isBlank(operation_) &&
             (operation_.equals(BACKUP_DB) ||
              operation_.equals(RESTORE_DB_BACKUP) ||
              operation_.equals(REMOVE_DB_BACKUP))) ||
            !Util.isBlank(operation_))
        {
            return;
        }

        throw new IllegalArgumentException("invalid operation arg: " +
                                           requestedOperation);
    }
}
