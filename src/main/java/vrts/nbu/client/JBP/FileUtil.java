package vrts.nbu.client.JBP;

import java.util.StringTokenizer;

import javax.swing.ImageIcon;

public class FileUtil implements ClientConstants, LocalizedConstants
{
	/**
	 * Indexed by file type. Slots 0-6 match getFileType results, slot 9 matches
	 * DirectoryDateObject and slots 10 and 12 match ExchangeMessageObject.
	 */
	protected static ImageIcon [] filesIcons = new  ImageIcon[LAST_IMAGE];

	static
	{
		try
		{
			filesIcons[DEFAULT_IMAGE] = new ImageIcon( URL_TR_FILE_DEFAULT );
			filesIcons[FILE_IMAGE] = new ImageIcon( URL_TR_DOC );
			filesIcons[HTML_IMAGE] = new ImageIcon( URL_TR_DOC_HTML );
			filesIcons[JAVA_IMAGE] = new ImageIcon( URL_TR_DOC_JAVA );
			filesIcons[CLASS_IMAGE] = new ImageIcon( URL_TR_DOC_CLASS );
			filesIcons[ICON_IMAGE] = new ImageIcon( URL_TR_PICT );
			filesIcons[PROG_IMAGE] = new ImageIcon( URL_TR_DOC_PROG );
			filesIcons[NO_READ_IMAGE] = new ImageIcon( URL_TR_NO_READ );
			filesIcons[LINK_IMAGE] = new ImageIcon( URL_TR_LINK );
			filesIcons[DIR_IMAGE] = new ImageIcon( URL_TR_DIR_CLOSED );
    		filesIcons[MESSAGE_IMAGE] = new ImageIcon( URL_TR_DIR_EXCHANGE_MESSAGE );
	    	filesIcons[STORAGE_IMAGE] = new ImageIcon( URL_TR_DIR_EXCHANGE_STORAGE_GROUPS );
    		filesIcons[MAILBOXSTORE_IMAGE] = new ImageIcon( URL_TR_DIR_EXCHANGE_MAILBOXSTORE );
			filesIcons[SHAREPOINT_IMAGE] = new ImageIcon( URL_TR_DIR_SHARE_POINT_SERVER );
		}
		catch ( Exception ex )
		{
		}
	}

	private FileUtil()
	{
	}

    /**
     * Maps an extension to an icon slot; no extension or an unknown one gives 0. E.g. "page.html"
     * gives 2.
     */
    static int getFileType( String fileName )
	{
		int fileType = DEFAULT_IMAGE;
		int idx = fileName.lastIndexOf ( '.' );
		if ( idx != -1 )
		{
			String ext = fileName.substring(idx+1);
			// Only the first three characters are compared, so "html" matches "htm" and "java"
			// matches "jav".
			if ( ext.length()>3 )
			{
				ext = ext.substring(0,3);
			}
			if ( ext.equalsIgnoreCase( "txt" ) )
			{
				fileType = FILE_IMAGE;
			}
			else if ( ext.equalsIgnoreCase( "exe" )
				|| ext.equalsIgnoreCase( "com" )
				|| ext.equalsIgnoreCase( "bat" ) )
			{
				fileType = PROG_IMAGE;
			}
			else if ( ext.equalsIgnoreCase( "gif" )
				|| ext.equalsIgnoreCase( "ico" )
				|| ext.equalsIgnoreCase( "bmp" ) )
			{
				fileType = ICON_IMAGE;
			}
			else if ( ext.equalsIgnoreCase( "jav" ) )
			{
				fileType = JAVA_IMAGE;
			}
			else if ( ext.equalsIgnoreCase( "htm" ) )
			{
				fileType = HTML_IMAGE;
			}
			else if ( ext.equalsIgnoreCase( "cla" ) )
			{
				fileType = CLASS_IMAGE;
			}
		}
		return fileType;
	}

    /**
     * The type must be within 0-13. An icon that failed to load is returned as null.
     */
    static ImageIcon getImageForFileType ( int fileType )
	{
		return filesIcons[fileType];
	}

	/**
	 * Convert a Unix format path name to a PC format path name.
	 */
    static synchronized String getPCPath( String UNIXPath )
	{
		// sanity check
		if (!UNIXPath.startsWith("/"))
			return null;

		StringBuffer PCName = new StringBuffer(256);

		StringTokenizer   path;

		// Each separator character is returned as its own token, which is why the two backslashes
		// are copied with two nextToken calls.
		path = new StringTokenizer(UNIXPath, "/\\", true);
		path.nextToken(); // discard the leading slash

		// check further for windows network names
		if (UNIXPath.startsWith("/\\\\"))
		{
			// copy the two leading backslashes
			PCName.append(path.nextToken());
			PCName.append(path.nextToken());

			// copy the rest, we are done
			while (path.hasMoreTokens())
			{
				String tok = path.nextToken();
				if (tok.equals("/"))
					PCName.append("\\");
				else if (tok.equals("\\"))
					PCName.append("/");
				else
					PCName.append(tok);
			}
		}
		else
		{
			// the leading slash was already removed
			// now put in the colon before the next slash
			boolean firstSlash = true;

			while (path.hasMoreTokens())
			{
				String tok = path.nextToken();
				if (tok.equals("/"))
				{
					// The first '/' after the drive letter becomes ":\", e.g. "/C/dir/f" gives
					// "C:\dir\f".
					if (firstSlash)
					{
						firstSlash = false;
						PCName.append( ":" );
					}
					// Backslashes and forward slashes are swapped in both directions so that
					// getUnixPath can reverse this.
					PCName.append("\\");
				}
				else if (tok.equals("\\"))
					PCName.append("/");
				else
					PCName.append(tok);
			}
		}

		return PCName.toString();
	}

	/**
	 * Convert a windows format path name to a Unix format path name
	 */
    static synchronized String getUnixPath( String PCName )
	{
		// first check for a leading <drive>:\
		if (PCName.indexOf(":\\") > 0)
		{
			// Needs at least one character before ":\", e.g. "C:\dir\f" gives "/C/dir/f". A second
			// colon anywhere makes the result null.
			boolean firstColon = false;
			StringBuffer UNIXPath = new StringBuffer(256);

			StringTokenizer   path;

			path = new StringTokenizer(PCName, ":\\/", true);
			UNIXPath.append("/");

			// drop the drive colon and swap the slashes
			while (path.hasMoreTokens())
			{
				String tok = path.nextToken();
				if (tok.equals(":"))
				{
					if (firstColon)
					{
						return null; // more than one colon
					}
					firstColon = true;
				}
				else if (tok.equals("/"))
					UNIXPath.append("\\");
				else if (tok.equals("\\"))
					UNIXPath.append("/");
				else
					UNIXPath.append(tok);
			}

			return UNIXPath.toString();
		}
		// check for windows NT server/share
		else if (PCName.startsWith("\\\\"))
		{
			// replace the two leading backslashes
			StringBuffer UNIXPath = new StringBuffer(256);

			StringTokenizer   path;

			// Network paths keep both backslashes after a leading '/', e.g. "\\srv\share" gives
			// "/\\srv/share", which getPCPath converts back.
			UNIXPath.append("/\\\\");

			PCName = PCName.substring(2);

			path = new StringTokenizer(PCName, "/\\", true);

			// copy the rest, we are done
			while (path.hasMoreTokens())
			{
				String tok = path.nextToken();
				if (tok.equals("/"))
					UNIXPath.append("\\");
				else if (tok.equals("\\"))
					UNIXPath.append("/");
				else
					UNIXPath.append(tok);
			}

			return UNIXPath.toString();
		} 

		// sanity check, expect bad data, but not crash because of it
		return null;
	}

	/**
	 * Undoes UnixToExchangeName. "~0", "~1" and "~2" become '~', '/' and '\'. Any other character
	 * after '~' is dropped.
	 */
	static synchronized String ExchangeToUnixName(String name)
    {
		int idx = 0, start = 0, len = name.length();
		StringBuffer sb = new StringBuffer(len);

		while ( idx >= 0 )
		{
			idx = name.indexOf( "~", start );

			if (idx >= 0)
			{
				// copy the good stuff
				sb.append( name.substring( start, idx ) );

				// get the char after the escape
				start = ++idx;
				if (start >= len)
					break;

				// Consumes exactly one character after the '~' and moves start past it.
				String atC = name.substring( start, ++start );

				// three possibilities
				if (atC.equals("0"))
					sb.append("~");
				else if (atC.equals("1"))
					sb.append("/");
				else if (atC.equals("2"))
					sb.append("\\");
			}
		}

		// copy the last part of the string
		if (start < len)
		{
			sb.append( name.substring( start ) );
		}

		return sb.toString();
    }

	static synchronized String UnixToExchangeName(String name)
    {
		StringBuffer sb = new StringBuffer(name.length());

		// Escapes '~' as well, so that a literal "~1" in a name cannot be mistaken for an escaped
		// '/'. E.g. "a~1/b" gives "a~01~1b".
		StringTokenizer st = new StringTokenizer(name, "~/\\", true);

		while ( st.hasMoreTokens() )
		{
			String tok = st.nextToken();

			if (tok.equals("~"))
				sb.append("~0");
			else if (tok.equals("/"))
				sb.append("~1");
			else if (tok.equals("\\"))
				sb.append("~2");
			else
				sb.append(tok);
		}

		return sb.toString();
    }
}
