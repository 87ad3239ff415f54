package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;

/**
 * Leaf node that lists the attribute nodes of the policies in this server's class collection.
 */
public class ServerAttributesCollection extends CompositeLeafNode
	implements ClassAttributesDisplayData
{
	/**
	 * nodeName is not used; the tree header name is always the same.
	 */
	public ServerAttributesCollection(String nodeName)
	{
		super(LocalizedString.TREE_HEADER_ATTRIBUTES);
	}

	public Image getSmallImage()
	{
		return AttributesNode.smallImage;
	}

	public Image getLargeImage()
	{
		return AttributesNode.smallImage;
	}

	/**
	 * Get the small version of the icon for display purposes.
	 * 
	 * @return Icon the icon for this object
	 */
	public Icon getSmallIcon()
	{
		return AttributesNode.icon;
	}

	/**
	 * Get the large version of the icon for display purposes.
	 * 
	 * @return Icon the icon for this object
	 */
	public Icon getLargeIcon()
	{
		return AttributesNode.largeIcon;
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

	public Enumeration getDisplayNodes()
	{
		// Starts as an empty enumeration so that any failure while fetching attribute nodes,
		// including a missing class collection, shows an empty list instead of throwing.
		Enumeration nodes = new Vector().elements();
		try
		{
			nodes = getClassCollection().attributeNodes();
		}
		catch (Exception e)
		{
		}
		return nodes;
	}

	public int getDisplayChildCount()
	{
		// Each counted child of the class collection is a wrapper; getDisplayChild unwraps it, so
		// the count and the rows stay one to one.
		return getClassCollection().getDisplayChildCount();
	}

	public BackupPolicyNode getDisplayChild(int index)
	{
		BackupPolicyNode result = null;
		result = getClassCollection().getDisplayChild(index);

		/*
		 * AttributeCollection nodes are wrappers for the real primary
		 * attributeCollection node value. So we just need to get the first child
		 * of this node in order to get the primary node value.
		 */
		if (result != null)
		{
			// The cast requires every display child of the class collection to be a
			// BackupPolicyParentNode with at least one child.
			result = ((BackupPolicyParentNode) result).getDisplayChild(0);
		}
		return result;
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
		return getClassCollection().getDisplayTitle(rows);
	}

	/**
	 * Provides an indication of whether or not an object is allowed as a
	 * child of this node: only AttributesNode objects of the same class
	 * collection are allowed.
	 * <p/>
	 * 
	 * @param child
	 *            the child node to check for.
	 */
	boolean canAddNode(BackupPolicyNode child)
	{
		boolean result = false;

		if (child instanceof AttributesNode)
		{
			// Attribute nodes from another server's class collection are rejected even though
			// their type matches.
			result = getClassCollection().equals(child.getClassCollection());
		}
		return result;
	}

}
