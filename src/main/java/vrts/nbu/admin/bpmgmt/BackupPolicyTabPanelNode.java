package vrts.nbu.admin.bpmgmt;

/**
 *	A node class that vends a BackupPolicyTabPanel
 */
public abstract class BackupPolicyTabPanelNode
	extends BackupPolicyLeafNode
{

	/**
	 *  Changes the class this node belongs to.
	 */
	public void change( BackupPoliciesManager	manager,
						BackupPolicyNode[]		nodes,
						BackupPoliciesView		view,
						boolean					bCopy) {

		// nodes and bCopy are ignored; only this node and the view are passed on.
		manager.changeClass( this, view );

	}

	/**
	 *	Do nothing.
	 */
	public void editClass( final EditClassDialog dialog ) {

	}

	/**
	 *  Default constructor
	 */
	public BackupPolicyTabPanelNode() {
	}


	/**
	 *  Construct node with given name
	 */
	public BackupPolicyTabPanelNode(String name) {
		super(name);
	}

	/**
	 *	Does nothing by default.
	 */
	public void selectPanel( EditClassDialog dialog ) {
	}

	/**
	 * Package-private and abstract, so only subclasses in this package can supply the panel.
	 */
	abstract EditClassTabPanel getTabPanel( final EditClassDialog dialog );
}
