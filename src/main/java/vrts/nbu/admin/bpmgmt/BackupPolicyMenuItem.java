package vrts.nbu.admin.bpmgmt;

import java.beans.PropertyChangeEvent;
import java.net.URL;

import javax.swing.Action;

import vrts.common.swing.JVMenuItem;

/**
 * Menu item for the Backup Policies UI.
 * <p>
 * This class overrides processPropertyChangeEvent() so that a regular menu item
 * follows the "enabled" property of its Action, while a tree popup menu item
 * follows the "treeEnabled" property.
 * <p>
 * Instances are created through the static newMenuItem methods.
 **/
public class BackupPolicyMenuItem extends JVMenuItem
{
    /**
     * Marker stored as the action command of tree popup items. processPropertyChangeEvent tests
     * for it.
     */
    private static String TREE_MENU_COMMAND = "Tree Menu Command";
	
    /**
     * Field initializers run after the superclass constructor. If super(action) calls
     * setActionCommand, the value is reset to "" here. The empty string also keeps the equals
     * tests free of nulls.
     */
    private String actionCommand = "";

	////////////
	// Public //
	////////////

    /**
     * Creates a menu item with the specified text and Action.
     *
     * @param action the Action for the menu item to perform
     *
     * @param isTreePopupMenu whether or not to use this menu item in a tree popup menu
     * @return An instance of a BackupPolicyMenuItem
     */
    public static BackupPolicyMenuItem newMenuItem(String text, Action action, boolean isTreePopupMenu)
	{
        // Same as the icon version with no icon.
        return newMenuItem(text, null, action, isTreePopupMenu);
    } // end newMenuItem
	
    /**
     * Creates a menu item with the specified text, icon and Action.
     *
     * @param iconLocation A URL specifying the location of the image to display
     * @param action the Action for the menu item to perform
     *
     * @param isTreePopupMenu whether or not to use this menu item in a tree popup menu
     * @return An instance of a BackupPolicyMenuItem
     */
    public static BackupPolicyMenuItem newMenuItem(String text, URL iconLocation, Action action, boolean isTreePopupMenu)
	{
        BackupPolicyMenuItem bpmi = new BackupPolicyMenuItem(action);
		// Set after construction, so this text replaces any name taken from the Action.
		bpmi.setText(text);
		bpmi.setTreeMenu(isTreePopupMenu);
		
		if (iconLocation != null) {
			bpmi.setIcon(iconLocation);
		}
		
        return bpmi;
    } //end newMenuItem

		
	/////////////
	// Private //
	/////////////
	
    private BackupPolicyMenuItem(Action action) { super(action); }
    /**
     * false leaves the action command unchanged. Only true marks the item as a tree item.
     */
    private void setTreeMenu(boolean isTreeMenu)
	{
		if(isTreeMenu) {
			setActionCommand(TREE_MENU_COMMAND);
		}
	} // end setTreeMenu

    /**
     * Keeps a copy of the command for the property filter below.
     */
    public void setActionCommand(String actionCommand)
	{
   		this.actionCommand = actionCommand;
   		super.setActionCommand(actionCommand);
	} // end setActionCommand

    /**
     * Only change the enable state of regular sub menus 
	 * if a PropertyChangeEvent is raised by a regular menu.  And vice versa.
     */
	protected void processPropertyChangeEvent(PropertyChangeEvent event)
    {
   		// Other property changes are never applied to the item, only the enabled state. The new
   		// value must be a Boolean.
   		String name = event.getPropertyName();
		
		if (
			(name.equals("enabled")     && !actionCommand.equals(TREE_MENU_COMMAND)) ||
			(name.equals("treeEnabled") &&  actionCommand.equals(TREE_MENU_COMMAND)))
		{
    	    setEnabled(((Boolean)event.getNewValue()).booleanValue());
		}
    } // end processPropertyChangeEvent

} // end BackupPolicyMenuItem
