/*
 * Funnels every callback of the model listener interface into the one abstract modelChanged
 * method, so a subclass that only needs to know that the model changed overrides a single method
 * instead of all of them. Each concrete method passes its event on unchanged, and none of them
 * adds behaviour of its own.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * This adapter can be used as the superclass of listener classes that need
 * to listen for model change events. The model change events are funnelled
 * into one change method, like table model listeners do.
 */
public abstract class BackupPoliciesModelChangeAdapter implements BackupPoliciesModelListener {
    /**
     * Receives every event. The name of the callback it arrived through is not passed on, so an
     * override that must tell adds from removals has to read the event's ID, parent, nodes and
     * indexes.
     */
    public abstract void modelChanged(BackupPoliciesModelEvent modelEvent);
    public void setRoot(BackupPoliciesModelEvent modelEvent) {modelChanged(modelEvent);}
    public void nodeStructureChanged(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent);}
    public void nodesChanged(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void compositeNodeAdded(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void classNodeAdded(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void attributesNodeAdded(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void scheduleCollectionAdded(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void fileCollectionAdded(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void clientCollectionAdded(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void endNodesAdded(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void parentNodesInserted(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void endNodesInserted(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void parentNodesRemoved(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void endNodesRemoved(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }
    public void nodeChildrenRemoved(BackupPoliciesModelEvent modelEvent) { modelChanged(modelEvent); }

}
