package vrts.nbu.admin.bpmgmt;

import java.util.EventListener;

/**
 * Listener for data and structure changes in the backup policies model.
 * BackupPoliciesModelChangeAdapter routes every method to a single handler.
 */
public interface BackupPoliciesModelListener extends EventListener {

	/**
	 * Called when the model root node changes.
	 */
	void setRoot(BackupPoliciesModelEvent modelEvent);

	/**
	 * Called when the structure below a node changes.
	 */
	void nodeStructureChanged(BackupPoliciesModelEvent modelEvent);

	/**
	 * Called when node data changes, but not structure.
	 */
	void nodesChanged(BackupPoliciesModelEvent modelEvent);

	/*
	 * The following "xxxAdded" methods are called to notify listeners that a new
	 * instance of the respective type of node was added to the model.
	 */
	void compositeNodeAdded(BackupPoliciesModelEvent modelEvent);

	/**
	 * Each of these fires when a node of the named kind is added; end nodes use endNodesAdded.
	 */
	void classNodeAdded(BackupPoliciesModelEvent modelEvent);

	void attributesNodeAdded(BackupPoliciesModelEvent modelEvent);

	void scheduleCollectionAdded(BackupPoliciesModelEvent modelEvent);

	void fileCollectionAdded(BackupPoliciesModelEvent modelEvent);

	void clientCollectionAdded(BackupPoliciesModelEvent modelEvent);

	/**
	 * Called when end nodes are added to the model.
	 */
	void endNodesAdded(BackupPoliciesModelEvent modelEvent);

	/**
	 * Called when parent nodes are inserted into the model.
	 */
	void parentNodesInserted(BackupPoliciesModelEvent modelEvent);

	/**
	 * Called when end nodes are inserted into the model.
	 */
	void endNodesInserted(BackupPoliciesModelEvent modelEvent);

	/**
	 * Called when parent nodes are removed from the model.
	 */
	void parentNodesRemoved(BackupPoliciesModelEvent modelEvent);

	/**
	 * Called when end nodes are removed from the model.
	 */
	void endNodesRemoved(BackupPoliciesModelEvent modelEvent);

	/**
	 * Called when the children of a node are removed.
	 */
	void nodeChildrenRemoved(BackupPoliciesModelEvent modelEvent);

}
