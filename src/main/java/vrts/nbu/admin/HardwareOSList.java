/*
 * Caches, per server name, the hardware and operating-system pairs a server reports, and formats
 * them for display. getInstance returns the cached list for a server or calls
 * refreshHardwareOSList, which builds a new instance, runs the admin command with that server's
 * name, and parses each output line into an item. Items hold the raw hardware and OS names plus a
 * translated display string in which WindowsNET is shown as Windows Server 2003. Separate static
 * maps share one CollatableString per hardware or OS name, applying the same WindowsNET renaming.
 */
package vrts.nbu.admin;

import java.text.Collator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Debug;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.VectorSorter;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.NBUCommandExecutor;

public class HardwareOSList extends NBUCommandExecutor
{
	/**
	 * Debug mask checked through Debug.doDebug before any trace output from this class.
	 */
	public static final int DEBUG_LEVEL = 0x20000000;
   private static final String COMMAND = "bppllist";
   private static final String OPTIONS = " -hwos";

   /**
    * Items parsed from this instance's command output, read by position through the index getters
    * and the enumeration.
    */
   private Vector hardwareAndOSList = new Vector();
   private String dirPath = null;
   /**
    * Shared cache of built lists keyed by server name; refreshHardwareOSList locks on it while
    * removing and storing entries.
    */
   private static Hashtable instanceHash = new Hashtable();
   private static HashMap hardwareNameHash;
   private static HashMap osNameHash;
   private static String W2K_SERVER_2003 = "Windows Server 2003";
   private static String WINDOWS_NET = "WindowsNET";

   /**
    * The map is created lazily on the first call, so that call always builds a new string. Later
    * calls return the same object for an equal name.
    */
   public static CollatableString getHardwareCollatableString(String name)
   {
      CollatableString collatableString = null;

      if (hardwareNameHash == null)
      {
         hardwareNameHash = new HashMap();
      }
      else
      {
         collatableString =  (CollatableString)hardwareNameHash.get(name);
      }

      if (collatableString == null)
      {
         collatableString = new CollatableString(name);
         hardwareNameHash.put(name, collatableString);
      }

      return collatableString;
   }

   /**
    * Works like the hardware lookup but keeps its own map. For example, "WindowsNET" yields a
    * CollatableString of "Windows Server 2003" that is stored under the key "WindowsNET", so later
    * lookups of the raw name get the renamed string.
    */
   public static CollatableString getOSCollatableString(String name)
   {
      CollatableString collatableString = null;

      if (osNameHash == null)
      {
         osNameHash = new HashMap();
      }
      else
      {
         collatableString =  (CollatableString)osNameHash.get(name);
      }

      if (collatableString == null)
      {
         // show 2003 for WindowsNET
         if ( name.equals(WINDOWS_NET) )
         {
            collatableString = new CollatableString(W2K_SERVER_2003);
         }
         else
         {
            collatableString = new CollatableString(name);
         }
         osNameHash.put(name, collatableString);
      }

      return collatableString;
   }

   /**
    * A cache miss, including the first request for a server, runs the command through
    * refreshHardwareOSList. Any exception it throws reaches the caller, and nothing is cached for
    * that server.
    */
   public static HardwareOSList getInstance(Subject subject, String serverName)
					throws ServerException,
							NBUCommandExecutionException
   {
      HardwareOSList hardwareOSList = (HardwareOSList)instanceHash.get(serverName);

      if (hardwareOSList == null)
      {
         if ( Debug.doDebug(DEBUG_LEVEL) )
         {
            debugPrintln(HardwareOSList.class, DEBUG_LEVEL, "getInstance(): getting new instance of HardwareOSList for "+serverName );
         }
         hardwareOSList = refreshHardwareOSList(subject, serverName);
      }

      if ( Debug.doDebug(DEBUG_LEVEL) )
      {
         debugPrintln(HardwareOSList.class, DEBUG_LEVEL, "returning HardwareOSList: "+ hardwareOSList);
      }

      return hardwareOSList;
   }

   /**
    * Always runs the command, even when a list is cached. The old entry is removed first. If
    * construction or parsing throws, the server is left with no cached entry and the exception
    * propagates, so the next getInstance call retries.
    */
   public static HardwareOSList refreshHardwareOSList(Subject subject, String serverName)
							throws ServerException,
									NBUCommandExecutionException
   {
      if ( Debug.doDebug(DEBUG_LEVEL) )
      {
         debugPrintln(HardwareOSList.class, DEBUG_LEVEL, "refreshHardwareOSList(): Subject = "+subject+", server name = "+serverName);
      }

      HardwareOSList list=null;

      // remove the instance before we change it
      synchronized (instanceHash)
      {
	 if ( Debug.doDebug(DEBUG_LEVEL) )
	 {
	    debugPrintln(HardwareOSList.class, DEBUG_LEVEL, "refreshHardwareOSList(): instanceHash contents before refresh: "+instanceHash);
	 }

	 instanceHash.remove(serverName);
      }

      try
      {
	 list = new HardwareOSList(subject);
	 list.initialize(serverName);
      }
      catch(NBUCommandExecutionException nce)
      {
	 throw nce;
      }

      synchronized (instanceHash)
      {
	 instanceHash.put(serverName, list);
	 if ( Debug.doDebug(DEBUG_LEVEL) )
	 {
	    debugPrintln(HardwareOSList.class, DEBUG_LEVEL, "refreshHardwareOSList(): instanceHash contents after refresh: "+instanceHash);
	 }
      }

      return list;
   }

   private HardwareOSList(Subject subject) throws ServerException, NBUCommandExecutionException
   {
      super(subject);
   }

   /**
    * The subject given to the constructor must be set before this runs, because the command is
    * executed through the inherited execCommand.
    */
   private void initialize(String serverName) throws ServerException, NBUCommandExecutionException
   {
      String cmd = getCommand(serverName);
      String[] results = execCommand(cmd, true);

      processResults(results);
   }

   /**
    * A server named "srv" gives the quoted admin command path plus the command name, followed by:
    * -hwos -M "srv".
    */
   private String getCommand(String serverName)
   {
      StringBuffer command = new StringBuffer();
      command.append("\"" + getAdmincmdPath() + COMMAND + "\"");
      command.append(OPTIONS);
      // The name is wrapped in double quotes, so a name that contains a quote is rejected before
      // the command is built.
      if (serverName != null && serverName.indexOf('"') >= 0)
      {
         throw new IllegalArgumentException("invalid server name: " + serverName);
      }
      command.append(" -M ");
      command.append("\"" + serverName + "\"");

      return command.toString();
   }

   /**
    * Parsing stops at the first bad line. Any exception from addToList, such as a line with fewer
    * than two tokens, becomes an NBUCommandExecutionException carrying the server packet.
    */
   private void processResults(String[] results) throws NBUCommandExecutionException
   {
      for (int i = 0; i < results.length; i++)
      {
         try
         {
            addToList(results[i]);
         }
         catch (Exception e)
         {
            throw new NBUCommandExecutionException(serverPacket, "failure parsing command output: " + e);
         }
      }
   }

   /**
    * Only the first two whitespace-separated tokens are used, and extra tokens are ignored. Each
    * item is placed through VectorSorter.addSortedElement, so index positions follow that helper's
    * placement rather than the output order.
    */
   private void addToList(String result)
   {
      StringTokenizer tk = new StringTokenizer(result);
      String hardware = tk.nextToken();
      String os = tk.nextToken();

      Collator collator = Collator.getInstance();
      VectorSorter.addSortedElement(hardwareAndOSList, new HardwareOSListItem(hardware,os), true);
   }

   /**
    * With the fallback pattern, hardware "x" and OS "y" give "x, y".
    */
   public static String getHardwareOSString(String hardware, String os)
   {
      if ( Debug.doDebug(DEBUG_LEVEL) )
      {
         debugPrintln(DEBUG_LEVEL, "getHardwareOSString(): "+ hardware + " " + os);
      }

      return ResourceTranslator.translateDefaultBundle("JjJSS__list2", "{0}, {1}", new String[]{hardware, os});
   }

   /**
    * Vector.elementAt throws ArrayIndexOutOfBoundsException for a negative or too-large index, so
    * any index outside the list returns an empty string.
    */
   public String getHardwareStringFromList(int index)
   {
			String hardware = "";

      try
      {
         HardwareOSListItem hosItem = (HardwareOSListItem)hardwareAndOSList.elementAt(index);
         hardware = hosItem.hardware;
      }
      catch(ArrayIndexOutOfBoundsException aioobe){}

      return hardware;
   }

   public String getOSStringFromList(int index)
   {
      String os = "";

      try
      {
         HardwareOSListItem hosItem = (HardwareOSListItem)hardwareAndOSList.elementAt(index);
         os = hosItem.os;
      }
      catch(ArrayIndexOutOfBoundsException aioobe){}

      return os;
   }

   /**
    * The enumeration walks the live vector by position and returns each item's display string.
    * Items added during a walk are picked up if the index has not yet passed them.
    */
   public Enumeration listHardwareOSStrings()
   {
      return new Enumeration()
      {
         int index=0;

         public boolean hasMoreElements()
         {
            return (index < hardwareAndOSList.size());
         }

         public Object nextElement()
         {
            Object o = null;
            if (index < hardwareAndOSList.size())
            {
               HardwareOSListItem hosItem = (HardwareOSListItem)hardwareAndOSList.elementAt(index);
               index++;
               return hosItem.hardwareOS;
            }
            else
            {
               throw new NoSuchElementException();
            }
         }
      };
   }

   /**
    * Keeps the raw names for the index getters. Only the display string gets the WindowsNET
    * renaming.
    */
   class HardwareOSListItem
   {
      String hardware;
      String os;
      String hardwareOS;

      public HardwareOSListItem(String hardware, String os)
      {
         this.hardware = hardware;
	      this.os = os;

         // for display purposes show WindowsNET as Windows Server 2003
         String osString = os;
         if( os.equals( WINDOWS_NET ) )
         {
            osString = W2K_SERVER_2003;
         }
         hardwareOS = getHardwareOSString(hardware, osString);
      }

      public String toString()
      {
         return hardwareOS;
      }
   }

   /**
    * Supplies this class as the source of the trace line, for use where no class is passed.
    */
   protected static void debugPrintln(int level, String out)
   {
      debugPrintln(HardwareOSList.class, level, out);
   }
}
