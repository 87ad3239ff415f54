/*
 * Declares what a job data channel offers the activity monitor: setup against a monitored server,
 * start, shutdown and interrupt, loading and refreshing, job details, kill, suspend, resume,
 * restart and delete on JobData arrays, refresh settings, and a time differential.
 */
package vrts.nbu.admin.amtr2;

/** An interface to a channel for receiving job data.
 */
public interface JobDataChannel
{
    public boolean initialize(MonitoredServer monitorSvr);

    public void start();

    public void shutdown();

    public void interrupt();

    public void load();

    public void update();

    public void getDetails(JobData jd);

    public void invalidateDetails(int JobId);

    public void deleteJobs(JobData jobs[]);

    public void killJobs(JobData jobs[]);

    public void killAllJobs();

    public void suspendJobs(JobData jobs[]);

    public void resumeJobs(JobData jobs[]);

    public void restartJobs(JobData jobs[]);

    public void setRefreshInterval(int interval);

    public void setAutoRefresh(boolean bEnabled);

    public long getJobTimeDifferential();

    public int getIncompleteDeletionsCount();
}
