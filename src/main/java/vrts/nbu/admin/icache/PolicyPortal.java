/*
 * Static helpers that obtain the shared BackupPoliciesModel for a subject and master server,
 * attach or detach a listener, and start loading its data. Open and close come in matched pairs: a
 * listener added through one overload must be removed through the same one, since each pair uses
 * different model methods.
 */
package vrts.nbu.admin.icache;

import java.util.EventListener;

import javax.security.auth.Subject;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.bpmgmt.BackupPoliciesManager;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModel;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelCallback;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelListener;

public class PolicyPortal {

    /**
     * Private so the class is used only through its static methods.
     */
    private PolicyPortal() {

    }

    public static BackupPoliciesModel openModel(Subject sub, String masterServer,
                                                BackupPoliciesModelListener listener) {
        BackupPoliciesModel model = BackupPoliciesModel.getPoliciesModel(sub, masterServer);
        model.addModelListener(listener) ;
        return model;
    }
    
    public static void closeModel(BackupPoliciesModel model, BackupPoliciesModelListener listener) {
        model.removeModelListener(listener);
    }

    public static BackupPoliciesModel openModel(Subject sub, String masterServer,
                                                EventListener listener) {
        BackupPoliciesModel model = BackupPoliciesModel.getPoliciesModel(sub, masterServer);
        model.addModelObserver(listener) ;
        return model;
    }
    
    public static void closeModel(BackupPoliciesModel model, EventListener listener) {
        model.removeModelObserver(listener);
    }

    /**
     * An already loaded model gets an immediate success callback and a closed one gets
     * IllegalStateException; any other state hands the load and its callback to the shared
     * BackupPoliciesManager.
     */
    public static void loadModelData(BackupPoliciesModel model, Subject sub, UIArgumentSupplier uiArgumentSupplier, BackupPoliciesModelCallback loadCallback) {
        
        boolean hasBeenLoaded;
        boolean hasBeenClosed;
        int status = model.getModelState();
        // state 2: loaded
        hasBeenLoaded = status == 2;
        if(hasBeenLoaded) {
            // tell caller that model has been loaded
            loadCallback.operationSucceeded();
            return;
        }
        // state 4: closed
        hasBeenClosed = (status == 4);
        if (hasBeenClosed) {
            throw new IllegalStateException("Attempt to load model after it has been closed");
        }
        
        // tell manager to load the model
        BackupPoliciesManager opManager = BackupPoliciesManager.sharedInstance();
        opManager.loadModelData(model, sub, uiArgumentSupplier, loadCallback);

    }
    
}
