package vrts.nbe;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.prefs.Preferences;

/** 
  * This static class renders you the servers list,
  * stored in the user preferences.
  */

class NBEServerList {

     /**
      * Shared by all callers; every change goes through lock.
      */
     private static Vector serverList=null;
     private static Object lock=new Object();

     private static boolean initialized=false;

    // these constants are used to load and save the preferences
    private static final String NAME="vrts/nbe/NBEServerList";
    private static final String SERVERS_KEY="servers";


      static private Preferences preferences;

    /**
      * Initialize the list of servers.
      */

	private static void init() {
	     // The flag is set before loading, so a failed load is not retried and the list stays
	     // empty.
	     if(!initialized) {
	          initialized=true;
		      serverList=new Vector();

              // load the list
              try {

                  preferences=Preferences.userRoot().node(NAME);

                  String s=preferences.get(SERVERS_KEY,"");

                  // Empty tokens are skipped, so a missing or empty preference gives an empty
                  // list.
                  StringTokenizer tok=new StringTokenizer(s,"|");

                  while(tok.hasMoreTokens()) {
                       serverList.addElement(tok.nextToken());
                  }
              } catch (Exception ex) {
                  ex.printStackTrace();
              }
		 }

	}

     /**
       * Get the list of servers.
       * @return the list of servers as a Vector.
       */

	public static Vector getServerList() {

		synchronized(lock) {
			init();
		}

		// The shared Vector itself is returned after the lock is released, so callers see later
		// changes.
		return(serverList);
	}


     /**
       * Add a server to the list of servers.
       * @param a String representing the server to be added. 
       */

        public static void addServer(String newServer) {

                synchronized(lock) {
                        init();

                        // A duplicate name changes nothing and nothing is saved.
                        if(!serverList.contains(newServer)) {

                                serverList.addElement(newServer);
                                // save the current list
                                savePreferences();
                        }
                }
        }

     /**
       * Remove a server from the list of servers.
       * @param a String representing the server to be removed. 
       */

        public static void removeServer(Object newServer) {
                synchronized(lock) {
                        init();
                        // Saved even when the name was not in the list.
                        serverList.removeElement(newServer);
                        // save the current list
                        savePreferences();
					}

        }


     /**
       * Returns the server located in the index position in the list of servers,
       * @param the index of the server in the list of servers.
       * @return a String representing the name of the server.
       */

	   public static String serverAt(int index) {

        String out=null;

        synchronized(lock) {
             init();
             // A bad index throws ArrayIndexOutOfBoundsException from elementAt.
             out=(String)serverList.elementAt(index);
        }

        return(out);
	   }

       private static void savePreferences() {

           if(preferences==null) {
               return;
           }

           StringBuffer buffer=new StringBuffer(128);

           // Every name is followed by "|", so [a, b] is stored as "a|b|"; a name containing "|"
           // comes back as several entries.
           for(int i=0;i < serverList.size();i++) {
               buffer.append((String)serverList.elementAt(i));
               buffer.append("|");
           }

           preferences.put(SERVERS_KEY,buffer.toString());

       }
}
