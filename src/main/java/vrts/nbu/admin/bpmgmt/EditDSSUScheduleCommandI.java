/*
 * Defines a command object that carries a DSSU schedule's settings: server and schedule names,
 * frequency, copy count, storage units, volume pools, fail-on-error flags, calendar include and
 * exclude dates, days of month and week, and the retry-after-runday flag. execCommand runs it for
 * a Subject with a result callback and returns an Interruptible, and getReturnCode and
 * getCommandErrorMessage expose the outcome.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Date;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;
import vrts.common.utilities.Interruptible;

/**
 * Interface for DSSU schedule get and set methods.
 *
 */
public interface EditDSSUScheduleCommandI {
	public void setServerName(String serverName);
	public void setScheduleName(String scheduleName);

	public long getFrequency();
	public void setFrequency(long newFrequency);
	/**
	 * Takes the selected schedule node together with the chosen copy value rather than a plain
	 * count.
	 */
	public void setCopyCountOption(ScheduleNode selectedNode, int selectedCopyValue);
	public String[] getStorageUnits();
	public void setStorageUnits(String[] storageUnits);
	public String[] getVolumePools();
	public void setVolumePools(String[] volumePools);
	public boolean[] getFailOnError();
	public void setFailOnError(boolean[] failOnError);
	public void setRule(ClassAttributeRule rule);
	public boolean isCalendarSelected();
	public void setCalendarSelected(boolean calendarSelected);
	public Date[] getExcludeDates();
	public void setExcludeDates(Date[] excludeDates);
	public Date[] getIncludeDates();
	public void setIncludeDates(Date[] includeDates);
	public int[] getDaysOfMonth();
	public void setDaysOfMonth(int[] daysOfMonth);
	public short[] getDaysOfWeek();
	public void setDaysOfWeek(short [] daysOfWeek);
	public boolean isRetryAfterRundayAllowed();
	public void setRetryAfterRundayAllowed(boolean retryAllowed);

	public int getReturnCode();
	public String getCommandErrorMessage();

    Interruptible execCommand(
                Subject subject,
                Command.ResultCallback resultCallback)
                throws ServerException;

}
