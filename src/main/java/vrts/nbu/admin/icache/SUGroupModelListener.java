package vrts.nbu.admin.icache;

/**
 * Failures reach listeners through the inherited PortalExceptionListener, not through these
 * methods. Each event carries the full group list after the change.
 */
public interface SUGroupModelListener extends PortalExceptionListener {
	
    /**
     * This method will be invoked by the storage unit group model when a 
     * group is added
     * @param event SUGroupModelEvent
     */
	public void suGroupAdded(SUGroupModelEvent event);
	
    /**
     * This method will be invoked by the storage unit group model when a
     * group is deleted
     * @param event SUGroupModelEvent
     */
	public void suGroupDeleted(SUGroupModelEvent event);
	
    /**
     * This method will be invoked by the storage unit group model when a 
     * group is changed
     * @param event SUGroupModelEvent
     */
	public void suGroupChanged(SUGroupModelEvent event);
    
    /**
     * This method will be invoked by the storage unit group model when the
     * groups are refreshed
     * @param event SUGroupModelEvent
     */
	public void suGroupRefreshed(SUGroupModelEvent event);
}
