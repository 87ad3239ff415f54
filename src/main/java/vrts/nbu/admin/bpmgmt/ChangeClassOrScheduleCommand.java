package vrts.nbu.admin.bpmgmt;

import vrts.common.utilities.Util;

/**
 * Base of the commands that change a policy's attributes or a schedule: holds the options
 * shared by both (storage units, volume pools, copy count, fail on error).
 */
public abstract class ChangeClassOrScheduleCommand extends ClassCommand {

    public String[] storageUnits = null;
    public String[] volumePools = null;
    public boolean[] failOnError = null;

    /** The number of copies to send; null leaves the option out. */
    private Integer copyCount = null;

    public ChangeClassOrScheduleCommand(String command) {
	super(command);
    }

    public void setCopyCountOption(Integer copyCount) {
	this.copyCount = copyCount;
    }

    /** The copy count to send, or 0 when none is set. */
    int getCopyCountIntValue() {
	return (copyCount == null) ? 0 : copyCount.intValue();
    }

    void appendCopyCountOption(StringBuffer cmd) {
	if (copyCount != null) {
	    cmd.append(" -cy ").append(copyCount.intValue());
	}
    }

    void appendStorageUnitOption(StringBuffer cmd, boolean pc) {
	appendListOption(cmd, " -residence ", storageUnits, pc);
    }

    void appendVolumePoolOption(StringBuffer cmd, boolean pc) {
	appendListOption(cmd, " -pool ", volumePools, pc);
    }

    void appendFailOnErrorOption(StringBuffer cmd) {
	if (failOnError != null && failOnError.length > 0) {
	    cmd.append(" -fail_on_error ");
	    for (int i = 0; i < failOnError.length; i++) {
		if (i > 0) cmd.append(",");
		cmd.append(getOptionString(failOnError[i]));
	    }
	}
    }

    /**
     * Appends the option with the names joined by commas; a null name is sent as *NULL*.
     * A null array leaves the option out.
     */
    private void appendListOption(StringBuffer cmd, String option, String[] names, boolean pc) {
	if (names == null || names.length == 0)
	    return;
	cmd.append(option);
	for (int i = 0; i < names.length; i++) {
	    if (i > 0) cmd.append(",");
	    String name = (names[i] == null) ? "*NULL*" : names[i];
	    cmd.append(Util.getShellSafeString(name, pc));
	}
    }

    /** Flags go to the commands as 1 or 0. */
    String getOptionString(boolean option) {
	return option ? "1" : "0";
    }
}
