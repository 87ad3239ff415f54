package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

/**
 * Builds a bpplschedrep command for an existing schedule; subclasses may swap the command name and
 * the class name option.
 */
public class ChangeScheduleCommand extends
	AddScheduleCommand
{

    /**
     * The name of the command itself.
     */
    public static String	COMMAND = "bpplschedrep";

    //
    // Public methods.
    //

    ChangeScheduleCommand(String sType)
    {
	super(sType);

    } // ChangeScheduleCommand

    ChangeScheduleCommand()
    {
	super(COMMAND);

    } // ChangeScheduleCommand

    public String
    getCommand(ServerRequest sr)
    {
	return (new StringBuffer())
		.append(getFullyQualifiedCommand(sr))
		.append(getClassNameOption())
		.append(" ")
		.append(scheduleName)
		.append(" ")
                .append(getScheduleOptions(sr))
                .append(" -tzo ")
                .append(BackupPoliciesUtil.getTzRawoffset())
		.toString();

    } // getCommand


	 /**
	  * Class name option of the command. ChangeDSSUScheduleCommand
	  * overrides this to leave the option out.
	  *
         * @return String The class name preceded by a space
	  *
	  */
	 String
	 getClassNameOption()
	 {
	     return (new StringBuffer())
		     .append(" ")
		     .append(className)
		     .toString();

	 } // getClassNameOption

	 /**
	  * Sets the synthetic backup option only if it differs from the node's.
	  *
	  * @param node the original schedule
	  * @param synthBackup the new setting
     *
	  */
	 public void setSyntheticBackupOption(ScheduleNode node, boolean synthBackup)
	 {
	  	Boolean option;
	  	// Only a changed value is sent; an unchanged value passes null, which leaves the option
	  	// out.
	  	if(node.isSyntheticBackup() != synthBackup) /* This option is different from the original */
	  		option = (synthBackup ? Boolean.TRUE : Boolean.FALSE);
	  	else
	  		option = null;
	 	setSyntheticBackupOption(option);
	 }

	/**
	 * Sets the disk only backup option only if it differs from the node's.
         *
         * @param node the original schedule
         * @param diskOnlyBackup backup on disk
         *
	 */
        public void setDiskOnlyBackupOption(ScheduleNode node, boolean diskOnlyBackup)
        {
                Boolean option;
                if(node.isDiskOnlyBackup() != diskOnlyBackup) /* This option is different from the original */
                        option = (diskOnlyBackup ? Boolean.TRUE : Boolean.FALSE);
                else
                        option = null;
                setDiskOnlyBackupOption(option);
        }

	/**
	 * @return String Options that clear the calendar based scheduling.
         */
	String 
	getCalendarClearOptions()
	{
		// These fixed flags clear the calendar-based scheduling settings of the schedule.
		return " -ci -ce -cw -cd";
	}

    /**
     * Sets the copyCount option from the copy count of the given schedule
     * and the new value.
     * @param node The original schedule; a warning is printed if null.
     * @param copyCount The new copyCount setting, which is possibly
     * the same as the original.
     */
    public void
    setCopyCountOption(ScheduleNode node, int copyCount)
    {
	// For a null node, only the warning is printed, and any copy count option already set stays as
	// it was.
	if(node == null){
		errorPrintln("Warning, logic error: setCopyCountOption() called with a null ScheduleNode");
		return;
	}

	setCopyCountOption(node.getCopyCount(), copyCount);
    } // setCopyCountOption



    /**
     * Sets the copyCount option to the new value if either the original
     * or the new value is at least 1; otherwise clears it.
     * @param originalcopyCount The copyCount option set on this class
     * originally.
     * @param copyCount The new copyCount setting, which is possibly
     * the same as the original.
     */
    public void
    setCopyCountOption(int originalcopyCount, int copyCount)
    {
	Integer option = null;

	// The option is sent even if the value did not change.
	if (copyCount >= 1 || originalcopyCount >= 1)
	{
	    option = new Integer(copyCount);
	}
		
	setCopyCountOption(option);
    } // setCopyCountOption


} // ChangeScheduleCommand
