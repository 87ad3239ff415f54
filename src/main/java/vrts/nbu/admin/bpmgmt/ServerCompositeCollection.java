package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.nbu.LocalizedConstants;

/**
 * A composite node used when only a server is specified; it displays all
 * policies (ClassNode objects) of the class collection of that server.
 * <p/>
 * Child nodes are ClassNode objects, extracted as children of the
 * ClassCollection.
 */
public class ServerCompositeCollection extends CompositeNode
		implements ClassAttributesDisplayData
{
	// class data elements
	private static Image smallImage = Util.getImage(LocalizedConstants.URL_Gs_Composite_Class);
	/**
	 * The large image shares the small image, so both icons show the same picture.
	 */
	private static Image largeImage = smallImage;
	private static Icon icon = new ImageIcon(smallImage);
	private static Icon largeIcon = new ImageIcon(largeImage);
	private static Icon disabledIcon = null;

	/**
	 * The constructor of this class.
	 * <p/>
	 * 
	 * @param rootName
	 *            String not used; the node name is fixed.
	 */
	public ServerCompositeCollection(String rootName)
	{
		super(LocalizedString.SERVER_CLASSES_NODE_NAME);
	}

	/**
	 * Get the small version of the image for display purposes.
	 * 
	 * @return Image the image for this object
	 */
	public Image getSmallImage()
	{
		return smallImage;
	}

	/**
	 * Get the large version of the image for display purposes.
	 * 
	 * @return Image the image for this object
	 */
	public Image getLargeImage()
	{
		return largeImage;
	}

	/**
	 * Get the small version of the icon for display purposes.
	 * 
	 * @return Icon the icon for this object
	 */
	public Icon getSmallIcon()
	{
		return icon;
	}

	/**
	 * Get the large version of the icon for display purposes.
	 * 
	 * @return Icon the icon for this object
	 */
	public Icon getLargeIcon()
	{
		return largeIcon;
	}

	static Icon getDisabledIcon()
	{
		// Created on the first call and then reused for every later call.
		if (disabledIcon == null)
		{
			disabledIcon = BackupPolicyNode.
					createDisabledIcon(smallImage);
		}
		return disabledIcon;
	}

	/**
	 * Method called internally to update the display for this object.
	 * <p/>
	 * 
	 * @param ui
	 *            the BackupPoliciesDisplayPanel to update
	 * @param model
	 *            the BackupPoliciesManager (not used)
	 */
	public void updateDisplay(BackupPoliciesDisplayPanel ui,
			BackupPoliciesManager model)
	{
		ui.update(this);
	}

	/**
	 * Get an enumeration of all child nodes.
	 * <p/>
	 * 
	 * @return Enumeration of ClassNode objects.
	 */
	public Enumeration getDisplayNodes()
	{
		// An empty enumeration is returned when there is no class collection.
		Enumeration nodes = new Vector().elements();
		ClassCollection cc = getClassCollection();

		if (cc != null)
		{
			nodes = cc.classNodes();
		}
		return nodes;
	}

	/**
	 * Get the header title for this container of child objects.
	 * <p/>
	 * 
	 * @param rows
	 *            the number of rows, passed on to the class collection
	 * @return String the table display title for the children of this parent
	 *         node
	 */
	public String getDisplayTitle(int rows)
	{
		// Unlike the methods below, this does not check for a missing class collection before
		// delegating.
		return getClassCollection().getDisplayTitle(rows);
	}

	/**
	 * Provides an indication of whether or not an object is allowed as a
	 * child of this node: only ClassNode objects of the same class
	 * collection are allowed.
	 * <p/>
	 * 
	 * @param child
	 *            the child node to check for.
	 */
	boolean canAddNode(BackupPolicyNode child)
	{
		boolean ret = false;

		if (child instanceof ClassNode)
		{
			// Policy nodes from another server's class collection are rejected even though their
			// type matches.
			ret = getClassCollection().equals(child.getClassCollection());
		}
		return ret;
	}

	/**
	 * Allows for this object to support multiple selections.
	 * <p/>
	 * 
	 * @return always true
	 */
	public boolean isMultipleSelectionAllowed()
	{
		return true;
	}

	/**
	 * Get the number of display children of this node. This composite collection specifically
	 * fakes out the number of children to perform what is effectively a
	 * grandchild enumeration of all classes in the list.
	 * <p/>
	 * 
	 * @return int the number of children
	 */
	public int getDisplayChildCount()
	{
		// Stays 0 when there is no class collection.
		int count = 0;
		ClassCollection cc = getClassCollection();

		if (cc != null)
		{
			count = cc.getDisplayChildCount();
		}
		return count;
	}

	/**
	 * Get a single display child of this composite object.
	 * <p/>
	 * 
	 * @param index
	 *            the index of the child being requested
	 * @return BackupPolicyNode, the child node desired. If the return value is
	 *         null then the object was not found.
	 */
	public BackupPolicyNode getDisplayChild(int index)
	{
		// Stays null when there is no class collection, the same as an index that is not found.
		BackupPolicyNode ret = null;
		ClassCollection cc = getClassCollection();

		if (cc != null)
		{
			ret = cc.getDisplayChild(index);
		}
		return ret;
	}

	/**
	 * Composite containers maintain an implied set of all child nodes
	 * maintained and supported for each child node of the composite collection.
	 * These child nodes are not stored in this object.
	 * <p/>
	 * This method provides an indication of whether or not an object is a
	 * direct child of this tree node.
	 * <p/>
	 * 
	 * @param child
	 *            the backup policy node to check
	 * @return boolean true if the input is a direct child node; false otherwise
	 */
	public boolean isDisplayChild(BackupPolicyNode child)
	{
		return canAddNode(child);
	}

} //end class
