/*
 * Represents a mailbox store or a message entry in a restore tree. The constructor splits a
 * trailing key in angle brackets off the parsed name. getFullPath and getFileName append the key
 * again, and toString shows the name without it.
 */
package vrts.nbu.client.JBP;

/**
 * A message store, or its folder descendents
 *
 */

public class ExchangeMessageObject extends RestoreFileObject 
{
	/**
	 * Holds the key text including both brackets, or null if the name had none.
	 */
	public String m_exchangeKey = null;
	/**
	 * When true, getFileType reports the mailbox-store icon type instead of the message type.
	 */
	public boolean m_mailboxStore = false;

	/**
	 * The constructor to use when parsing restore (name-value) data.
	 */

	public ExchangeMessageObject( String nameValuePair[] , String path , String collationRules, DirectoryDateObject ddo )
	{
		super( nameValuePair, path, collationRules, ddo );

		// did we get a message key ?
		if ( m_fileName.endsWith ( ">" ) )
		{
			int idx = m_fileName.lastIndexOf("<");

			// The key is split off only when "<" is not at index 0. For example, "Inbox<12>"
			// becomes the name "Inbox" with the key "<12>", but "<12>" alone stays the whole name.
			if (idx > 0)
			{
				m_exchangeKey = m_fileName.substring (idx);
				m_fileName = m_fileName.substring (0, idx);
			}
		}
	}

	private ExchangeMessageObject()
	{
	}

	 /**
	  * The copy starts with empty caches for the full path and file name, so it rebuilds them from
	  * the copied fields.
	  */
	 RestoreFileObject makePlaceHolder()
	 {
		 ExchangeMessageObject emo = new ExchangeMessageObject();

		 emo.m_olderVersion		= null;
		 emo.m_newerVersion		= null;

		 emo.m_lengthField		= m_lengthField;
		 emo.m_gbMaskField		= m_gbMaskField;
		 emo.m_rawPartField		= m_rawPartField;
		 emo.m_gbShiftField		= m_gbShiftField;

		 emo.m_fileSize			= m_fileSize;
		 emo.m_fileNumField		= m_fileNumField;
		 emo.m_blkNumField		= m_blkNumField;
		 emo.m_devNumField		= m_devNumField;
		 emo.m_inImageField		= m_inImageField;
		 emo.m_fileName			= m_fileName;
		 emo.m_path				= m_path;
		 emo.m_pathLength		= m_pathLength;
		 emo.m_rawModified		= m_rawModified;
		 emo.m_rawBackedUp		= m_rawBackedUp;
		 emo.m_startDate		= m_startDate;
		 emo.m_endDate			= m_endDate;
		 emo.m_colKey			= m_colKey;

		 emo.m_fileType			= m_fileType;

		 emo.m_exchangeKey		= m_exchangeKey;
		 emo.m_mailboxStore		= m_mailboxStore;

		 return emo;
	 }

	public int getFileType()
	{
		// mailbox store type, otherwise exchange message type
		if (m_mailboxStore)
			return MAILBOXSTORE_IMAGE;
		else
			return MESSAGE_IMAGE;
	}

	/**
	 * Built on the first call and then reused, so later changes to m_path, m_fileName or
	 * m_exchangeKey do not show up in it.
	 */
	private String fullPath = null;
	public String getFullPath()
	{
		if ( null == fullPath  )
		{ 
			if (m_exchangeKey != null)
			{
				StringBuffer sb = new StringBuffer();
				sb.append(m_path);
				sb.append(m_fileName);
				sb.append(m_exchangeKey);
				fullPath = sb.toString();
			}
			else
			{
				StringBuffer sb = new StringBuffer();
				sb.append(m_path);
				sb.append(m_fileName);
				fullPath = sb.toString();
			}
		} 
		return fullPath;
	}

	private String fileName = null;
	/**
	 * Cached like fullPath, and it gives back the name with its key, for example "Inbox<12>".
	 */
	public String getFileName()
	{
		if (fileName == null)
		{
			if (m_exchangeKey != null)
			{
				StringBuffer sb = new StringBuffer();
				sb.append(m_fileName);
				sb.append(m_exchangeKey);
				fileName = sb.toString();
			}
			else
			{
				fileName = m_fileName;
			}
		}
		return fileName;
	}

    public String toString()
    {
		return FileUtil.ExchangeToUnixName(m_fileName);
    }
}
