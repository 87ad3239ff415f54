/*
 * Polls one monitored server for its process list on a worker thread, parses each returned row
 * into a ProcessData, copies the rows whose name is a known daemon or service into DaemonData, and
 * hands both lists to the two table models on the Swing event thread. initialize must succeed
 * before construct, since construct only runs the loop once initialized is set. The update loop
 * holds this object's monitor and sleeps with wait between polls, and forceRefresh, setAutoRefresh
 * and shutdown wake it through notifyAll. The flags interrupted, activated, loadInProgress and
 * forcedRefresh are shared between the loop and callers on other threads. Starting or stopping
 * daemons goes through a DaemonAgent and is followed by a forced refresh.
 */
package vrts.nbu.admin.amtr2;

import java.awt.EventQueue;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import vrts.common.server.LocalizedConstants;
import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbu.admin.icache.DaemonAgent;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * Runs as a SwingWorker whose construct method stays inside update until the channel shuts down,
 * so one instance serves one polling session.
 */
class ProcessDataChannel extends SwingWorker
                         implements ActivityMonitorConstants,
                                    ProcessConstants,
                                    LocalizedConstants,
                                    vrts.nbu.LocalizedConstants {
      
      private InputStringParser inputParser        = new InputStringParser();
      private UIComponent       uiComponent        = null;
      private ProcessDataModel  processModel;
      private DaemonDataModel   daemonModel;
      private CommonAnimateImageButton     animationImage     = null;
      /**
       * Static, so all channels share one tracker, and each constructor call replaces it with the
       * tracker it was given.
       */
      private static WindowTracker windowTracker       = null;
      private Vector            newProcessData;
      private Vector            newDaemonData;
      private boolean           initialized         = false;
      private boolean           interrupted         = false;
      private boolean           loadInProgress      = false;
      private MonitoredServer   server              = null;
      private ServerRequestPool serverRequestPool   = null;
      private ServerRequest     processServerRequest= null;
      private DaemonAgent       daemonAgent;
      /**
       * Holds the poll interval in milliseconds; setRefreshInterval stores seconds times 1000, so
       * the default is 10 seconds.
       */
      private long              refreshRate         = 10000;    // milliseconds
      private boolean           autoRefresh         = true;
      private boolean           forcedRefresh       = false;
      private boolean           isWindows           = false;
      /**
       * Only the keys are used, as a set of known daemon or service names for containsKey lookups;
       * every value is null.
       */
      private HashMap           daemonList;
      private String[]          knownDaemonList     = null;
      private boolean           activated           = false;
     
      //------------------------------------------------------------
   
      public ProcessDataChannel(UIComponent uiComp,
                                ProcessDataModel pdModel,
                                DaemonDataModel ddModel,
                                CommonAnimateImageButton aniImage,
                                WindowTracker wt) {
      
         super("process-reader", true);
      
         uiComponent    = uiComp;
         processModel   = pdModel;
         daemonModel    = ddModel;
         animationImage = aniImage;
         windowTracker  = wt;
      
      }
   
     /**
      * Activate processing
      **/     
      public void activate() {
         activated = true;
      }

     /**
      * deactivate
      **/     
      public void deactivate() {
         activated = false;
      }
      
     /**
      * Initializes the channel for the specified server
      * @param server the server to monitor
      * @returns true if the channel is initialized, false otherwise.
      **/
      public boolean initialize(MonitoredServer server) {
      
         // Cleared first, so a repeat call on an already initialized channel returns true but
         // leaves it deactivated until activate is called, and a missing pool leaves it
         // deactivated and returns false.
         activated         = false;
         serverRequestPool = ServerRequestPool.getInstance();
      
         if(serverRequestPool == null)
            return false;
            
         if(!initialized) {
         
            // The server is only taken on the first successful call; later calls keep the old
            // server until shutdown clears initialized.
            this.server = server;
            isWindows   = this.server.isWindows();
            if(isWindows) {
               initializeDaemonList(WINDOWS_SERVICE_NAMES);
               knownDaemonList = WINDOWS_SERVICE_NAMES;
             }   
            else {
               initializeDaemonList(UNIX_DAEMON_NAMES);
               knownDaemonList = UNIX_DAEMON_NAMES;
            }         
         
            activated     = true;
            initialized   = true;
            interrupted   = false;
         }
         
         return initialized;
      }
   
     /**
      * initializes a HashMap containing all possible daemon|service names
      **/        
      private void initializeDaemonList(String[] knownDaemonList) {
      
         daemonList = new HashMap(knownDaemonList.length);
         for(int i=0; i<knownDaemonList.length; i++) {
            daemonList.put(knownDaemonList[i], null);
         }
      }
      
     /**
      * Runs the update loop once the channel is initialized
      **/
      public Object construct() {
      
         // Without initialize the call only prints the message and returns at once; otherwise the
         // worker thread stays in update until the loop ends.
         if(!initialized) {
            System.out.println("ProcessDataChannel.construct() - unexpected error: attempt to execute load routines before initialization");
         }
         else {
            update();
         }
      
         return null;
      }
      
     /**
      * Reloads the process and daemon data parsed from the remote server.
      * This method is run in a separate thread to perform RPC and parsing.
      * View updates are accomplished asynchronously by posting an 
      * update to the swing event dispatching queue.
      **/
      public void update() {
      
         // Ends when interrupted is set or when a failure path calls shutdown and breaks.
         while(!interrupted) {
         
            try {
            
               // The whole poll, including the remote call, runs under the monitor, so
               // synchronized callers such as forceRefresh and shutdown block until the loop
               // reaches one of its waits.
               synchronized(this) {
               
                  // activate neither notifies nor synchronizes, so reactivation is only seen when
                  // this timed wait ends, up to refreshRate milliseconds later.
                  if(!activated) {
                     wait(refreshRate);
                  }
                  else {
                     loadInProgress = true;
                     try {
                        // Both a null result and an exception end up with processServerRequest
                        // null, which the check below turns into a shutdown.
                        processServerRequest = serverRequestPool.popServerRequest();
                        if(processServerRequest == null) {
                           String[] args = new String[1];
                           args[0] = server.getServerName();
                           String errMsg = Util.format(
                               StringLocalizer.localizeMessageText("unable-to-connect-failure-message"), 
                               args);
                           Utilities.showFailureMessage(uiComponent, errMsg);
                        }
                     }
                     catch (ServerException serverException) {
                        // Hands any request back to the pool so it is not lost, and nulls the
                        // field so the loop shuts down below.
                        if (processServerRequest != null) {
                           serverRequestPool.pushServerRequest(processServerRequest);
                           processServerRequest = null;
                        }
                        Utilities.showFailureMessage(uiComponent,
                                               serverException.getErrorMsg(),
                                               serverException);
                     }
                     catch (Exception e) {
                        if (processServerRequest != null) {
                           serverRequestPool.pushServerRequest(processServerRequest);
                           processServerRequest = null;
                        }
                        Utilities.showFailureMessage(uiComponent,
                                               e.getMessage(),
                                               e);
                     }         
               
                     // loadInProgress must be cleared before shutdown, because shutdown waits
                     // while the flag is set and, on this same thread, nothing else could clear
                     // it.
                     if(processServerRequest == null) {
                        loadInProgress = false;
                        shutdown();
                        break;
                     }
                     // The animation runs while the request is made; the error paths stop it, and
                     // auto refresh stops it 500 ms after the parse.
                     animationImage.start();
                     ServerRequestPacket status = 
                        processServerRequest.getProcessStatus("#ALLBP",
                                                               server.getServerName());
                     // The request goes back to the pool as soon as the call returns, before the
                     // status is checked, so every path below leaves the pool whole.
                     serverRequestPool.pushServerRequest(processServerRequest);
                     processServerRequest = null;
                     
                     if(status == null) {
                        String[] args = new String[1];
                        args[0] = server.getServerName();
                        String errMsg = Util.format(
                              StringLocalizer.localizeMessageText("unable-to-connect-failure-message"),
                              args);
                        Utilities.showFailureMessage(uiComponent, errMsg);
                        animationImage.stop();
                        loadInProgress = false;
                        shutdown();
                        break;
                     }
                     // A nonzero status shows the server's own message when it has one, otherwise
                     // the generic connection message, and in both cases ends the channel.
                     if(status.statusCode != 0) {
                        if(status.errorMessage != null && status.errorMessage.length() > 0) {
                           Utilities.showFailureMessage(uiComponent, status.errorMessage);
                        }
                        else {
                           String[] args = new String[1];
                           args[0] = server.getServerName();
                           String errMsg = Util.format(
                              StringLocalizer.localizeMessageText("unable-to-connect-failure-message"),
                              args);
                           Utilities.showFailureMessage(uiComponent, errMsg);
                        }
                        animationImage.stop();
                        loadInProgress = false;
                        shutdown();
                        break;
                     }
                  
                     // Each element is one process row; null or empty data posts nothing, so the
                     // tables keep their previous rows.
                     String[] data = status.dataFromServer;
                     if(data != null && data.length > 0) {
                        int vectorLength = data.length;
                        ProcessData pData;
                        newProcessData = new Vector(vectorLength);
                        // Only the initial capacity; the vector grows as daemon rows are found.
                        newDaemonData  = new Vector(5);
                     
                        for(int i=0; i<vectorLength; i++) {
                           pData = parseProcessData(data[i]);
                           if(pData != null) {
                              // Column 0 holds the process name set by parseProcessData (the
                              // Windows name field or the UNIX executable's base name), matched
                              // exactly against the known names.
                              if(daemonList.containsKey(pData.getColumnValue(0).toString())) {
                                 // on UNIX a daemon row whose column 8 is not 1 is left out of both lists
                                 if(!isWindows && !pData.getColumnValue(8).toString().trim().equals("1"))
                                    continue;
                                 // A matching row goes into both lists, as a DaemonData in the
                                 // daemon list and as the ProcessData in the process list.
                                 newDaemonData.addElement(new DaemonData(pData));
                              }
                           }
                           newProcessData.addElement(pData);
                        }
                        // Skips posting when shutdown was requested during the parse.
                        if(!interrupted)
                           postReload();
                     }
               
                     // Cleared before any wait, so a shutdown waiting on this flag can go ahead.
                     loadInProgress = false;
               
                     // Two waits keep the animation visible for about 500 ms and make a full cycle
                     // about refreshRate long, and a notifyAll ends either wait early; refreshRate
                     // must exceed 500, because exactly 500 gives wait(0), which blocks until a
                     // notify, and less throws IllegalArgumentException, which the outer catch
                     // turns into a shutdown.
                     if(autoRefresh) {
                        wait(500L);
                        animationImage.stop();
                        wait(refreshRate - 500L);
                     } else {
                        // Manual mode sleeps until a forced refresh, until auto refresh is
                        // switched back on or until shutdown; the loop goes back to waiting on
                        // any other wakeup.
                        while((!autoRefresh) && (!forcedRefresh) && (!interrupted)) {
                           wait();
                        }
                     }
                     // Cleared after each cycle, so one forceRefresh causes exactly one extra
                     // reload.
                     forcedRefresh = false;
                  }
             
               }
            }
            catch (Exception e) {
            
               // Any other failure, such as a NumberFormatException from parseProcessData or an
               // interrupted wait, returns the request, reports the server name with the exception
               // text (empty when it has none) and ends the loop.
               if (processServerRequest != null) {
                  serverRequestPool.pushServerRequest(processServerRequest);
                  processServerRequest = null;
               }
               animationImage.stop();
               String args[] = new String[2];
               args[0] = server.getServerName();
               if(e.getMessage() != null) { 
                  args[1] = e.getMessage();
               }
               else {
                  args[1] = "";
               }
               String  messageText = Util.format(StringLocalizer.localizeMessageText("server-connection-error-message"),
                                                 args);
               Utilities.showFailureMessage(uiComponent, messageText);  
                    
               loadInProgress = false;
               shutdown();
               break;  //communication break-down.
            }
         }
      }
      
     /**
      * Posts a reload to the swing event dispatching thread.
      * Does nothing if there is no new daemon data.
      **/     
      private synchronized void postReload() {
      
         // The field is null only when no rows were parsed since the last post or after shutdown
         // cleared it.
         if(newDaemonData == null) {
            // no changes to reload
            return;
         }
         
         // Copied into final locals for the Runnable, because the fields are nulled right below;
         // from here on the vectors belong to the models.
         final Vector processData = newProcessData;
         // Placeholders are added on this worker thread, so the event thread only swaps the
         // vectors in.
         final Vector daemonData  = fixupDaemonData(newDaemonData);
      
         EventQueue.invokeLater(
            new Runnable() {
               public void run() {
                  daemonModel.reloadModel(daemonData);
                  processModel.reloadModel(processData);
                  windowTracker.refresh();
               }
            });
            
         // Nulled so the next cycle builds new vectors and never changes the ones now held by the
         // models.
         newProcessData = null;
         newDaemonData  = null;
      }
      
     /**
      * Adds an entry for every known daemon|service missing from the data.
      **/     
      private Vector fixupDaemonData(Vector daemonData) {
      
        // Despite its name, this is set true when the known name is already present, so a
        // placeholder is only appended for absent names.
        boolean missingDaemonFound;
      
        // For example, with known names a, b, c and rows for b only, entries for a and c are
        // appended after b; several rows with the same name are all kept.
        for(int i=0; i<knownDaemonList.length; i++) { 
         
              missingDaemonFound = false;
              for(int j=0; j<daemonData.size(); j++) {
                 if(((DaemonData)daemonData.elementAt(j)).getDaemonName().equals(knownDaemonList[i])) {
                    missingDaemonFound = true;
                    break;
                 }
              }
            
              if(!missingDaemonFound)
                 daemonData.addElement(new DaemonData(knownDaemonList[i]));
     
        }
      
        return daemonData;
      }
      
  //------------------------------------------------------------
  // Tweeking Manager method(s)
  //------------------------------------------------------------
     
     /**
      * Toggles the "auto refresh" mode of this channel on/off.
      **/     
      public synchronized void setAutoRefresh(boolean newValue) {
         // Only a real change has an effect; switching on also wakes the manual wait below, while
         // switching off just lets the current timed wait run out before the next cycle goes
         // manual.
         if(autoRefresh != newValue) {
            autoRefresh = newValue;
            if (autoRefresh) {
                forceRefresh();
            }
         }
      }
      
     /**
      * Adjust the interval between channel updates (in seconds).
      **/     
      public void setRefreshInterval(int newRate) {
         // The 1000L factor makes the product a long; the forced refresh reloads at once, and the
         // new interval applies from the following wait.
         refreshRate = newRate * 1000L;
         forceRefresh();
      }
   
     /**
      * Forces a process/daemon reload
      **/
      public synchronized void forceRefresh() {
         // The flag is needed because the manual wait loop rechecks its condition after waking;
         // notifyAll wakes both the timed and the untimed waits.
         forcedRefresh = true;
         notifyAll();
      }
  
  //------------------------------------------------------------
  // Shutdown Handler method(s)
  //------------------------------------------------------------
      
     /**
      * Handles ActivityMonitor shutdown
      **/
      public synchronized void shutdown() {
         // Setting the flag and notifying makes update leave its wait and exit the loop; the table
         // events below are sent from whichever thread calls shutdown.
         interrupted = true;
         notifyAll(); // break update() out of wait
         if(processModel != null)
            processModel.fireTableDataChanged();
         if(daemonModel != null)   
            daemonModel.fireTableDataChanged();
         try {
            synchronized(this) {
               // wait(100) releases the monitor between checks, so a poll still holding
               // loadInProgress can finish.
               while(loadInProgress) {
                  wait(100);
               }
            }
         } catch(Exception e) {
            System.out.println("ProcessDataChannel.shutdown exception: "+e.getMessage());
            e.printStackTrace();
         }
      
         if(newProcessData != null) {
            newProcessData.clear();
            newProcessData = null;
         }
      
         if(newDaemonData != null) {
            newDaemonData.clear();
            newDaemonData = null;
         }
      
         // Clearing initialized lets a later initialize accept a new server, and initialize also
         // resets interrupted.
         activated   = false;
         initialized = false;
      }

  //------------------------------------------------------------
  // Daemon|Service & Process Table Management Methods
  //------------------------------------------------------------     
     
     /**
      * Returns the DaemonData at the specified daemonName and pid location
      * @param daemonName the unique row key of the returned DaemonData
      * @param pid        the unique row key of the returned DaemonData
      * @returns the DaemonData containing the specified keys, null if not found
      **/     
      public DaemonData getDaemonData(String daemonName, String pid) {
           
         // An empty pid leaves -1, so the first row with the name is returned; a pid of "0" acts
         // the same, and a non-numeric pid throws NumberFormatException.
         int pidValue = -1;
         
         if(pid.length() > 0)
            pidValue = (new Integer(pid)).intValue();
              
         for(int i=0; i<daemonModel.getRowCount(); i++) {
            DaemonData dData = daemonModel.getDaemon(i);
            if(dData.getDaemonName().equals(daemonName)) {
               if(pidValue <= 0)
                  return dData;
               else if (dData.getpid() == pidValue)
                  return dData;
            }
         }
         return null;
      }
      
     /**
      * Returns the ProcessData with the specified pid
      * @param pid        the unique row key of the returned ProcessData
      * @returns the ProcessData containing the specified pid, null if not found
      **/     
      public ProcessData getProcessData(String pid) {
     
        // Unlike getDaemonData, an empty pid finds nothing and returns null.
        if(pid.length() > 0) {
           int pidValue = (new Integer(pid)).intValue();
           ProcessData pData;
          
           for(int i=0; i<processModel.getRowCount(); i++) {
              pData = processModel.getProcess(i);
              if(pData.getpid() == pidValue)
                 return pData;
          }
        }
      
        return null;
      }
      
      
  //------------------------------------------------------------
  // Daemon|Service Management methods
  //------------------------------------------------------------
     
     /**
      * Interrupt daemon|service data gathering
      **/     
      public void interrupt() {
      
         // shutdown sets the flag too; it is set here first so the loop can see it before shutdown
         // gets the monitor.
         interrupted = true;
         shutdown();
      }
   
     /**
      * Start the specifed daemon|service on the specified remote server
      * @param daemonName the name of the daemon|service to start
      **/      
      public void startDaemon(String daemonName) {
      
         String[] dList = new String[1];
         dList[0]       = daemonName;
         startDaemons(dList);
      }
      
     /**
      * Start the specifed daemon|services
      * @param daemonNames the array of daemon|service names to start
      **/
      public void startDaemons(String[] daemonNames) {
      
        // Returns without a refresh, while stopDaemons refreshes even when given null.
        if(daemonNames == null)
           return;   
          
        // The agent is fetched on first use and reused; this needs server, which only a successful
        // initialize sets.
        if(daemonAgent == null) {
           daemonAgent = PortalControl.getServerPortal(server.getUIArgumentSupplier()).getDaemonAgent();
        }
         
        String serverName = server.getServerName();
        ServerPacket[] results = daemonAgent.startDaemons(serverName, daemonNames);
        
        Integer statusCode;
        String  compressedMessages;
         
        // Results are paired with names by index; failures are only printed to standard output,
        // with the name, server, status code and the agent's messages.
        for(int i=0; i<results.length; i++){
           if(results[i] != null) {
              if(results[i].getStatusCode() != 0) {
                 statusCode         = new Integer(results[i].getStatusCode());
                 compressedMessages = results[i].getCompressedMessages();
                 System.out.println(Util.format(StringLocalizer.localizeMessageText("unable-to-start-daemon-message"), 
                                     new String[] {daemonNames[i], serverName, statusCode.toString(), compressedMessages}));
              }
           }
        }
      
        // Wakes the poll loop so the tables show the new daemon state without waiting for the
        // interval.
        forceRefresh();
      }

      
     /**
      * Stop the specifed daemon|service on the specified remote server
      * @param daemonName the name of the daemon|service to stop
      **/      
      public void stopDaemon(String daemonName) {
      
         String[] dList = new String[1];
         dList[0]       = daemonName;
         stopDaemons(dList);
      }
      
     /**
      * Stop the specifed daemon|services on the specified remote server
      * @param daemonNames the array of daemon|service names to stop
      **/
      public void stopDaemons(String[] daemonNames) {
      
        Integer statusCode;
        String  compressedMessages;
        
        if(daemonNames != null) {
         
           if(daemonAgent == null) {
              daemonAgent = PortalControl.getServerPortal(server.getUIArgumentSupplier()).getDaemonAgent();
           }
      
           String serverName   = server.getServerName();
           ServerPacket[] res  = daemonAgent.stopDaemons(serverName, daemonNames);
           for(int i=0; i<res.length; i++) {
              if(res[i] != null) {
                 if(res[i].getStatusCode() != 0) {
                    statusCode         = new Integer(res[i].getStatusCode());
                    compressedMessages = res[i].getCompressedMessages();
                    System.out.println(Util.format(StringLocalizer.localizeMessageText("unable-to-stop-daemon-message"), 
                                        new String[] {daemonNames[i], serverName, statusCode.toString(), compressedMessages}));
                 }
              }
           }
         }
      
         forceRefresh();
      }
      
     /**
      * Returns the process data
      * 
      * @param inputLine
      * @return ProcessData object
      * 
      */
      private ProcessData parseProcessData(String inputLine) {
        // 'initialize' all stuff needed:
        String section = null;
        // Holds the UNIX field 7 until field 8 arrives, since the processor time is built from
        // both.
        String prefetched = null;
        // Counts every field, empty ones included, so positions stay fixed and an empty field just
        // leaves its column unset.
        int sectionIndex = 0;
        ProcessData pData = null;
        if (inputLine != null) {
            pData = new ProcessData();
            inputParser.setInputString(inputLine);

            while (inputParser.hasMoreTokens()) {
                section = inputParser.getNextToken();
                if (section != null && section.length() != 0) {
                    // Maps fixed field positions to columns: 0 to column 6 as text, 1 to column 1,
                    // 2 to column 8 and 3 to column 7 as Integer, 4 to column 3 as a KByteCell, 5
                    // to column 4 as a Date, and 6 to 9 depend on the platform; fields past 9 are
                    // ignored.
                    switch (sectionIndex) {
                        case 0:
                            pData.setColumnValue(6, section);
                            break;
                        case 1:
                            // A non-numeric value in fields 1 to 4 throws NumberFormatException
                            // out of this method, and update turns that into a shutdown.
                            pData.setColumnValue(1, new Integer(section));
                            break;
                        case 2:
                            pData.setColumnValue(8, new Integer(section));
                            break;
                        case 3:
                            pData.setColumnValue(7, new Integer(section));
                            break;
                        case 4:
                            pData.setColumnValue(3,
                                new KByteCell(new Integer(section)));
                            break;
                        case 5:
                            try {
                                // The field is taken as seconds since the epoch; for example "60"
                                // gives 60000 ms, one minute past the epoch, and the long product
                                // avoids int overflow.
                                long startTime = 
                                    (new Integer(section)).intValue() * 1000L;
                                pData.setColumnValue(4,
                                                   new Date(startTime));
                            } catch (NumberFormatException e) {
                               // start time left unset
                            }
                            break;
                        case 6:
                            if (isWindows) {
                                pData.setColumnValue(2,
                                    Utilities.interpretWindowsProcessorTime(section));
                            }
                            break;
                        case 7:
                            if (isWindows) {
                                pData.setColumnValue(0, 
                                                    new CollatableString(section));
                            } else {
                                // kept to be combined with the next section
                                prefetched = section;
                            }
                            break;
                        case 8:
                            if (!isWindows) {
                                pData.setColumnValue(2,
                                    Utilities.interpretUnixProcessorTime(prefetched, section));
                            }
                            break;
                        case 9:
                            if (isWindows) {
                               pData.setColumnValue(5, "");
                            } else {
                                pData.setColumnValue(5, 
                                                   new String(section));
                                // For "/opt/x/abc" the last slash is at 6, so the name is "abc"; a
                                // slash at index 0 as in "/abc", or no slash at all, keeps the
                                // whole text as the name.
                                int baseIndex = section.lastIndexOf('/');
                                if (baseIndex > 0) {
                                    pData.setColumnValue(0,
                                    new CollatableString(section.substring(baseIndex+1)));
                                } else {
                                    pData.setColumnValue(0,
                                                 new CollatableString(section));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                sectionIndex++;
            }
            return pData;
        }
      return null;
    }
   
   /**
    * Splits one line into '|'-separated fields after escapes are removed; only text followed by a
    * '|' becomes a token, so "a|b|c" yields "a" and "b", and a line with no '|' makes the first
    * getNextToken throw StringIndexOutOfBoundsException.
    */
   class InputStringParser {
         private int lastIndex = 0;
         private int start = 0;
         private int tokenIndex = 0;
         private String data = null;
         private String token = null;
         private boolean done = false;

         public InputStringParser() {	
         }
                        
         protected void setInputString(String in) {
            data = removeEscapeCharacters(in);
            lastIndex = 0;
            start = 0;
            done = false;
            // Points at the end of the first token, so getNextToken can take data from start up to
            // this index.
            tokenIndex = data.indexOf('|');
         }

         protected String getNextToken() {

            if(done == true) {
               // Reached only if a caller ignores hasMoreTokens.
               throw new IllegalArgumentException("Index out of range");
            }
            
            token         = data.substring(start, tokenIndex);
            start         = tokenIndex+1;
            // When no '|' remains, done is set and hasMoreTokens then reports false, so the text
            // after the last '|' is never returned.
            tokenIndex    = data.indexOf('|', start);

            if((tokenIndex < 0) && (done == false) ) {
               tokenIndex = data.length();
               done = true;
            }
       
            return token;
         }
      
         protected boolean hasMoreTokens() {
            if(done == false) {
               return true;
            } else {
               return false;
            }
         }

      private String removeEscapeCharacters(String s) {
            
         // "\\\\" becomes one backslash, "\\n" a newline and "\\," a comma. A backslash before any other character
         // is dropped and that character kept, so "\\|" still splits.
         if (s.indexOf('\\') < 0) { // Common case, no escape sequence.
               // Returns the input unchanged, avoiding a copy when there is nothing to unescape.
               return s;	
            }      
            // Sized to the input, since unescaping never makes the text longer.
            StringBuffer ret = new StringBuffer(s.length());
            int n = s.length();
            for (int i = 0; i < n; i++) {
               char c = s.charAt(i);          
               if(c == '\\') {    
                  // A backslash as the last character makes charAt(i+1) throw
                  // StringIndexOutOfBoundsException.
                  switch(s.charAt(i+1)) {
                     case '\\':
                     case 'n':
                        if(s.charAt(i+1) == 'n') {
                           ret.append('\n');
                        } else {
                           ret.append(s.charAt(i+1));
                        }
                        // Skips the escaped character so it is not read a second time as ordinary
                        // input.
                        i++;
                        break;
                     case ',':
                        ret.append(s.charAt(i+1));
                        i++;
                        break;
                     }// End of case
            } else { // End of if
               ret.append(s.charAt(i));
            }   
         }
         return ret.toString();
        } // End of removeEscapeCharacters()
   } // End of InputStringParser class   
}
