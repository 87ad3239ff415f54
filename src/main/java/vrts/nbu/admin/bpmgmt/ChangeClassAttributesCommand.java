package vrts.nbu.admin.bpmgmt;

import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.Util;
import vrts.nbu.ClassTypeStrings;

/**
 * Builds the bpplinfo -modify command line for a class. Fixed attributes are always sent. Each
 * optional attribute is held as an object, and null leaves its option out of the command.
 */
public class ChangeClassAttributesCommand extends
	ChangeClassOrScheduleCommand
{

    // Name of command itself.
    public static final String	COMMAND = "bpplinfo";

    // Change these fields only if new options are added to the bpplinfo command.
    public int	classType;
    public int	priority;
    public int	maxJobsPerClass;
    public String keywordPhrase;

    private Integer backupCopyType;

    // The following are boolean to Java but int to bpplinfo,
    // they need to be changed to real boolean when they are used,
    // e.g. in the dialog's getCommand method.
    public boolean	active;
    public boolean	compression;
    public boolean	followNFS;
    public boolean	crossMountPoints;
    public boolean	trueImageRecovery;
    public boolean	tirMoveDetection;
    public boolean	ifrfr;
    public boolean	encryption;
    private Boolean 	disasterRecovery;
    public boolean	blockLevelIncr;
    private Boolean	concurrentDS;

    private Boolean 	frozenImage;
    private Date 	effectiveDate;
    private Boolean 	checkpointRestart;
    private Integer 	checkpointRestartInterval;
    private Boolean 	retainSnapshots;
    private Boolean 	offhostBackup;
	
    private Boolean		useAlternateClient;
    private String		alternateClientName;
	
    private Boolean 	useDataMover;
    private Integer 	dataMoverType;
    private String 	snapshotMethod;
    private Properties 	snapshotMethodArgs;

    /**
     * Operation sent right after the class name; -modify changes the
     * existing attributes of the class.
     */
    protected String commandSpecificString = " -modify";


    // Use default constructor (no args).
    public
    ChangeClassAttributesCommand()
    {
	// COMMAND is passed to the superclass, which builds the fully qualified command path from it
	// in getCommand.
	super(COMMAND);
    } // ChangeClassAttributesCommand


    public String
    getCommand(ServerRequest sr)
    {
	// bPC is passed to every Util.getShellSafeString call, so quoting follows the platform of the
	// server request.
	boolean bPC = sr.getPC();
	StringBuffer    command = new StringBuffer();

	command.append(getFullyQualifiedCommand(sr));

	// Name
	command.append(
	    new StringBuffer()
		.append(" ")
		.append(className)
		.append(commandSpecificString)
		.toString()
		);

	// Client type	e.g. -clienttype Standard
	command.append(" -clienttype ");
	// classType is used directly as an index, so a value outside the option string table throws
	// ArrayIndexOutOfBoundsException.
	command.append(ClassTypeStrings.classTypeOptionStrings[classType]);

	appendStorageUnitOption(command, bPC);
	appendVolumePoolOption(command, bPC);

	// Priority
	command.append(" -priority ");
	command.append(getOptionString(priority));

	// Max jobs per class
	command.append(" -classjobs ");
	command.append(getOptionString(maxJobsPerClass));

	// Keyword phrase (may be null)
	command.append(" -keyword ");
	// A null keyword phrase is sent as the *NULL* marker, so the option is always present on the
	// command line.
	command.append(Util.getShellSafeString((keywordPhrase == null ? "*NULL*" : keywordPhrase), bPC));

	// Active/inactive
	command.append(active? " -active": " -inactive");

	// Compression
	command.append(" -compress ");
	command.append(getOptionString(compression));

	// Follow NFS links
	command.append(" -follownfs ");
	command.append(getOptionString(followNFS));

	// Cross mount points
	command.append(" -crossmp ");
	command.append(getOptionString(crossMountPoints));

	// -collect_tir_info [0|1|2]
	command.append(" -collect_tir_info ");
	// The value is 0, 1 or 2, built from two booleans; see getTIROption.
	command.append(getTIROption());

	// Incremental from raw
	command.append(" -rfile ");
	command.append(getOptionString(ifrfr));

	// Encryption
	command.append(" -encrypt ");
	command.append(getOptionString(encryption));

	// Block level incremental
	command.append(" -blkincr ");
	command.append(getOptionString(blockLevelIncr));

	// Effective date (seconds since 1970)
	command.append(getEffectiveDateOption());
		
        // Each of these getters returns an empty string when its field is null, so an unset option
        // adds nothing to the command.
        command.append(getDisasterRecoveryOption());
	command.append(getConcurrentDSOption());
        command.append(getFrozenImageOption());
        command.append(getCheckpointRestartOption());
        command.append(getRetainSnapshotsOption());
        command.append(getOffhostBackupOption());
	command.append(getUseAlternateClientOption(bPC));
	command.append(getUseDataMoverOption());
	command.append(getSnapshotMethodOption(bPC));
	command.append(getSnapshotMethodArgsOption(bPC));
	
	// tzo
        command.append(" -tzo ")
            .append(BackupPoliciesUtil.getTzRawoffset());

	return command.toString();
    } // getCommand




    /**
     * Returns 0 when TIR is off, 1 for TIR without move detection, and 2 for TIR with move
     * detection. tirMoveDetection is ignored while trueImageRecovery is false.
     */
    private String
    getTIROption()
    {
	String	option = "0";

	if (trueImageRecovery)
	{
	    if (tirMoveDetection)
	    {
		option = "2";
	    }
	    else
	    {
		option = "1";
	    }
	}

	return option;
    }


    /**
     * Convenience method for setting the concurrentDS field based on a
     * comparison between two booleans.<br>
     * Calling this method may set the concurrentDS field, and it may not,
     * depending on the value passed. This can be called without
     * having to check the current concurrentDS values of the class
     * because it checks that already.
     * @param originalConcurrentDS The concurrentDS option set on this class
     * originally. Can be used without having to check the value ahead of time
     * because this method checks that.
     * @param newConcurrentDS The new concurrentDS setting, which is possibly
     * the same as the original.
     */
    public void
    setConcurrentDSOption(boolean originalConcurrentDS, boolean newConcurrentDS)
    {
	// An unchanged value clears the field, so the option is not sent at all.
	if (originalConcurrentDS != newConcurrentDS)
	{
	    this.concurrentDS = new Boolean(newConcurrentDS);
	}
	else
	{
	    this.concurrentDS = null;
	}
    }


    public void
    setConcurrentDSOption(boolean concurrentDS)
    {
	// Unlike the two-argument form, this always sends the option, even if the value equals the
	// class's current setting.
	this.concurrentDS = new Boolean(concurrentDS);
    }


    /**
     * Creates the string for the command for concurrent data streams
     * @return A String prepared for use on the command line to bpplinfo
     */
    private String
    getConcurrentDSOption()
    {
	String  option = "";

	if (concurrentDS != null)
	{
	    option = new StringBuffer()
		.append(" -concurrent_data ")
		.append(getOptionString(concurrentDS.booleanValue()))
		.toString();
	}

	return option;
    }





    /**
     * Convenience method for setting the disasterRecovery field based on a
     * comparison between two booleans.<br>
     * Calling this method may set the disasterRecovery field, and it may not,
     * depending on the value passed. This can be called without
     * having to check the current disasterRecovery values of the class
     * because it checks that already.
     *
     * @param originalDisasterRecovery The disasterRecovery option set on this class
     * originally. Can be used without having to check the value ahead of time
     * because this method checks that.
     *
     * @param newDisasterRecovery The new disasterRecovery setting, which is possibly
     * the same as the original.
     */
    public void
    setDisasterRecoveryOption(boolean originalDisasterRecovery, boolean newDisasterRecovery)
    {
	if (originalDisasterRecovery != newDisasterRecovery)
	{
	    this.disasterRecovery = new Boolean(newDisasterRecovery);
	}
	else
	{
	    this.disasterRecovery = null;
	}
    }


    /**
     * Passing null leaves -disaster out of the command.
     */
    public void
    setDisasterRecoveryOption(Boolean disasterRecovery)
    {
	this.disasterRecovery = disasterRecovery;
    }


    /**
     * Creates the string for the disaster recovery option
     *
     * @return A String prepared for use on the command line to bpplinfo.
     */
    private String
    getDisasterRecoveryOption()
    {
	String  option = "";

	if (disasterRecovery != null)
	{
	    option = new StringBuffer()
		.append(" -disaster ")
		.append(getOptionString(disasterRecovery.booleanValue()))
		.toString();
	}

	return option;
    }


    public void
    setFrozenImageOption(boolean originalFrozenImage, boolean newFrozenImage)
    {
	if (originalFrozenImage != newFrozenImage)
	{
	    this.frozenImage = new Boolean(newFrozenImage);
	}
	else
	{
	    this.frozenImage = null;
	}
    }


    public void
    setFrozenImageOption(Boolean frozenImage)
    {
	this.frozenImage = frozenImage;
    }


    private String
    getFrozenImageOption()
    {
	String  option = "";

	if (frozenImage != null)
	{
	    option = new StringBuffer()
		.append(" -fi ")
		.append(getOptionString(frozenImage.booleanValue()))
		.toString();
	}

	return option;
    }




    public void
    setCheckpointRestartOption(boolean originalCheckpointRestart, boolean newCheckpointRestart)
    {
	// Only a changed value is sent; an unchanged value clears the field.
	if (newCheckpointRestart != originalCheckpointRestart)
	{
	    checkpointRestart = newCheckpointRestart? Boolean.TRUE: Boolean.FALSE;
	}
	else
	{
	    checkpointRestart = null;
	}
    }

	
    public void
    setCheckpointRestartIntervalOption(int originalCheckpointRestartInterval, int checkpointRestartInterval)
    {
	// The interval is tracked apart from checkpointRestart, so -chkpt_intrvl can be sent without
	// -chkpt.
	if (checkpointRestartInterval != originalCheckpointRestartInterval)
	{
	    this.checkpointRestartInterval = new Integer(checkpointRestartInterval);
	}
	else
	{
	    this.checkpointRestartInterval = null;
	}
    }


    private String
    getCheckpointRestartOption()
    {
	String  option = "";

	if (checkpointRestart != null)
	{
	    option = new StringBuffer()
		.append(" -chkpt ")
		.append(getOptionString(checkpointRestart.booleanValue()))
		.toString();
	}

	// The interval is appended after -chkpt, or on its own if checkpointRestart is null.
	if (checkpointRestartInterval != null)
	{
	    option = new StringBuffer()
		.append(option)
		.append(" -chkpt_intrvl ")
		.append(getOptionString(checkpointRestartInterval.intValue()))
		.toString();
	}

	return option;
    }



    public void
    setEffectiveDateOption(Date originalEffectiveDate, Date newEffectiveDate)
    {
	// A null new date is never sent. Date.equals(null) is false, so any non-null date replaces a
	// null original.
	if (newEffectiveDate != null && !newEffectiveDate.equals(originalEffectiveDate))
	{
	    this.effectiveDate = newEffectiveDate;
	}
	else
	{
	    this.effectiveDate = null;
	}
    }


    public void
    setEffectiveDateOption(Date effectiveDate)
    {
	this.effectiveDate = effectiveDate;
    }


    private String
    getEffectiveDateOption()
    {
	String  option = "";

	if (effectiveDate != null)
	{
	    option = new StringBuffer()
		.append(" -ut -ef ")
		.append(String.valueOf(effectiveDate.getTime() / 1000))
		.toString();
	}

	return option;
    }


    /**
      *
      * This method does nothing for classes.
      *
      */
    public void
    setCopyCountOption(Integer copyCount)
    {
	//
	// nothing
	//
    }


    /**
     * Both copy count setters are kept as empty overrides, so class commands never carry a copy
     * count.
     */
    public void
    setCopyCountOption(int originalcopyCount, int copyCount)
    {
	//
	// nothing
	//
    }


    private String
    getOptionString(int option)
    {
	return String.valueOf(option);
    }



    public void
    setRetainSnapshotsOption(boolean originalRetainSnapshots, boolean newRetainSnapshots)
    {
	// An unchanged value clears the field, so -enable_pfi is left out.
	if (newRetainSnapshots != originalRetainSnapshots)
	{
	    retainSnapshots = newRetainSnapshots? Boolean.TRUE: Boolean.FALSE;
	}
	else
	{
	    retainSnapshots = null;
	}
    }


    public void
    setRetainSnapshotsOption(Boolean retainSnapshots)
    {
	this.retainSnapshots = retainSnapshots;
    }


    private String
    getRetainSnapshotsOption()
    {
	String  option = "";

	if (retainSnapshots != null)
	{
	    option = new StringBuffer()
		.append(" -enable_pfi ")
		.append(getOptionString(retainSnapshots.booleanValue()))
		.toString();
	}

	return option;
    }


    public void
    setOffhostBackupOption(boolean originalOffhostBackup, boolean newOffhostBackup)
    {
	// sent unless it is off and unchanged
	if (!newOffhostBackup && newOffhostBackup == originalOffhostBackup)
	{
	    offhostBackup = null;
	}
	else
	{
	    // A true value is sent even when unchanged; only an unchanged false is left out.
	    offhostBackup = newOffhostBackup? Boolean.TRUE: Boolean.FALSE;
	}
    }


    public void
    setOffhostBackupOption(Boolean offhostBackup)
    {
	this.offhostBackup = offhostBackup;
    }


    private String
    getOffhostBackupOption()
    {
	String  option = "";

	if (offhostBackup != null)
	{
	    option = new StringBuffer()
		.append(" -offhost_backup ")
		.append(getOptionString(offhostBackup.booleanValue()))
		.toString();
	}

	return option;
    }


   public void
    setUseAlternateClientOption(boolean originalUseAlternateClient, boolean newUseAlternateClient)
    {
	//
	// The client type is not checked here before the option is sent.
	//
	if (!newUseAlternateClient && newUseAlternateClient == originalUseAlternateClient)
	{
	    useAlternateClient = null;
	}
	else
	{
	    // As with offhost backup, only an unchanged false is left out.
	    useAlternateClient = newUseAlternateClient? Boolean.TRUE: Boolean.FALSE;
	}
    }


    public void
    setUseAlternateClientOption(Boolean useAlternateClient)
    {
	this.useAlternateClient = useAlternateClient;
    }
	
	
    public void
    setAlternateClientNameOption(String originalAlternateClientName, String newAlternateClientName)
    {
	if (newAlternateClientName == null ? originalAlternateClientName != null
	    : !newAlternateClientName.equals(originalAlternateClientName))
	{
	    if (newAlternateClientName != null)
	    {
		this.alternateClientName = newAlternateClientName;
	    }
	    else
	    {
		// A null new name is sent as the *NULL* marker rather than dropped.
		this.alternateClientName = "*NULL*";
	    }
	}
	else
	{
	    this.alternateClientName = null;
	}
    }


    public void
    setAlternateClientNameOption(String name)
    {
	this.alternateClientName = name;
    }


    private String
    getUseAlternateClientOption(boolean bPC)
    {
	String  option = "";

	if (useAlternateClient != null)
	{
	    option = new StringBuffer()
		.append(" -use_alt_client ")
		.append(getOptionString(useAlternateClient.booleanValue()))
		.toString();
	    
	    // The alternate client name is sent only together with -use_alt_client. A name set while
	    // useAlternateClient is null is never sent.
	    if (alternateClientName != null)
	    {
		option = new StringBuffer()
		    .append(option)
		    .append(" -alt_client_name ")
		    .append(Util.getShellSafeString(alternateClientName, bPC))
		    .toString();
	    }
	}

	return option;
    }


    public void
    setUseDataMoverOption(boolean originalUseDataMover, boolean newUseDataMover)
    {
	// sent unless it is off and unchanged
	if (!newUseDataMover && newUseDataMover == originalUseDataMover)
	{
	    useDataMover = null;
	}
	else
	{
	    useDataMover = newUseDataMover? Boolean.TRUE: Boolean.FALSE;
	}
    }


    public void
    setUseDataMoverOption(Boolean useDataMover)
    {
	this.useDataMover = useDataMover;
    }


    public void
    setDataMoverTypeOption(int originalDataMoverType, int newDataMoverType)
    {
	// A negative new type is never sent, even if it differs from the original.
	if (newDataMoverType >= 0 && newDataMoverType != originalDataMoverType)
	{
	    dataMoverType = new Integer(newDataMoverType);
	}
	else
	{
	    dataMoverType = null;
	}
    }


    public void
    setDataMoverTypeOption(Integer dataMoverType)
    {
	this.dataMoverType = dataMoverType;
    }


    private String
    getUseDataMoverOption()
    {
	String  option = "";

	if (useDataMover != null)
	{
	    option = new StringBuffer()
		.append(" -use_data_mover ")
		.append(getOptionString(useDataMover.booleanValue()))
		.toString();

	    // -data_mover_type is sent only together with -use_data_mover.
	    if (dataMoverType != null)
	    {
	    	option = new StringBuffer()
		    .append(option)
		    .append(" -data_mover_type ")
		    .append(getOptionString(dataMoverType.intValue()))
		    .toString();
	    }
	}

	return option;
    }


    public void
    setSnapshotMethodOption(String originalSnapshotMethod, String newSnapshotMethod)
    {
	//
	// if newSnapshotMethod == NULL and originalSnapshotMethod != NULL send *NULL*
	// if newSnapshotMethod != NULL, just send newSnapshotMethod
	//
	snapshotMethod = null;
	if (newSnapshotMethod != null)
	{
	    snapshotMethod = newSnapshotMethod;
	}
	else if (originalSnapshotMethod != null)
	{
	    snapshotMethod = "*NULL*";
	}
    }


    public void
    setSnapshotMethodOption(String snapshotMethod)
    {
	this.snapshotMethod = snapshotMethod;
    }


    private String
    getSnapshotMethodOption(boolean bPC)
    {
	String  option = "";

	if (snapshotMethod != null)
	{
	    option = new StringBuffer()
		.append(" -snapshot_method ")
		.append(Util.getShellSafeString(snapshotMethod, bPC))
		.toString();
	}

	return option;
    }
	
	
    public void
    setSnapshotMethodArgsOption(Properties originalSnapshotMethodArgs, Properties newSnapshotMethodArgs)
    {
	// Changes are detected by BackupPoliciesUtil. When the arguments are unchanged, the option is
	// left out.
	if (BackupPoliciesUtil.areSnapshotMethodArgsDifferent(newSnapshotMethodArgs,originalSnapshotMethodArgs))
	{
	    this.snapshotMethodArgs = newSnapshotMethodArgs;
	}
	else
	{
	    this.snapshotMethodArgs = null;
	}
    }


    public void
    setSnapshotMethodArgsOption(Properties snapshotMethodArgs)
    {
	this.snapshotMethodArgs = snapshotMethodArgs;
    }


    private String
    getSnapshotMethodArgsOption(boolean bPC)
    {
	String  option = "";

	if (snapshotMethodArgs != null)
	{
	    StringBuffer tmpOption = new StringBuffer ();
	    // An empty Properties object is sent as *NULL*, which is different from null, where the
	    // option is left out entirely.
	    if (snapshotMethodArgs.size () == 0)
	    {
	    	tmpOption.append ("*NULL*");
	    }
	    else
	    {
	    	// Pairs come out in Hashtable enumeration order, not insertion order.
	    	Enumeration keys = snapshotMethodArgs.keys ();
	    	boolean first = true;
	    	while (keys.hasMoreElements())
	    	{
		    String key = (String)keys.nextElement();
		    // Keys must be Strings or the cast throws. Entries whose value is null or empty are
		    // skipped, e.g. {a=1, b=} gives "a=1". If every entry is skipped, an empty string is
		    // passed on.
		    String value = snapshotMethodArgs.getProperty (key);
		    if (value != null && value.length() > 0)
		    {
		    	if (first)
		    	{
			    first = false;
		    	}
			else
			{
			    // A comma goes before every pair except the first one written, so skipped entries
			    // leave no stray commas.
			    tmpOption.append (",");
			}
		    	tmpOption.append (key);
		    	tmpOption.append ("=");
		    	tmpOption.append (value);
		    }
		}
	    }
	    option = new StringBuffer()
		.append(" -snapshot_method_args ")
		.append(Util.getShellSafeString(tmpOption.toString(), bPC))
		.toString();
	}

	return option;
    }
	

} // ChangeClassAttributesCommand
