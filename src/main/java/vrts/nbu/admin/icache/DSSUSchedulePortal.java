/*
 * Static entry points for a DSSU schedule model. openModel fetches the model for a subject and
 * schedule name from DSSUScheduleModel and attaches either a BackupPoliciesModelListener or a
 * plain EventListener observer. closeModel detaches the same one. Loading and refreshing first
 * check the model's state, then pass the work and the caller's callback to the shared
 * BackupPoliciesManager.
 */
package vrts.nbu.admin.icache;

import java.util.EventListener;

import javax.security.auth.Subject;

import vrts.nbu.admin.bpmgmt.BackupPoliciesManager;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModel;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelCallback;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelListener;
import vrts.nbu.admin.bpmgmt.DSSUScheduleModel;

public class DSSUSchedulePortal
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private DSSUSchedulePortal()
    {
    }

    public static DSSUScheduleModel openModel(final Subject subject,
                                            final String schedName,
                                            final BackupPoliciesModelListener listener)
    {
        DSSUScheduleModel model = DSSUScheduleModel.getDSSUScheduleModel(subject, schedName);
        // The listener is attached before the model is returned, so it is already registered when
        // the caller starts a load.
        model.addModelListener(listener);

        return model;
    }

    public static void closeModel(final BackupPoliciesModel model,
                                final BackupPoliciesModelListener listener)
    {
        // Only detaches the listener. Use the overload that matches how the listener was attached.
        model.removeModelListener(listener);
    }

    public static DSSUScheduleModel openModel(final Subject subject,
                                            final String schedName,
                                            final EventListener eventListener)
    {
        DSSUScheduleModel model = DSSUScheduleModel.getDSSUScheduleModel(subject, schedName);

        // Observers use addModelObserver, which is a separate registration from addModelListener,
        // so they must be removed through the EventListener form of closeModel.
        model.addModelObserver(eventListener);

        return model;
    }

    public static void closeModel(final BackupPoliciesModel model,
                                final EventListener eventListener)
    {
        model.removeModelObserver(eventListener);
    }

    //
    /// data refresh methods ////
    //

    public static void loadModelData(final DSSUScheduleModel model,
                                    final Subject subject,
                                    final ServerPortal serverPortal,
                                    final BackupPoliciesModelCallback callback)
    {
        // State 2 answers the callback at once without going to the server, state 4 is rejected,
        // and any other state starts a load. Example: calling loadModelData again on a loaded
        // model only calls operationSucceeded.
        int modelState = model.getModelState();

        // 2: model already populated, 4: model closed
        if (modelState == 2)
        {
            callback.operationSucceeded();
            return;
        }
        else if (modelState == 4)
        {
            throw new IllegalStateException("Attempt to load model after it has been closed");
        }

        BackupPoliciesManager bpMgr = BackupPoliciesManager.sharedInstance();
        bpMgr.loadDSSUSchedules(model, subject, serverPortal, callback);
    }

    public static void refreshModelData(final DSSUScheduleModel model,
                                        final Subject subject,
                                        final ServerPortal serverPortal,
                                        final BackupPoliciesModelCallback callback)
    {
        // Unlike loadModelData, a refresh goes to the server even when the model is already
        // populated; only the closed state stops it.
        if (model.getModelState() == 4)
        {
            throw new IllegalStateException("Attempt to load model after it has been closed");
        }

        BackupPoliciesManager bpMgr = BackupPoliciesManager.sharedInstance();
        bpMgr.refreshDSSUSchedules(model, subject, serverPortal, callback);
    }
}
