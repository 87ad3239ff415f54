package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import javax.swing.Icon;

/**
 * This is a leaf node! It is NOT a container.
 */
public class ServerScheduleCollection extends CompositeLeafNode
	implements ScheduleDisplayData
{
	public ServerScheduleCollection()
	{
		super(LocalizedString.TREE_HEADER_SCHEDULES);
	}

	/**
	 * Get the small version of the image for display purposes.
	 * 
	 * @return Image the image for this object
	 */
	public Image getSmallImage()
	{
		return ScheduleCollection.smallImage;
	}

	/**
	 * Get the large version of the image for display purposes.
	 * 
	 * @return Image the image for this object
	 */
	public Image getLargeImage()
	{
		return ScheduleCollection.largeImage;
	}

	/**
	 * Get the small version of the icon for display purposes.
	 * 
	 * @return Icon the icon for this object
	 */
	public Icon getSmallIcon()
	{
		return ScheduleCollection.icon;
	}

	/**
	 * Get the large version of the icon for display purposes.
	 * 
	 * @return Icon the icon for this object
	 */
	public Icon getLargeIcon()
	{
		return ScheduleCollection.largeIcon;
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
		// Reload stale data before the panel reads it, so the panel never shows the old schedule
		// list.
		if (isStaleData())
		{
			refreshList();

		}
		ui.update(this);
	}

	/**
	 * @return Enumeration over a list of ScheduleNode objects.
	 */
	public Enumeration getDisplayNodes()
	{
		// Schedules are the great-grandchildren under ScheduleCollection nodes.
		return getClassCollection().greatGrandchildren(
				ScheduleCollection.class);
	}

	/**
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
	 *            the number of rows shown in the title
	 * @return String the table display title for the children of this parent
	 *         node
	 */
	public String getDisplayTitle(int rows)
	{
		return BackupPolicyObject.format(LocalizedString.SCHEDULES_TABLE_TITLE,
				new Object[] { new Integer(rows), getServerName() });
	}

	Collection getScheduleList()
	{
		ArrayList result = new ArrayList();
		ScheduleNode schNode;

		// Uses indexed access, so the list follows the display child order. Every child must be a
		// ScheduleNode, or the cast fails.
		int count = getDisplayChildCount();
		for (int i = 0; i < count; i++)
		{
			schNode = (ScheduleNode) getDisplayChild(i);
			result.add(schNode);
		}
		return result;
	}

	ScheduleNode[] findSchedulesWithRetention(int retentionLevel)
	{
		ArrayList list = new ArrayList();
		Enumeration schedules = getDisplayNodes();
		while (schedules.hasMoreElements())
		{
			ScheduleNode node = (ScheduleNode) schedules.nextElement();
			if (node.hasRetentionLevel(retentionLevel))
			{
				list.add(node);
			}
		}
		// Returns an empty array, never null, when no schedule has the level. toArray is skipped
		// in that case.
		ScheduleNode[] result = new ScheduleNode[list.size()];
		if (result.length > 0)
		{
			list.toArray(result);
		}
		return result;
	}

	/**
	 * Provides an indication of whether or not an object is allowed as a
	 * child of this node: only ScheduleNode objects of the same class
	 * collection are allowed.
	 * <p/>
	 * 
	 * @param child
	 *            the child node to check for.
	 */
	boolean canAddNode(BackupPolicyNode child)
	{
		boolean result = false;

		if (child instanceof ScheduleNode)
		{
			result = getClassCollection().equals(child.getClassCollection());
		}
		return result;
	}

} //end class
