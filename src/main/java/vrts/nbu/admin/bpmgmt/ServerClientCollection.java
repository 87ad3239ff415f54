package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.TreeMap;

import javax.swing.Icon;

public class ServerClientCollection extends CompositeLeafNode implements
		ClientDisplayData
{
	private HashMap nameMap = null;

	public ServerClientCollection()
	{
		super(LocalizedString.TREE_HEADER_CLIENTS);
	}

	public Image getSmallImage()
	{
		return ClientCollection.smallImage;
	}

	public Image getLargeImage()
	{
		return ClientCollection.largeImage;
	}

	/**
	 * Get the small version of the icon for display purposes.
	 * 
	 * @return Icon the icon for this object
	 */
	public Icon getSmallIcon()
	{
		return ClientCollection.icon;
	}

	/**
	 * Get the large version of the icon for display purposes.
	 * 
	 * @return Icon the icon for this object
	 */
	public Icon getLargeIcon()
	{
		return ClientCollection.largeIcon;
	}

	public void updateDisplay(BackupPoliciesDisplayPanel ui,
			BackupPoliciesManager model)
	{
		// Reload stale data before the panel reads it, so the panel never shows the old client
		// list.
		if (isStaleData())
		{
			refreshList();

		}
		ui.update(this);
	}

	public Enumeration getDisplayNodes()
	{
		// Clients are the great-grandchildren under ClientCollection nodes.
		return getClassCollection().greatGrandchildren(
				ClientCollection.class);
	}

	public boolean isDisplayChild(BackupPolicyNode child)
	{
		return canAddNode(child);
	}

	public String getDisplayTitle(int rows)
	{
		int uniqueCount = rows;
		// A negative row count is passed through unchanged as the unique count. Otherwise the
		// unique count is recomputed from the nodes, and the rows value is not used for it.
		if (rows >= 0)
		{
			uniqueCount = getUniqueCount(rows);
		}
		// Arguments are the row count, the server name and the count of unique clients.
		return BackupPolicyObject.format(LocalizedString.SERVER_CLIENTS_TABLE_TITLE,
				new Object[] { new Integer(rows), getServerName(), 
					new Integer(uniqueCount) });
	}

	/**
	 * @return The number of unique client names in this collection.
	 */
	private int getUniqueCount(int rows)
	{
		// Names are compared case-insensitively, so "Alpha" and "alpha" in two policies count
		// once. The map is cleared afterwards so it holds no names between calls.
		int result = 0;

		if (nameMap == null)
		{
			nameMap = new HashMap();
		}
		nameMap.clear();

		Enumeration list = getDisplayNodes();
		while (list.hasMoreElements())
		{
			ClientNode node = (ClientNode) list.nextElement();

			String key = node.getLowerCaseName();
			nameMap.put(key, key);
		}

		result = nameMap.size();
		nameMap.clear();

		return result;
	}

	/**
	 * Return a collection of unique clients in the composite collection
	 * <p/>
	 * 
	 * @return the collection of unique ClientNode objects
	 */
	Collection getUniqueClientList(boolean displayName)
	{
		TreeMap map = new TreeMap();
		ClientNode node;
		String name;

		// walk the client nodes of all policies of this server
		Enumeration nodes = getDisplayNodes();
		while (nodes.hasMoreElements())
		{
			node = (ClientNode) nodes.nextElement();
			if (displayName)
			{
				name = node.getNodeString();
			}
			else
			{
				name = node.getLowerCaseName();
			}
			// The first node seen for a key is kept, and a clone of it is stored rather than the
			// tree node itself. Results come back in ascending key order.
			if (map.get(name) == null)
			{
				map.put(name, (ClientNode) node.clone());
			}
		}
		return map.values();
	}

	String[] getUniqueClientNames(boolean sort)
	{
		TreeMap map = new TreeMap();
		ClientNode node;
		String name;
		String key;
		
		// walk the client nodes of all policies of this server
		Enumeration nodes = getDisplayNodes();
		while (nodes.hasMoreElements())
		{
			node = (ClientNode) nodes.nextElement();
			name = node.getNodeString();
			// With sort true, duplicates are removed only on an exact name match. With sort false,
			// the key is the lower-case name, so names differing only in case collapse into one.
			if (sort)
			{
				key = name;
			}
			else
			{
				key = node.getLowerCaseName();
			}

			// A later node with the same key overwrites an earlier one, so the last name seen is
			// returned.
			map.put(key, name);
		}

		String[] result = new String[map.size()];
		if (result.length > 0)
		{
			map.values().toArray(result);
		}
		return result;
	}

	/**
	 * Provides an indication of whether or not an object is allowed as a
	 * child of this node: only ClientNode objects of the same class
	 * collection are allowed.
	 * <p/>
	 * 
	 * @param child
	 *            the child node to check for.
	 */
	boolean canAddNode(BackupPolicyNode child)
	{
		boolean result = false;

		if (child instanceof ClientNode)
		{
			result = getClassCollection().equals(child.getClassCollection());
		}
		return result;
	}

} //end class
