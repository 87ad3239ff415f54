/*
 * Receives a commit or delete outcome: success, or a failure overload chosen by exception type.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerException;
import vrts.nbu.admin.icache.PortalException;

/**
 * Callback for tracking progress of a commit or delete action
 */
public interface DSSUScheduleCommitCallback {
    /**
     * Codes sent with PortalException failures to separate general errors from missing or
     * duplicate schedules.
     */
    public static final int ERROR_GENERAL = 0;
    public static final int ERROR_DOES_NOT_EXIST = 1;
    public static final int ERROR_ALREADY_EXISTS = 2;

    public void success();
    public void failure(Exception e);
    public void failure(int errorType, PortalException e);
    public void failure(ServerException e);
    public void failure(InterruptedException e);
}
