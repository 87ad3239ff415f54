package vrts.nbu.client.JBP;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.utilities.VectorSorter;

/**
 * Turns the raw listing lines from a backup image into RestoreInfoObjects. Each line holds 18
 * space-separated fields followed by the entry path. When the root of a PC client is listed,
 * entries are split into regular, network and registry tables.
 */
public class RFOFactory implements ClientConstants 
{
	private static final int S_IFMT	= 0170000;// file type mask
	private static final int S_IFDIR	= 0040000;// mask for directory
	private static final int S_IREAD 	= 0400; 	// owner can read permission

	private static final String unixFileSep = "/";

  private static final Collator m_collator = Collator.getInstance();
  // the hashtable that the parsed entries are currently put into
	private Hashtable pathRIO = null;

	/**
	 * The first 18 tokens are fields. Everything after them is the path, so a path with spaces
	 * still parses; a line with fewer tokens is rejected.
	 */
	private static int TOKENS_EXPECTED = 19;	//number of tokens in line if no embeded spaces in file or directory name
	private static CollationKey dotKey = m_collator.getCollationKey(".");

	private static final String EXCHANGE_SERVER_PATH = "/Microsoft Exchange Server/";
	private static final String EXCHANGE_MAILBOXES_PATH = "/Microsoft Exchange Mailboxes/";
	private static final String EXCHANGE_ATTACHMENTS_PATH = "/Microsoft Exchange Mailboxes/_Attachments_/";
	private static final String EXCHANGE_KMS_PATH = "/Microsoft Key Management Service/";
	private static final String EXCHANGE_SRS_PATH = "/Microsoft Site Replication Service/";
	private static final String EXCHANGE_DIRECTORY_PATH = "/Microsoft Exchange Server/Directory/";
	private static final String EXCHANGE_INFO_STORE_PATH = "/Microsoft Exchange Server/Information Store/";
	private static final String LOTUS_TRANS_LOGS = "/Transaction Logs/";
	private static final String LOTUS_NOTES_PATH = "/Lotus Notes/";

  private static final String EXCHANGE_2000_SERVER_PATH = "/Microsoft Information Store/";

  private static final String SHARE_POINT_SERVER_PATH = "/Microsoft SharePoint Portal Server/";

	// wade through the list looking for viceps
	public String[] getViceps(String[] fileList, String serverPath)
	{
		String[] retArray = null;
		
		Vector viceps = new Vector(20);
		StringTokenizer words;
		int index;
		String entryPath;
		boolean isDir;
		long fileMode;
		int startIndex;
		int endIndex;
		String vicep;

		for (int x = 0;x < fileList.length;x++)
		{
			// Only the vicep names found in directory entries are collected; lines with fewer than
			// TOKENS_EXPECTED tokens are ignored.
			words = new StringTokenizer(fileList[x], " ");
	    if (words.countTokens() < TOKENS_EXPECTED)
	    {
	    	continue;
	    }
	    String dirInfo[] = new String[words.countTokens()];
	    for (index=0;index<TOKENS_EXPECTED-1;index++)
	    {
	    		dirInfo[index] = words.nextToken();
	    }
	    // With an empty delimiter set, nextToken returns the rest of the line, including the space
	    // before the path; substring(1) drops that space.
	    entryPath = words.nextToken("").substring(1);
	    // get the file mode, trimmed to the file type and owner read bit
	    fileMode = Long.parseLong(dirInfo[RestoreInfoObject.MODE_FIELD]) & (S_IFMT | S_IREAD);
	    // An entry is a directory if its mode type bits say so, or if its path ends in "/".
	    if ((fileMode & S_IFMT) == S_IFDIR)
	    {
	    	isDir = true;
	    }
	    else
	    {
	    	isDir = entryPath.endsWith(unixFileSep);
	    }
	    if (isDir == true) 
	    {
	    	// The name runs from "vicep" up to where serverPath starts, e.g. "/vicepa/root/" with
	    	// serverPath "/root" gives "vicepa". Entries without both parts are ignored.
	    	if ((startIndex = entryPath.indexOf("vicep")) != -1)
	    	{
	    		if ((endIndex = entryPath.indexOf(serverPath, startIndex)) != -1)
	    		{
	    				vicep = entryPath.substring(startIndex, endIndex);
	    				VectorSorter.addSortedElement(viceps, vicep, true, false);
	    		}
	    	}
	    }
    } // for
    viceps.trimToSize();

    retArray = new String[viceps.size()];
    viceps.copyInto(retArray);
    return retArray;
	}
	Hashtable networkRFO = null;
	Hashtable registryRFO = null;
	Hashtable regularRFO = null;

  // given a path and an array of strings, parse the array and return the array of RestoreInfoObject's
  public RestoreInfoObject[] processFileList(String fileList[], String path, int clientType, boolean isPC, int columnToSelect)
  {
    RestoreInfoObject rfo = null;
    RestoreInfoObject[] retArray = null;

		DirectoryDateObject parentDDO = null;

	  CollationKey path_key = null;
	  CollationKey entry_key;
    StringTokenizer words;
    Vector sortedElements = null;
    String separator = unixFileSep;
    int index;
    boolean isDir;
    RestoreInfoObject existingRIO;

    String parentDir;
    String filename;
    long fileMode;
    String entryPath;

		int startIndex;
		int endIndex;
		
		// if this is an AFS list
		// we only wish to see stuff under the path that was given
		boolean trimPath = (clientType == 22) ? true : false;

		// if this is the root of the server, we need to break down the list into groups
		registryRFO = networkRFO = null;
		// pathRIO always points at the table the current entry goes into. The network and registry
		// tables exist only for a PC listing of "/" with no column filter.
		regularRFO = new Hashtable(89);
		pathRIO = regularRFO;
		if (path.equals("/") && isPC && columnToSelect == -1)
		{
			networkRFO = new Hashtable(89);
			registryRFO = new Hashtable(89);
		}
    // An empty path is the top of the tree, where no "." entry is kept and keys stay full paths.
    boolean rootOfTree = path.length() == 0;
    path_key = m_collator.getCollationKey(path);

		Hashtable previousRIO;

    for (int x = 0;x < fileList.length;x++)
    {
    	words = new StringTokenizer(fileList[x], " ");
      if (words.countTokens() < TOKENS_EXPECTED)
      {
      	// bad line of information
      	fileList[x] = null;
        continue;
      }
      String dirInfo[] = new String[words.countTokens()];
      for (index=0;index<TOKENS_EXPECTED-1;index++)
      {
        dirInfo[index] = words.nextToken();
      }
      entryPath = words.nextToken("").substring(1);
      {
      // only keep the entries that belong to the selected column
      if (columnToSelect != -1)
      {
      	// Column 2 keeps only UNC paths ("/\\..."), column 1 drops UNC and registry-hive paths,
      	// and column 5 keeps only registry hives. Any other column value filters nothing.
      	switch (columnToSelect)
      		{
	      		case 2 : // network column
	      		if (!entryPath.startsWith("/\\\\"))
	      		continue;
	      		break;

							case 1 : // operating system column
	      		if (entryPath.startsWith("/\\\\"))
	      		continue;
	      		if (entryPath.startsWith("/HKEY_USERS/")) continue;
      			if (entryPath.startsWith("/HKEY_LOCAL_MACHINE/")) continue;
	      		break;

	      		case 5 : // registry column
	      		if (entryPath.startsWith("/HKEY_USERS/"))
	      		break;

	      		if (entryPath.startsWith("/HKEY_LOCAL_MACHINE/"))
	      		break;

	      		continue;
      		}
      	}
      	else// put the files on the correct RFO
      	if (networkRFO != null)
      	{
      		// if entryPath starts with /HKEY_USERS/ or /HKEY_LOCAL_MACHINE/, it goes in the registry RFO
					previousRIO = pathRIO;
					if (!entryPath.startsWith("/HKEY_USERS/") && !entryPath.startsWith("/HKEY_LOCAL_MACHINE/"))
					{
					  if (entryPath.startsWith("/\\\\"))
					  {
					  	pathRIO = networkRFO;
				  	}
				  	else
				  	{
				  		pathRIO = regularRFO;
				  	}
				  }
				  else
				  {
				   	pathRIO = registryRFO;
			    }

			    // if we have changed RFO from the last one, reset the parentDDO to that of the path just listed
					if (rootOfTree == false && previousRIO != pathRIO)
					{
						// Each table has its own "." entry, so on switching tables the parent
						// becomes that table's entry, which may be null and then gets created
						// below.
						parentDDO = (DirectoryDateObject) (pathRIO.get(path_key));
					}
      	}

	    	// get the file mode
	      fileMode = Long.parseLong(dirInfo[RestoreInfoObject.MODE_FIELD]);
	      // if it is a directory
	    	if ((fileMode & S_IFMT) == S_IFDIR)
	    	{
	    		isDir = true;
	    	}
	    	else
	    	{
	    		isDir = entryPath.endsWith(unixFileSep);
	    	}
	    	if (trimPath == true && !(entryPath.startsWith(path)))
	    	{
	    		continue;
	    	}
				filename = "";
				parentDir = "";

				rfo = null;

				//if this is the directory that is being added to the tree
	      if (entryPath.equals(path))
	      {
	      	//if this is a root directory object, make sure that it has the correct name
	      	filename = ".";
	    		if (parentDDO != null)
	    		{
	    			DirectoryDateObject thisDDO = new DirectoryDateObject (dirInfo, filename, entryPath);
	    			if (thisDDO.m_rawBackedUp.equals(parentDDO.m_rawBackedUp))
	    			{
	    				// this directory backup date is already on file, skip this entry
	    				continue;
	    			}
	    			parentDDO = thisDDO;
	    		}
	    		else
	    		{
	    			parentDDO = new DirectoryDateObject (dirInfo, filename, entryPath);
	    			parentDDO.setDDOKey(m_collator.getCollationKey(""));
	    		}
	    		rfo = parentDDO;
	      }
	      else //either a file or directory inside the top level directory
	      {
					//find the name of the file and the name of the parent

					//filename starts right after the last slash
					//if entryPath is a directory, ignore the trailing slash
					startIndex = 0;
					// The trailing slash of a directory is skipped. For example, "/a/b/c/" gives
					// filename "c" and parentDir "/a/b/". With no slash, both stay "".
					endIndex = entryPath.length() - 1;
					if (isDir == true)
					{
						endIndex--;
					}
					if ((startIndex = entryPath.lastIndexOf(separator, endIndex)) != -1)
					{
						// don't include the file marker or slash
						filename = entryPath.substring(startIndex + 1, endIndex + 1);
						// store the parentPath
						parentDir = entryPath.substring(0, startIndex + 1);
					}

					if (trimPath)
					{
						// AFS parents are cut to start at the slash before "vicep", e.g.
						// "/afs/x/vicepa/d/" becomes "/vicepa/d/". Nothing is cut if "vicep" is at
						// index 0 or absent.
						startIndex = parentDir.indexOf("vicep");
						if (startIndex > 0)
						{
							parentDir = parentDir.substring(startIndex - 1) ;
						}
					}

					// if this is NOT the topLevelDirectory, and we need a '.' entry
					// make one or add a new version of that item to the hashtable
					if (rootOfTree == false)
					{
						boolean addNewEntry = false;
					  	if (parentDDO == null)
					  	{
					  		parentDDO = new DirectoryDateObject (dirInfo, ".", path);
					  		addNewEntry = true;
					  	}
					  	else
					  	{
					  		// a different backup time means a new version of the '.' entry
					  		if (!dirInfo[RestoreInfoObject.BTIME_FIELD].equals(parentDDO.m_rawBackedUp.toString()))
					  		{
						  		parentDDO = new DirectoryDateObject (dirInfo, ".", path);
						  		addNewEntry = true;
					  		}
					  	}
					  	if (addNewEntry == true)
					  	{
					  		// get the current RIO to see if we need to do an addVersion or a put
					  		existingRIO = (RestoreInfoObject)pathRIO.get(path_key);
					  		if (existingRIO == null)
					  		{
						  		parentDDO.setDDOKey(m_collator.getCollationKey(""));
						  		pathRIO.put(path_key, parentDDO);
					  		}
					  		else
					  		{
						  		pathRIO.put(path_key, parentDDO.addVersion(existingRIO));
					  		}
					  	}
					}
        if (isDir == true)
        {
        	// These client type numbers are Exchange (16), SharePoint only under its server path
        	// (8), and Lotus (25, handled below).
        	if (clientType == 16) // Exchange
        	{
        		// don't even bother changing these
        		if (filename.compareTo("_Attachments_") == 0)
        		{
        			continue;
        		}
        		rfo = new ExchangeDirectoryObject(dirInfo, filename, parentDir, parentDDO);
        	}
          else if (clientType == 8 && parentDir.startsWith(SHARE_POINT_SERVER_PATH)) // SharePoint
          {
          	rfo = new SharePointDirectoryObject(dirInfo, filename, parentDir, parentDDO);
          }
          else
          {
          	rfo = new RestoreDirectoryObject(dirInfo, filename, parentDir, parentDDO);
          }

          if (trimPath == true)
          {
	        	((RestoreDirectoryObject)rfo).m_isAFSRoot = true;
	  				rfo.setSelectable(false);
	        }
        	// for lotus, the transaction logs and notes directories show no modified date
        	if (clientType == 25 && (entryPath.equals(LOTUS_TRANS_LOGS) ||
        	  		entryPath.equals(LOTUS_NOTES_PATH)))
	        {
	        	((RestoreDirectoryObject)rfo).showNoModified();
	        	if (entryPath.equals(LOTUS_TRANS_LOGS))
	        	{
	          		((RestoreDirectoryObject)rfo).m_transLog = true;
	          		((RestoreDirectoryObject)rfo).m_allowChange = false;
	        	}
	        }
        	else if (isPC == false)
        	{
	          ((RestoreDirectoryObject)rfo).setDriveType(-1);
        	}
	      	else if (clientType == 16)
	    		{
	      		if (entryPath.startsWith(EXCHANGE_SERVER_PATH))
	      		{
	      			if (entryPath.equals(EXCHANGE_SERVER_PATH))
	      			{
	      				((ExchangeDirectoryObject)rfo).m_ExchangeServer = true;
	      			}
	      			else if (entryPath.equals(EXCHANGE_DIRECTORY_PATH))
	      			{
	      				((ExchangeDirectoryObject)rfo).m_ExchangeDirectory = true;
	      			}
	      			else if (entryPath.equals(EXCHANGE_INFO_STORE_PATH))
	      			{
	      				((ExchangeDirectoryObject)rfo).m_ExchangeInfo = true;
	      			}
	      		}
	      		else
	      		if (entryPath.startsWith(EXCHANGE_MAILBOXES_PATH))
	      		{
	      			if (entryPath.equals(EXCHANGE_MAILBOXES_PATH))
	      			{
	      				((ExchangeDirectoryObject)rfo).m_ExchangeMailboxes = true;
	              ((ExchangeDirectoryObject)rfo).showNoModified();
	      			}
	      			else
	      			{
	      				if (parentDir.equals(EXCHANGE_MAILBOXES_PATH))
	      				{
	      					((ExchangeDirectoryObject)rfo).m_ExchangeUsers = true;
	      	                ((ExchangeDirectoryObject)rfo).showNoModified();
	      				}
	      				else
	      				{
	            				((ExchangeDirectoryObject)rfo).m_ExchangeFolders = true;
	      							((ExchangeDirectoryObject)rfo).setDriveType(10);
	      				}
	      			}
	      		}
	      		else
	          if (entryPath.startsWith(EXCHANGE_2000_SERVER_PATH))
	          {
	          	((ExchangeDirectoryObject)rfo).m_Exchange2000 = true;
	      			if (entryPath.equals(EXCHANGE_2000_SERVER_PATH))
	      			{
	      				((ExchangeDirectoryObject)rfo).m_ExchangeServer = true;
	      			}
	      			else
	      			if (parentDir.equals(EXCHANGE_2000_SERVER_PATH))
	      			{
	      				((ExchangeDirectoryObject)rfo).m_ExchangeFolders = true;
		                ((ExchangeDirectoryObject)rfo).setDriveType(11);
	      			}
	          }
        	}
	      	// layout directory in its directory, as files below
	      	if (parentDDO != null) parentDDO.addElement (rfo);
	        // Below the top of the tree, keys are relative to the listed path: the directory name
	        // plus "/", and for files the file name.
	        if (rootOfTree == false)
	        {
	        	entryPath = new StringBuffer().append(rfo.getFileName())
	        	       								.append(unixFileSep)
	        	       								.toString();
	        }

        } // <- directory
        else
        {
          if (clientType == 16)
          {
          	// we don't really want to show them anything under mailboxes/_Attachments_
          	if (parentDir.startsWith(EXCHANGE_ATTACHMENTS_PATH))
          	{
          		continue;
          	}
          	rfo = new ExchangeMessageObject(dirInfo, filename, parentDir, parentDDO);
            if (entryPath.startsWith(EXCHANGE_KMS_PATH) ||
            	entryPath.startsWith(EXCHANGE_SRS_PATH))
            {
            	((ExchangeMessageObject)rfo).m_mailboxStore = true;
            }
          	if (rootOfTree == false)
          	{
        	  	entryPath = rfo.getFileName();
          	}
          }
          else 
          if (clientType == 8 && parentDir.startsWith(SHARE_POINT_SERVER_PATH))
          {
          	rfo = new SharePointFileObject(dirInfo, filename, parentDir, parentDDO);
          }
          else
          {
          	rfo = new RestoreFileObject(dirInfo, filename, parentDir, parentDDO);
          	if (rootOfTree == false)
          	{
        	  	entryPath = rfo.getFileName();
          	}
          }
	      	// layout file in its directory
	      	if (parentDDO != null)
	      	{
         		parentDDO.addElement (rfo);
          }
        } // <- else not a directory
      }
      }

      // Entries sharing a key become versions of one object. The key is set only on the first one,
      // and the merged result from addVersion replaces the stored value.
      entry_key = m_collator.getCollationKey(entryPath);
      if ((existingRIO = (RestoreInfoObject)pathRIO.get(entry_key)) == null)
      {
        rfo.setKey(m_collator.getCollationKey(filename));
        pathRIO.put(entry_key, rfo);
      } 
      else
      {
        pathRIO.put(entry_key, rfo.addVersion(existingRIO));
      }
      fileList[x] = null;
    } // for
    // remove the root object
		Object root = regularRFO.remove(path_key);
    sortedElements = new Vector(regularRFO.size());
    Enumeration e = regularRFO.elements();
    while (e.hasMoreElements())
	  {
	  	VectorSorter.addSortedElementByKey(sortedElements,(RestoreInfoObject)e.nextElement(), true, true);
	  }
	  if (root != null)
		{
	  	// insert the root back in the front of the vector
	  	sortedElements.insertElementAt(root, 0);
    }
    sortedElements.trimToSize();

    retArray = new RestoreInfoObject[sortedElements.size()];
    sortedElements.copyInto(retArray);
    // The network and registry tables are kept for getNetworkList and getRegistryList.
    pathRIO = null;
    regularRFO = null;
    return retArray;
	} // processFileList

	/**
	 * Valid only after processFileList built the network table. The table is released afterwards,
	 * so a second call throws NullPointerException.
	 */
	public RestoreInfoObject[] getNetworkList()
	{
		RestoreInfoObject[] retArray = null;
    Vector names = new Vector(networkRFO.size());
    Enumeration e = networkRFO.elements();
    while (e.hasMoreElements())
		{
    	VectorSorter.addSortedElementByKey(names,(RestoreInfoObject)e.nextElement(), true, true);
	  }
    names.trimToSize();

    retArray = new RestoreInfoObject[names.size()];
    names.copyInto(retArray);
    networkRFO = null;
    return retArray;
	}
	/**
	 * Valid only after processFileList built the registry table. The table is released afterwards,
	 * so a second call throws NullPointerException.
	 */
	public RestoreInfoObject[] getRegistryList()
	{
		RestoreInfoObject[] retArray = null;
    Vector names = new Vector(registryRFO.size());
    Enumeration e = registryRFO.elements();
    while (e.hasMoreElements())
		{
    	VectorSorter.addSortedElementByKey(names,(RestoreInfoObject)e.nextElement(), true, true);
	  }
    names.trimToSize();

    retArray = new RestoreInfoObject[names.size()];
    names.copyInto(retArray);
    registryRFO = null;
    return retArray;
	}
}
