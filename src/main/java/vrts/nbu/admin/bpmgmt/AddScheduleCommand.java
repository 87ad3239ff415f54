/*
 * Builds the command-line text for adding a schedule to a backup policy from fields and setters
 * that callers fill before getCommand runs. getCommand joins the qualified command, a class name
 * part, the schedule name, the options from getScheduleOptions and a time zone offset.
 * getScheduleOptions appends options in a fixed order through separate methods, several of them
 * package-level hooks that a subclass can empty to drop an option. Calendar settings are written
 * only when the rule allows calendar editing, and doCleanup resets them.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Date;

import vrts.common.server.ServerRequest;

public class AddScheduleCommand extends ChangeClassOrScheduleCommand {
	public static final String COMMAND = "bpplsched";

	public String scheduleName = "";
	/**
	 * Index into scheduleTypes; it must be 0 to 4, or appendScheduleTypeOption throws.
	 */
	public int scheduleType = 0;
	/**
	 * Three states: null omits -synthetic, TRUE sends 1 and FALSE sends 0.
	 */
	private Boolean syntheticBackup;
	/**
	 * Same three states for -pfi_fast_recovery.
	 */
	private Boolean diskOnlyBackup; // disk only mode
	/**
	 * Needs at least one element, and with copies at least as many as the copy count.
	 */
	public int [] retentionLevels;
	public boolean calendarSelected = false;
	public long frequency;
	public int mpxMax;
	public ClassAttributeRule rule;
 
 	Date[] excludeDates = null;
 	Date[] includeDates = null;
 	int [] daysOfMonth = null;
 	short [] daysOfWeek = null;
	boolean retryAfterRundayAllowed = false;

	/**
	 * Order fixes the meaning of scheduleType: 0 sends FULL, 1 sends INCR.
	 */
	public static final String [] scheduleTypes = {
		"FULL", "INCR","UBAK","UARC","CINC"};

	AddScheduleCommand(String cmd) {
    		super(cmd);
	}

	AddScheduleCommand() {
    		super(COMMAND);
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public void setSyntheticBackupOption(ScheduleNode schedule, boolean syntheticBackup) {
		// This form never stores FALSE, so false omits the option instead of sending 0; only the
		// package setter below can pass FALSE.
		this.syntheticBackup = syntheticBackup ? Boolean.TRUE : null;
	}

	void setSyntheticBackupOption(Boolean syntheticBackup) {
		this.syntheticBackup = syntheticBackup;
	}

    public void setDiskOnlyBackupOption(ScheduleNode schedule, boolean isEnabled)
    {
       // As with synthetic backup, false means the option is left out, not sent as 0.
       this.diskOnlyBackup = isEnabled ? Boolean.TRUE : null;
    }

    void setDiskOnlyBackupOption(Boolean isEnabled)
    {
        this.diskOnlyBackup = isEnabled;
    }

	public long getFrequency() {
		return frequency;
	}

	public void setFrequency(long frequency) {
		this.frequency = frequency;
	}

	public String [] getStorageUnits() {
		return storageUnits;
	}

	public void setStorageUnits(String [] storageUnits) {
		this.storageUnits = storageUnits;
	}

	public String [] getVolumePools() {
		return volumePools;
	}

	public void setVolumePools(String [] volumePools) {
		this.volumePools = volumePools;
	}

	public boolean[] getFailOnError() {
		return failOnError;
	}

	public void setFailOnError(boolean [] failOnError) {
		this.failOnError = failOnError;
	}

	public void setRule(ClassAttributeRule rule) {
		this.rule = rule;
	}

	public boolean isCalendarSelected() {
		return calendarSelected;
	}

	public void setCalendarSelected(boolean calendarSelected) {
		this.calendarSelected = calendarSelected;
	}

	public Date[] getExcludeDates() {
		return excludeDates;
	}

	public void setExcludeDates(Date[] excludeDates) {
		this.excludeDates = excludeDates;
	}

	public Date[] getIncludeDates() {
		return includeDates;
	}

	public void setIncludeDates(Date[] includeDates) {
		this.includeDates = includeDates;
	}

	public int[] getDaysOfMonth() {
		return daysOfMonth;
	}

	public void setDaysOfMonth(int[] daysOfMonth) {
		this.daysOfMonth = daysOfMonth;
	}

	public short[] getDaysOfWeek() {
		return daysOfWeek;
	}

	public void setDaysOfWeek(short[] daysOfWeek) {
		this.daysOfWeek = daysOfWeek;
	}

	public boolean isRetryAfterRundayAllowed() {
		return retryAfterRundayAllowed;
	}

	public void setRetryAfterRundayAllowed(boolean retryAfterRundayAllowed) {
		this.retryAfterRundayAllowed = retryAfterRundayAllowed;
	}

	/**
	 * The space after scheduleName separates it from the first option, because
	 * appendScheduleTypeOption writes -type with no leading space; class P, schedule S and type 0
	 * give ' P -add S -type FULL' after the qualified command.
	 */
	public String getCommand(ServerRequest request ) {
    		return getFullyQualifiedCommand(request)
       		+ getClassNameOption()
       		+ " -add " + scheduleName + " " + getScheduleOptions(request)
			+ " -tzo " + BackupPoliciesUtil.getTzRawoffset();
	}

	/**
	 * The leading space lives here, so a subclass returning an empty string leaves no gap.
	 */
	String getClassNameOption() {
		return " " + className;
	}

	protected String getScheduleOptions(ServerRequest request) {
		// pc from the request is used only by the storage unit and volume pool options.
		boolean pc = request.getPC();
		StringBuffer cmd = new StringBuffer();

		appendScheduleTypeOption(cmd);
		appendSyntheticBackupOption(cmd);
		appendDiskOnlyBackupOption(cmd);
		appendCopyCountOption(cmd);
		appendRetentionLevelOption(cmd);
		cmd.append(getFrequencyOption());
		appendStorageUnitOption(cmd, pc);
		appendVolumePoolOption(cmd, pc);
		appendFailOnErrorOption(cmd);
		appendMPXOption(cmd);
		cmd.append(getCalendarOptions());
		return cmd.toString();
	}

	void appendScheduleTypeOption(StringBuffer cmd) {
		cmd.append("-type " + scheduleTypes[scheduleType]);
	}

	void appendSyntheticBackupOption(StringBuffer cmd) {
		if(syntheticBackup != null) {
			cmd.append(" -synthetic " + (syntheticBackup.booleanValue() ? "1" : "0"));
		}
	}

	void appendDiskOnlyBackupOption(StringBuffer cmd) {
	   if(diskOnlyBackup != null) {
	      cmd.append(" -pfi_fast_recovery " + (diskOnlyBackup.booleanValue() ? "1" : "0"));
	   }
	}

	void appendMPXOption(StringBuffer cmd) {
		cmd.append(" -mpxmax " + mpxMax);
	}

	void appendRetentionLevelOption(StringBuffer cmd) {
    		// With copies, one level per copy is joined by commas: count 2 and levels {1, 3} give
    		// ' -rl 1,3'.
    		int numCopies = getCopyCountIntValue();
		if (numCopies != 0)
		{
	    		 cmd.append(" -rl ");
	    		 cmd.append(String.valueOf(retentionLevels[0]));

	    		 for(int i = 1; i < numCopies; i++)
	    		 {
					cmd.append(",");
					cmd.append(String.valueOf(retentionLevels[i]));
	    		 }
		}
		else {
			// A zero count sends only the first level: levels {3} give ' -retlevel 3'.
			cmd.append(" -retlevel " + retentionLevels[0]);
		}
	}

	String getFrequencyOption() {
		// The frequency is omitted for a calendar based schedule
		// when the rule allows calendar editing.
		String ret = "";
		// A calendar-based schedule with a calendar-editable rule omits -freq; if either condition
		// fails or rule is null, frequency 86400 gives ' -freq 86400'.
		if (!calendarSelected || rule == null || !rule.calendarEditable) {
		    ret = " -freq " + frequency;
		}
		return ret;
	}

	String getCalendarOptions() {
    		StringBuffer cmd = new StringBuffer();

		// Calendar Schedule Start============================
		// Store the stuff needed for Calendar Based Schedule
		if( rule != null && rule.calendarEditable)
		{
	    		// Sent whenever calendar editing is allowed, even for a frequency-based schedule;
	    		// without that permission no calendar option appears at all.
	    		cmd.append(" -ut");
	    		// Empty in this class, so subclasses can add their own clear options here.
	    		cmd.append(getCalendarClearOptions());

	    		// Calendar based on?
	    		if(calendarSelected)
	    		{
				cmd.append(" -cal ");

				// -cal is 2 when retries after a run day are allowed and 1 otherwise; include
				// dates are sent only in this calendar branch.
				if (retryAfterRundayAllowed) {
		    			cmd.append("2");
				} else {
		    			cmd.append("1");
				}

				// Include dates
				if(includeDates != null && includeDates.length > 0)
				{
		    			cmd.append(" -incl");

		    			int len = includeDates.length;
		    			for (int k = 0; k < len; k++) {
		        			cmd.append(" " + BackupPoliciesUtil.getUnixTimeStringFromDate(includeDates[k]));
		    			}
				}
	    		}
			else {
	    			// Exclude dates, weekdays and month days below are still sent in this case.
	    			cmd.append(" -cal 0");
			}

	    		// Exclude dates
	    		if(excludeDates != null && excludeDates.length > 0)
	    		{
				cmd.append(" -excl");

				int len = excludeDates.length;

				for (int k = 0; k < len; k++) {
		    			cmd.append(" " + BackupPoliciesUtil.getUnixTimeStringFromDate(excludeDates[k]));
				}
	    		}

	    		// DaysOfTheWeek
	    		if(daysOfWeek != null && daysOfWeek.length > 0)
	    		{
				cmd.append(" -weekday");

				int len = daysOfWeek.length;
				for (int k = 0; k < len; k++) {
		    			short aDay = daysOfWeek[k];
		    			// Each entry adds two numbers, a day and a week, both one based.
		    			cmd.append(getDaysOfWeekDayParameter(aDay));
		    			cmd.append(getDaysOfWeekWeekParameter(aDay));
				}
	    		}

	    		// DaysOfTheMonth
	    		if(daysOfMonth != null && daysOfMonth.length > 0)
	    		{
				cmd.append(" -dayomonth");

				int len = daysOfMonth.length;
				for (int k = 0; k < len; k++) {
			    		cmd.append(getDaysOfMonthParameter(daysOfMonth[k]));
				}
	    		}
		}
		// Calendar Schedule End  ------------------------

    		return cmd.toString();
	}

	private String getDaysOfWeekDayParameter(short aDayOfWeek) {
    		// The day index is zero based here (Sunday 0) and sent one based, as it is read back.
    		return " " + (SigScheduleUI.extractDayIndex(aDayOfWeek)+1);
	}

	private String getDaysOfWeekWeekParameter(short aDayOfWeek) {
    		// Week index 0 is sent as 1, like the one-based day number.
    		return  " " + String.valueOf(SigScheduleUI.extractWeekIndex(aDayOfWeek)+1);
	}

	private String getDaysOfMonthParameter(int aDayOfMonth) {
    		// Zero-based day 0 is sent as 1 and day 30 as 31, while index 31 is sent as the letter
    		// l.
    		return " " + (aDayOfMonth == 31 ? "l" : String.valueOf(aDayOfMonth+1));
	}

	String getCalendarClearOptions() {
		return "";
	}

	public void setCopyCountOption(ScheduleNode schedule, int copyCount){
		// Counts of zero or less are passed on as null.
		Integer copyCntInt = copyCount > 0 ? new Integer(copyCount) : null;
		setCopyCountOption(copyCntInt);
	}

	public void doCleanup() {
		super.doCleanup();
		
		// release the calendar settings of the schedule
		calendarSelected = false;
		rule = null;
		excludeDates = null;
		includeDates = null;
		daysOfWeek = null;
		daysOfMonth = null;
		retryAfterRundayAllowed = false;
	}
}
