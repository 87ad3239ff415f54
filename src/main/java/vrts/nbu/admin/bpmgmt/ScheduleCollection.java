package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.MultiExportTransferable;
import vrts.common.utilities.framework.StringExportTransferable;
import vrts.nbu.LocalizedConstants;

/** ScheduleCollection is a view of the collection of schedules in the NBU policy */

public class ScheduleCollection extends BackupPolicyTabPanelNode implements ScheduleDisplayData {

	static final String nodeName=LocalizedString.TREE_HEADER_SCHEDULES;
	/**
	 * The images and icons load once when the class loads and are shared by all instances.
	 */
	static Image smallImage = Util.getImage(LocalizedConstants.URL_Gs_Schedules);
	static Image largeImage = Util.getImage(LocalizedConstants.URL_Gl_Schedules);
	static Icon icon = new ImageIcon(smallImage);
	static Icon largeIcon = new ImageIcon(largeImage);
    private static Icon disabledIcon = null;

    /** Constructor */
    public ScheduleCollection() {
	    super(nodeName);
		setOperationSet(ScheduleCollectionOperationSet.getSharedInstance());
    }

	/** Return the small image associated with this object */
	public Image getSmallImage() {
		return smallImage;
	}

	/** Return the large image associated with this object */
	public Image getLargeImage() {
		return largeImage;
	}

	/** Return the smallIcon associated with this object */
	public Icon getSmallIcon() {
		return icon;
	}

	/** Return the largeIcon associated with this object */
	public Icon getLargeIcon() {
		return largeIcon;
	}

	/** Get the disabled icon: it is lazily instantiated */
    static Icon getDisabledIcon() {
	    // The disabled icon is built from the small image on first request and reused after that.
	    if (disabledIcon == null)
		    disabledIcon = BackupPolicyNode.createDisabledIcon( smallImage );
	    return disabledIcon;
    }

	/** Add a new child */
	public void addNewChild(BackupPoliciesManager manager, BackupPoliciesView view) {
		manager.addNewChildNode(this, view);
	}

	/** Refresh the children associated with this node */
	public void refresh(BackupPoliciesManager manager, BackupPoliciesView view) {
		manager.refreshNode(this, view);
	}

	/**********************************************************************************************
	* Return the names of the schedules that are of type "automatic".
	*/
	public String[] getAutomaticBackupScheduleNames(){

		//Create a temporary vector to hold the schedule names
		String[] names = new String[0];
		// The result is an empty array, never null, when no automatic schedules exist. Child order
		// is preserved.
		Vector v = new Vector();

		//Iterate over the children to retrieve the names
		BackupPolicyNode[] children = getChildren();
		for(int i=0; i<children.length; i++){
			// Every child is cast to ScheduleNode, so any other child type throws
			// ClassCastException.
			ScheduleNode scheduleNode = (ScheduleNode)children[i];

			//If the schedule is of type "automatic backup", then add it to the list
			if(scheduleNode.isAutomatic()){
				v.addElement(scheduleNode.toString());
			}
		}

		//If there are elements to add, then create and copy them into a String[] and return them
		if(v.size() > 0){
			names = new String[v.size()];
			v.copyInto(names);
		}

		return names;
	}

	/** Cause the info panel to display this ScheduleCollection's data */
	public void updateDisplay( BackupPoliciesDisplayPanel panel, BackupPoliciesManager manager ) {
		panel.update( this );
	}

	/** Return the title we should display in the title bar for this object. */
	public String getDisplayTitle(int numChildren) {
		// Format arguments: {0} is the child count and {1} is the class name.
		return BackupPolicyObject.format(LocalizedString.SCHEDULES_TABLE_TITLE, new Object[] {
																		new Integer(numChildren),
																		getClassName()});
	}

	/**********************************************************************************************
	* Display the dialog for editing the class
	*/
	public void editClass(EditClassDialog dialog) {
		dialog.show(this);
	}

	/**********************************************************************************************
	* Cause the corresponding panel in the EditClassDialog to be selected
	*/
	public void selectPanel(EditClassDialog dialog){
		dialog.selectPanel(this);
	}

	/**********************************************************************************************
	* Return the panel which displays information about this kind of node
	*/
	EditClassTabPanel getTabPanel(EditClassDialog dialog){
		return dialog.getTabPanel( this );
	}

	/**
	 * Get the Transferable for the child list: for each child of this node, return its Transferable.
	 * @return Transferable - the child list
	 */
	Transferable getChildListTransferable () {
		Vector childVectorRef = getChildVectorRef();
		int num = childVectorRef.size();
		// Slot 0 holds the heading and children go at i+1. Three schedules give an array of four.
		Transferable[] transferArray = new Transferable[num + 1]; // extra +1 for our title line
		StringBuffer s = new StringBuffer();
		s.append( "\n" );
		s.append(Util.format(vrts.LocalizedConstants.FMT_Label, LocalizedString.TREE_HEADER_SCHEDULES));
		s.append( "\n" );

		if (num > 0)
		{
			for (int i = 0; i < num; i++)
				transferArray[i + 1] = ((ScheduleNode)childVectorRef.elementAt(i)).getTransferable();
		}
		else { // no children of this node to print 
			// With no children, only the heading slot is filled, and it ends with the none-defined
			// line.
			s.append( "\n  " );
			s.append( LocalizedString.NONE_DEFINED_LABEL );
			s.append( "\n" );
		}
		transferArray[ 0 ] = new StringExportTransferable( s.toString() );
		return new MultiExportTransferable ( transferArray );
	}
}
