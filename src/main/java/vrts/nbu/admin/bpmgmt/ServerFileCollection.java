package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.util.Enumeration;

import javax.swing.Icon;

public class ServerFileCollection extends CompositeLeafNode
	implements FileDisplayData
{
	public ServerFileCollection()
	{
		super(LocalizedString.TREE_HEADER_SELECTIONS);
	}

	/**
	 * Get the small version of the image for display purposes.
	 * 
	 * @return Image the image for this object
	 */
	public Image getSmallImage()
	{
		return FileCollection.smallImage;
	}

	/**
	 * Get the large version of the image for display purposes.
	 * 
	 * @return Image the image for this object
	 */
	public Image getLargeImage()
	{
		return FileCollection.largeImage;
	}

	/**
	 * Get the small version of the icon for display purposes.
	 * 
	 * @return Icon the icon for this object
	 */
	public Icon getSmallIcon()
	{
		return FileCollection.icon;
	}

	/**
	 * Get the large version of the icon for display purposes.
	 * 
	 * @return Icon the icon for this object
	 */
	public Icon getLargeIcon()
	{
		return FileCollection.largeIcon;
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
		// Reload stale data before the panel reads it, so the panel never shows the old selection
		// list.
		if (isStaleData())
		{
			refreshList();
		}
		ui.update(this);
	}

	public Enumeration getDisplayNodes()
	{
		// Selections are the great-grandchildren under FileCollection nodes.
		return getClassCollection().greatGrandchildren(
				FileCollection.class);
	}

	public boolean isDisplayChild(BackupPolicyNode child)
	{
		return canAddNode(child);
	}

	public String getDisplayTitle(int rows)
	{
		// Arguments are the row count and the server name.
		return BackupPolicyObject.format(LocalizedString.SELECTIONS_TABLE_TITLE,
				new Object[] { new Integer(rows), getServerName() });
	}

	/**
	 * Provides an indication of whether or not an object is allowed as a
	 * child of this node: only FileNode objects of the same class
	 * collection are allowed.
	 * <p/>
	 * 
	 * @param child
	 *            the child node to check for.
	 */
	boolean canAddNode(BackupPolicyNode child)
	{
		boolean ret = false;

		if (child instanceof FileNode)
		{
			ret = getClassCollection().equals(child.getClassCollection());
		}
		return ret;
	}

}
