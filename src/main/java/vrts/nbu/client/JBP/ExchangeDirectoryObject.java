/*
 * Models a directory entry in a mail-server backup tree whose icon depends on which kind of entry
 * it is. Public flags mark the kind, and getImage turns them into one of eight icons that are
 * loaded once for the class. makeRestoreObject builds an instance from any restore object, and
 * makePlaceHolder clones an existing one, kind flags included. The display name is decoded from
 * the escaped form used in backup paths.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

class ExchangeDirectoryObject extends RestoreDirectoryObject
{
	private static ImageIcon exchangeServer = null;
	private static ImageIcon exchange2000Server = null;
	private static ImageIcon exchangeInfo = null;
	private static ImageIcon exchangeDirectory = null;
	private static ImageIcon exchangeMailboxes = null;
	private static ImageIcon exchangeUsers = null;
	private static ImageIcon exchangeFolders = null;
	private static ImageIcon storageGroups = null;

	/**
	 * Kind flags read by getImage; when several are set, the first one in getImage's order wins.
	 */
	public boolean m_ExchangeServer = false;
	public boolean m_ExchangeInfo = false;
	public boolean m_ExchangeDirectory = false;
	public boolean m_ExchangeMailboxes = false;
	public boolean m_ExchangeUsers = false;
	public boolean m_ExchangeFolders = false;
	public boolean m_Exchange2000 = false;


	public ExchangeDirectoryObject( String nameValuePair[] , String path , String collationRules, DirectoryDateObject ddo )
	{
		super( nameValuePair, path, collationRules, ddo );
	}
	public ExchangeDirectoryObject( String name , int parts, RestoreTreeNode rtn )
	{
		super( name , parts, rtn);
	}

	/**
	 * Used only by makeRestoreObject, so the tree node is left unset.
	 */
	private ExchangeDirectoryObject(){}

	/**
	 * Copies the stored fields of any restore object into a new Exchange directory object. The
	 * kind flags are not copied and stay false, and the version links start out null. Such an
	 * object shows an icon only after a caller sets a flag.
	 */
	public static RestoreDirectoryObject makeRestoreObject(RestoreInfoObject rio )
	{
		ExchangeDirectoryObject edo = new ExchangeDirectoryObject();

		edo.m_olderVersion		= null;
		edo.m_newerVersion		= null;

		edo.m_lengthField		= rio.m_lengthField;
		edo.m_gbMaskField		= rio.m_gbMaskField;
		edo.m_rawPartField		= rio.m_rawPartField;
		edo.m_gbShiftField		= rio.m_gbShiftField;

		edo.m_fileSize			= rio.m_fileSize;
		edo.m_fileNumField		= rio.m_fileNumField;
		edo.m_blkNumField		= rio.m_blkNumField;
		edo.m_devNumField		= rio.m_devNumField;
		edo.m_inImageField		= rio.m_inImageField;
		edo.m_fileName			= rio.m_fileName;
		edo.m_path				= rio.m_path;
		edo.m_pathLength		= rio.m_pathLength;
		edo.m_rawModified		= rio.m_rawModified;
		edo.m_rawBackedUp		= rio.m_rawBackedUp;
		edo.m_startDate			= rio.m_startDate;
		edo.m_endDate			= rio.m_endDate;
		edo.m_colKey			= rio.m_colKey;

		edo.m_fileType	= rio.m_fileType;

		return edo;
	}
	/**
	 * Like makeRestoreObject, but it copies from this object, keeps the tree node, passes 0 for
	 * the parts count and carries over all seven kind flags, so the copy shows the same icon.
	 */
	RestoreDirectoryObject makePlaceHolder()
	{
		ExchangeDirectoryObject	edo = new ExchangeDirectoryObject( m_fileName, 0, m_treeNode );

		edo.m_olderVersion		= null;
		edo.m_newerVersion		= null;

		edo.m_lengthField		= m_lengthField;
		edo.m_gbMaskField		= m_gbMaskField;
		edo.m_rawPartField		= m_rawPartField;
		edo.m_gbShiftField		= m_gbShiftField;

		edo.m_fileSize			= m_fileSize;
		edo.m_fileNumField		= m_fileNumField;
		edo.m_blkNumField		= m_blkNumField;
		edo.m_devNumField		= m_devNumField;
		edo.m_inImageField		= m_inImageField;
		edo.m_fileName			= m_fileName;
		edo.m_path				= m_path;
		edo.m_pathLength		= m_pathLength;
		edo.m_rawModified		= m_rawModified;
		edo.m_rawBackedUp		= m_rawBackedUp;
		edo.m_startDate			= m_startDate;
		edo.m_endDate			= m_endDate;
		edo.m_colKey			= m_colKey;

		edo.m_fileType	= m_fileType;

		edo.m_ExchangeServer	= m_ExchangeServer;
		edo.m_ExchangeInfo		= m_ExchangeInfo;
		edo.m_ExchangeDirectory = m_ExchangeDirectory;
		edo.m_ExchangeMailboxes = m_ExchangeMailboxes;
		edo.m_ExchangeUsers		= m_ExchangeUsers;
		edo.m_ExchangeFolders	= m_ExchangeFolders;
		edo.m_Exchange2000		= m_Exchange2000;

		return edo;
	}


	public ImageIcon getImage()
	{
		// Stays null when no tree node is set and no flag matches.
		ImageIcon result = null;

		// the tree node image takes precedence
		if (m_treeNode != null)
		{
			result = m_treeNode.getImage();
		}
		else if (m_ExchangeServer)
		{
			// The server flag together with the 2000 flag picks the 2000 server icon; otherwise
			// the plain server icon is used.
			if (m_Exchange2000)
			{
				result = exchange2000Server;
			}
			else
			{
				result = exchangeServer;
			}
		}
		else if (m_ExchangeInfo)
			result = exchangeInfo;
		else if (m_ExchangeDirectory)
			result = exchangeDirectory;
		else if (m_ExchangeMailboxes)
			result = exchangeMailboxes;
		else if (m_ExchangeUsers)
			result = exchangeUsers;
		else if (m_ExchangeFolders)
		{
			// Under the 2000 flag the folders entry is drawn as storage groups.
			if (m_Exchange2000)
				result = storageGroups;
			else
				result = exchangeFolders;
		}

		return result;
	}

	public String toString()
	{
		// Undoes the escapes in the stored name: "~0" becomes "~", "~1" becomes "/" and "~2"
		// becomes "\\". For example, "a~1b" is shown as "a/b".
		return FileUtil.ExchangeToUnixName(m_fileName);
	}

	/**
	 * A failure while loading any icon is swallowed, which leaves that icon and every icon after
	 * it in the block null.
	 */
	static
	{
		try
		{
			exchangeServer = new ImageIcon( LocalizedConstants.URL_TR_DIR_EXCHANGE_SERVER );
			exchange2000Server = new ImageIcon( LocalizedConstants.URL_TR_DIR_EXCHANGE_2000_SERVER );
			exchangeInfo = new ImageIcon( LocalizedConstants.URL_TR_DIR_EXCHANGE_INFO );
			exchangeDirectory = new ImageIcon( LocalizedConstants.URL_TR_DIR_EXCHANGE_DIRECTORY );
			exchangeMailboxes = new ImageIcon( LocalizedConstants.URL_TR_DIR_EXCHANGE_MAILBOXES );
			exchangeUsers = new ImageIcon( LocalizedConstants.URL_TR_DIR_EXCHANGE_USERS );
			exchangeFolders = new ImageIcon( LocalizedConstants.URL_TR_DIR_EXCHANGE_FOLDERS );
			storageGroups = new ImageIcon( LocalizedConstants.URL_TR_DIR_EXCHANGE_STORAGE_GROUPS );
		}
		catch (Exception exp)
		{
		}
	}
}
