/*
 * Front end for device administration: drive, robot and standalone volume host changes are sent
 * through three remote agents, and each reply's status code decides between reporting a
 * PortalException to the caller's listener and asking it to restart the daemon and refreshing the
 * global device information. The global information is fetched in the background by a
 * DevicePortalSwingWorker guarded by globalInfoWorkerLock_, and callers that arrive while
 * globalInfoWorking_ is set attach their listeners to the running worker instead of starting
 * another fetch. Results are cached per server host in the static hostVector_, shared by all
 * instances, and getGlobalInfo answers from that cache when it can. Listeners registered through
 * addGlobalInfoListener receive every successful refresh.
 */
package vrts.nbu.admin.icache;

import java.util.Vector;

import javax.swing.event.EventListenerList;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.common.MediaManagerConstants;

final public class DevicePortal extends Portal
                                implements VMConstants,
					        MediaManagerConstants, LocalizedConstants,
                                                FrameworkConstants {

    /**
     * Each agent is built by createAgent only while its field is null, so reconnect keeps the same
     * agents and only resetPortal causes new ones to be built.
     */
    private DeviceMonitorAgent deviceMonitorAgent_ = null;
    private RobotAgent robotAgent_ = null;
    private HostAgent hostAgent_ = null;

    /**
     * Static, so this per-host cache of DeviceHostInfo objects is shared by every DevicePortal;
     * this class only ever adds entries to it.
     */
    private static Vector hostVector_ = new Vector();


    /**
     * Device listeners
     */
    private EventListenerList gListeners_ = new EventListenerList();
    /**
     * Guards gListeners_ during add, remove and the snapshot taken before notification.
     */
    private Object gListenersLock_ = new Object();

    // A SwingWorker for asynchronous calls
    // for building new global info object
    DevicePortalSwingWorker globalInfoWorker_;
    /**
     * globalInfoWorker_ and globalInfoWorking_ are read and written under this lock; the flag
     * stays true from the moment a refresh worker is created until its finished method runs.
     */
    Object globalInfoWorkerLock_ = new Object();
    boolean globalInfoWorking_ = false;


    protected DevicePortal(UIArgumentSupplier argumentSupplier){
       super(argumentSupplier);
       // The agents must exist before any portal method runs, because the methods call them
       // without null checks.
       createAgent();
       debugHeader_ = "ICACHE.DevicePortal-> ";
    }

    /**
     * Builds only the agents that are currently null, all from the same argument supplier, so a
     * repeated call changes nothing.
     */
    private synchronized void createAgent(){
        if (hostAgent_ == null)
            hostAgent_ =
                new HostAgent(argumentSupplier_);

        if (deviceMonitorAgent_ == null)
            deviceMonitorAgent_ =
                new DeviceMonitorAgent(argumentSupplier_);

        if (robotAgent_ == null)
            robotAgent_ =
                new RobotAgent(argumentSupplier_);
    }

    /**
     * Asks each agent in turn to reconnect; all three must already exist, which the constructor
     * and resetPortal ensure.
     */
    public synchronized void reconnect(){
        hostAgent_.reconnect();
        deviceMonitorAgent_.reconnect();
        robotAgent_.reconnect();
    }

    protected synchronized void resetPortal(){
        // Nulling the fields first is what makes createAgent build fresh agents, since it skips
        // any field that is already set.
        hostAgent_ = null;
        deviceMonitorAgent_ = null;
        robotAgent_ = null;
        //Now createAgents
        createAgent();
    }

    //////////////////////////////////////////////
    /// Drive functions  /////////////////////////
    ///   errors are reported to the listener
    //////////////////////////////////////////////

    /*
     * Update Drive
     */
    public
    void performDriveAction(final DeviceModelListener dmListener,
                             final String host,
                             final String ddoption,
                             final int operation  ){

        (new SwingWorker(){

            // Set on the worker thread in construct and read in finished, where it tells an error
            // result from a success result because both come back through getValue.
            boolean success = true;

            public Object construct(){
                try {
                    // Runs the blocking remote call off the calling thread; a PortalException is
                    // returned as the value rather than thrown, so finished can report it.
                    return performDriveAction(host, ddoption);
                }catch (PortalException pe) {
                    success = false;
                    return pe;
                }
            }

            public void finished(){
                if (!success){
                    // The failure event carries the caller's operation code so the listener can
                    // tell which request failed.
                    dmListener.portalException(
                        new PortalExceptionEvent(this,
                                     (PortalException)getValue(), operation));
                }else{
                    // On success the listener is asked to restart the daemon for this host, then a
                    // refresh starts with informListener false, so this listener hears only
                    // refresh failures unless it is also registered with addGlobalInfoListener.
                    dmListener.askDaemonRestart(
                                   new DeviceModelEvent(this,host));
                    refreshGlobalInfo(dmListener);
                }
            }
        }).start();
    }

    /**
     * Synchronous form used by the worker: any nonzero status from the agent becomes a
     * PortalException with the packet's status and messages, and the empty string only marks
     * success.
     */
    final
    String performDriveAction(String host, String ddoption)
                        throws PortalException{
        ServerPacket pkt =
                deviceMonitorAgent_.performDriveAction(host, ddoption);

        if (pkt.getStatusCode() != 0){
            debugPrint("DevicePortal - could not create/change drive");
            throw new PortalException(pkt.getStatusCode(),
                                      pkt.getMessages());
        }

        return "";
    }

    /*
     * Delete Drive
     * If any error happens a PortalException is broadcasted to the listener
     */
    public
    void deleteDriveInfo(DeviceModelListener dmListener,
                                    String host, String diskname){

        // Runs on the calling thread, unlike the add and change paths, so the caller blocks until
        // the agent replies.
        ServerPacket pkt =
                deviceMonitorAgent_.deleteDriveInfo(host, diskname);

        if (pkt.getStatusCode() != 0){
            PortalException dme =
               new PortalException(pkt.getStatusCode(), pkt.getMessages());

           // Failure is reported with the fixed code 406; there is no return, so the restart
           // request and the refresh below follow whatever the status was.
           dmListener.portalException(
                new PortalExceptionEvent(this, dme,
                                     406));
        }
        dmListener.askDaemonRestart(
                new DeviceModelEvent(this,host));
        refreshGlobalInfo(dmListener);
    }

    //////////////////////////////////////////////
    /// Robot functions  /////////////////////////
    ///   errors are reported to the listener
    //////////////////////////////////////////////

    /*
     * createUpdateRobot
     * operation can be ADD / CHANGE
     * Errors are reported to the listener as a PortalException
     */
    public
    void createUpdateRobot(final DeviceModelListener dmListener,
                           final int operation, final int robotno,
                           final String robotype, final String robotmappings,
                           final String vdbclip, final String host){

        (new SwingWorker(){

            boolean success = true;

            // Same pattern as performDriveAction: the blocking agent call runs in construct, and
            // finished picks the listener callback from success.
            public Object construct(){
                try {
                    return createUpdateRobot(operation, robotno,
                                             robotype, robotmappings,
                                             vdbclip, host);
                }catch (PortalException pe) {
                    success = false;
                    return pe;
                }
            }

            public void finished(){
                if (!success){
                    dmListener.portalException(
                        new PortalExceptionEvent(this,
                                     (PortalException)getValue(), operation));
                }else{
                    dmListener.askDaemonRestart(
                                   new DeviceModelEvent(this,host));
                    refreshGlobalInfo(dmListener);
                }
            }
        }).start();
    }


    /**
     * The operation code is passed through to the robot agent unchanged; a nonzero reply status
     * becomes a PortalException.
     */
    final
    String createUpdateRobot(int operation, int robotno,
                           String robotype, String robotmappings,
                           String vdbclip, String host)
                        throws PortalException{

        ServerPacket pkt = robotAgent_.createUpdateRobot(operation, robotno,
                             robotype, robotmappings, vdbclip, host);
      if (pkt.getStatusCode() != 0){
            debugPrint("DevicePortal - could not create/change robot");
            throw new PortalException(pkt.getStatusCode(),
                                      pkt.getMessages());
        }

        return "";
    }

    /*
     * AddChange Volume Host
     */
     public
    void changeStandaloneVolumeHost(final DeviceModelListener dmListener,
                           final String host, final String vdbclip){

        (new SwingWorker(){

            boolean success = true;

            public Object construct(){
                try {
                    return changeStandaloneVolumeHost(host, vdbclip);
                }catch (PortalException pe) {
                    success = false;
                    return pe;
                }
            }

            public void finished(){
                if (!success){
                    // Failures here are always reported with code 407 instead of a caller-supplied
                    // operation.
                    dmListener.portalException(
                        new PortalExceptionEvent(this,
                                     (PortalException)getValue(),
                                     407));
                }else{
                    dmListener.askDaemonRestart(
                                   new DeviceModelEvent(this,host));
                    refreshGlobalInfo(dmListener);
                }
            }
        }).start();
    }


    final
    String changeStandaloneVolumeHost(String host, String vdbclip)
                        throws PortalException{
       // Goes through the host agent rather than the robot agent; a nonzero status is thrown as a
       // PortalException.
       ServerPacket pkt = hostAgent_.
                changeStandaloneVolumeHost(host, vdbclip);

        if (pkt.getStatusCode() != 0){
            debugPrint("DevicePortal - could not create/change robot");
            throw new PortalException(pkt.getStatusCode(),
                                      pkt.getMessages());
        }

        return "";
    }
    //////////////////////
    /*
     * Delete Robot
     * If any error happens a PortalException is broadcasted to the listener
     */
     public
    void deleteRobot(DeviceModelListener dmListener,
                      String host, String diskname){

        // Synchronous like deleteDriveInfo; an error is reported with code 405 and is still
        // followed by the restart request and the refresh.
        ServerPacket pkt =
                robotAgent_.deleteRobot(host, diskname);

        if (pkt.getStatusCode() != 0){
            PortalException dme =
               new PortalException(pkt.getStatusCode(), pkt.getMessages());

           dmListener.portalException(
                new PortalExceptionEvent(this, dme,
                                     405));
        }
        dmListener.askDaemonRestart(
                new DeviceModelEvent(this,diskname));
        refreshGlobalInfo(dmListener);
    }

    //////////////////////////////////////////////
    /// GlobalInfo functions /////////////////////
    //////////////////////////////////////////////
    /*
     * getGlobalInfo
     * Uses cached information if available
     */
    public void getGlobalInfo(DeviceModelListener dListener){
        // Defaults informListener to true, so the listener gets the GlobalInfo even when it has to
        // be fetched first.
        getGlobalInfo(dListener, true);
    }

    public void getGlobalInfo(DeviceModelListener dListener,
                              boolean informListener){

        String host = argumentSupplier_.getServerName();
        // Looks up or creates the cache entry for the current server; a blank server name throws
        // IllegalArgumentException here.
        DeviceHostInfo dInfo = getDeviceHostInfo(host);


        GlobalInfo gInfo = dInfo.getGlobalInfo();

        // Nothing cached means an asynchronous fetch; a cached value is delivered at once, on the
        // calling thread, with no remote call.
        if (gInfo == null){
            refreshGlobalInfo(dListener, informListener);
        }else{
            dListener.globalInfoUpdate(new DeviceModelEvent(this, gInfo));
        }
    }

    /**
     * Use for refreshing global info
     */
    public void refreshGlobalInfo(PortalExceptionListener dListener){
         // Passes informListener false: this listener hears only failures from the refresh, and
         // hears successes only if it is also registered with addGlobalInfoListener.
         refreshGlobalInfo(dListener, false);
    }
    /**
     * Can be called by refreshGlobalInfo, and
     * getGlobalInfo (in case it hasn't any info yet)
     * Retrieves the GlobalInfo asynchronously and notifies listeners
     */
    private void refreshGlobalInfo(PortalExceptionListener dListener,
                                   boolean informListener){

        // Only a caller that finds no refresh running sets the flag and goes on to build a worker;
        // later callers join the running worker and return, so concurrent requests share one
        // remote fetch.
        synchronized (globalInfoWorkerLock_){
            if (!globalInfoWorking_){
                globalInfoWorking_ = true;
            }else{
                globalInfoWorker_.addExceptionListener(dListener);

                if (informListener){
                    // addWorkerListener casts to DeviceModelListener; informListener is true only
                    // on the path from getGlobalInfo, whose listener has that type.
                    globalInfoWorker_.addWorkerListener(dListener);
                }
                return;
            }

        // Created under the lock, so a caller that sees the flag set above also sees the worker.
        globalInfoWorker_ =
          new DevicePortalSwingWorker(){

            boolean success = true;

            // The originating listener is registered inside construct, on the worker thread,
            // before the remote call, so it is in place when finished notifies.
            public Object construct(){
                //Add Source ExceptionListener
                addExceptionListener(dListener);

                //Add Source WorkerListener
                if (informListener){
                    addWorkerListener(dListener);
                }

                try{
                    // Delegates to the synchronous refreshGlobalInfo, which also updates or clears
                    // the host cache.
                    return(refreshGlobalInfo());
                }catch (PortalException pe) {
                    success = false;
                    return pe;
                }
            }

            public void finished(){
                // Clears the flag and the worker before notifying, so a listener that asks for
                // another refresh from its callback starts a new worker instead of joining this
                // finished one.
                synchronized(globalInfoWorkerLock_){
                    globalInfoWorking_ = false;
                    globalInfoWorker_ = null;
                }
                if (success){
                    // Worker listeners are notified before model listeners, so a listener
                    // registered both ways receives the update twice.
                    final GlobalInfo gInfo = (GlobalInfo)getValue();
                    //notify WorkerListeners (Source, and added after creation)
                    notifyGlobalInfoWorkerListener(gInfo);
                    //notify ModelListeners (All assigned to DevicePortal)
                    notifyGlobalInfoModelListener(gInfo);
                }else{
                    // Failures go only to the exception listeners gathered by this worker, with
                    // code 101; model listeners hear nothing.
                    notifyExceptionListener(
                            new PortalExceptionEvent(this,
                                        (PortalException)getValue(),
                                         101));
                }
            }
        };
        }

        // Start SwingWorker
        globalInfoWorker_.start();
    }

    /*
     * Impl that calls RemoteAgent
     */
    final
    GlobalInfo refreshGlobalInfo() throws PortalException{
        ServerPacket pkt = null;

        // Every refresh asks the host agent for a fresh disk scan.
        final boolean forceDiskScan = true;

        pkt = hostAgent_.getGlobalInfo(forceDiskScan);
        String host = argumentSupplier_.getServerName();
        DeviceHostInfo dInfo = getDeviceHostInfo(host);

        int status = pkt.getStatusCode();

        if (status == 0){
            Object [] objs = pkt.getObjects();
            // On status 0 the first packet object is taken as the GlobalInfo and cached for later
            // getGlobalInfo calls.
            GlobalInfo gInfo = (GlobalInfo) objs[0];
            dInfo.setGlobalInfo(gInfo);
            return gInfo;
        }else{
            debugPrint("DevicePortal - could not retrieve GlobalInfo for " + host);
            // On failure the cache is cleared, so the next getGlobalInfo fetches again instead of
            // answering with old data.
            dInfo.setGlobalInfo(null);
            throw new PortalException(status,
                                      pkt.getMessages());
        }
    }

    //////////////////////////////////////////////
    /// Global Info listeners management //////////
    //////////////////////////////////////////////

    /**
     * EventListenerList keys entries by Class, so add, remove and notify must use the same Class
     * object.
     */
    public void addGlobalInfoListener(DeviceModelListener dListener){
        synchronized(gListenersLock_){
            gListeners_.add(DeviceModelListener.class, dListener);
        }
    }

    public void removeGlobalInfoListener(DeviceModelListener dListener){
        synchronized(gListenersLock_){
            gListeners_.remove(DeviceModelListener.class, dListener);
        }
    }


    protected void notifyGlobalInfoModelListener(GlobalInfo gInfo){

        Object[] listd;
        synchronized(gListenersLock_){
            // Takes the pair array under the lock and iterates outside it; EventListenerList
            // builds a new array on add and remove, so changes made during notification do not
            // disturb this loop.
            listd = gListeners_.getListenerList();
        }
        DeviceModelEvent dEvent = null;
        dEvent = new DeviceModelEvent(this, gInfo);
        // The array alternates class and listener, so stepping back by two from length-2 visits
        // each pair, last registered first; with two listeners the loop reads indices 2 and then
        // 0.
        for (int i = listd.length - 2; i >= 0; i -= 2){
            if (listd[i] == DeviceModelListener.class){
                ((DeviceModelListener)listd[i+1]).globalInfoUpdate(dEvent);
            }
        }
    }


    //////////////////////////////////////////////
    /// DVector  /////////////////////////////////
    //////////////////////////////////////////////

    /**
     * Checks the DeviceHostInfo Object associated with the given hostname.
     * If it has not been created yet, it creates the object and adds it to
     *    the host vector
     * Assumes that the hostname has been validated and formatted.
     */

   private synchronized DeviceHostInfo getDeviceHostInfo(String hostname){

        DeviceHostInfo dInfo = null;
        // Linear search in which the first entry that HostnameValidator treats as the same host
        // wins, so different spellings of one host share an entry.
        int size = hostVector_.size();

        // Blank or null names are rejected before searching, so no entry is ever created for them.
        if (Util.isBlank(hostname)){
            throw new IllegalArgumentException("Hostname is blank or null");
        }else{
            for( int i = 0; i < size; i++){

                dInfo = (DeviceHostInfo)hostVector_.get(i);
                // If host found, return DeviceHostInfo Object
                if (HostnameValidator.isSameHost(hostname, dInfo.getHostname())){
                    return dInfo;
                }
            }
        }

        // If we reach this line, means we couldn't find the host
        // We will create the DeviceHostInfo and add to the hostVector_
        dInfo = new DeviceHostInfo(hostname);
        // The vector is static, so this new entry is visible to every DevicePortal.
        hostVector_.add(dInfo);

        return dInfo;
    }

}
