package vrts.nbu.admin.amtr2;

/**
 * Told by a JobData when the job's data has changed and when the job is gone (deleted from the
 * master server), so a window showing the job can update or close itself.
 */
public interface JobDataListener {

    /** The job's data has changed; called on the event dispatch thread. */
    void jobChanged(JobData jobData);

    /** The job no longer exists. */
    void jobDestroyed(JobData jobData);
}
