/*
 * Runs device-monitor queries and drive actions through a server agent on background threads and
 * reports the results to listeners. Each asynchronous public method wraps a synchronous
 * counterpart in a SwingWorker. The worker's construct step turns a nonzero status into a
 * PortalException, and its finished step runs on the event thread. After a successful action,
 * refreshDataModel is called with the cached globInfo_. That refresh fetches fresh
 * DeviceMonitorInfo and sends it to every registered listener, while errors go only to the
 * listener passed in.
 */
package vrts.nbu.admin.icache;

import javax.swing.event.EventListenerList;

import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.VMConstants;

public final class DeviceMonitorPortal extends Portal
    implements VMConstants{

    /**
     * Volatile because worker threads read both agents without locking, while resetPortal replaces
     * them under the instance lock.
     */
    private volatile DeviceMonitorAgent  deviceMonitorAgent_ = null;
    private volatile HostAgent			hostAgent_ = null;
    private Object rListenersLock_ = new Object();
    private Object eventListenersLock_ = new Object();
    /**
     * Stores entries as pairs of a listener class followed by the listener instance, which
     * notifyRegisteredListener relies on.
     */
    private EventListenerList dmInfoListeners_ = new EventListenerList();
    //Global info cached from the last data model refresh; reused when
    //the model is refreshed after an action completes.
    
    GlobalInfo 	globInfo_ = null;
    
    protected DeviceMonitorPortal(UIArgumentSupplier argumentSupplier){
        super(argumentSupplier);
        createAgent();
		debugHeader_ = "ICACHE.DeviceMonitorPortal->";
    }

	public void addDeviceMonitorModelListener(DeviceMonitorModelListener ml){
		synchronized(eventListenersLock_){
			dmInfoListeners_.add(DeviceMonitorModelListener.class, ml);
		}
	}


	public void removeDeviceMonitorModelListener(DeviceMonitorModelListener ml){
		synchronized(eventListenersLock_){
			dmInfoListeners_.remove(DeviceMonitorModelListener.class, ml);
		}
	}

    /**
     * Builds each agent only when its field is null, so calling this again after resetPortal keeps
     * the agents resetPortal just created.
     */
    private synchronized void createAgent(){
		if(deviceMonitorAgent_ == null){
			deviceMonitorAgent_ = new DeviceMonitorAgent(argumentSupplier_);
		}
		if(hostAgent_ == null){
			hostAgent_ = new HostAgent(argumentSupplier_);
		}
    }

	public DeviceMonitorAgent getDeviceMonitorAgent(){
		return deviceMonitorAgent_;
	}

	/**
	 * Requests started after this call go to the new agents, because worker threads read the
	 * fields at the moment they call them.
	 */
	public synchronized void resetPortal(){
		deviceMonitorAgent_ = new DeviceMonitorAgent(argumentSupplier_);
		hostAgent_ = new HostAgent(argumentSupplier_);
		createAgent();
	}

    public void performRequestAction(DeviceMonitorModelListener  listener, String cmline,
        String requestHost, int requestID){
        
        // Passes -1 as the drive index when the caller names no drive.
        performRequestAction( listener, cmline,requestHost, requestID, -1);
    }

    public void performRequestAction(final DeviceMonitorModelListener listener, final String cmline,
        final String requestHost, final int requestID,
        final int driveIndex){
        SwingWorker w = new SwingWorker() {
			// Set in construct on the worker thread and read in finished, so that finished knows
			// whether getValue holds a PortalException or a result.
			boolean success = true;

			public Object construct() {
                try{
                    
                    return performRequestAction(cmline, requestHost, requestID,  driveIndex);
                }catch ( PortalException pe){
					success = false;
                    return pe;
                }
                
			}
			//Runs on the event thread
			public void finished() {
				// On success, the refresh reuses the GlobalInfo from the last fetch so the view
				// shows the action's effect.
				if(!success)
					
					listener.portalException(new PortalExceptionEvent(this,(PortalException) this.getValue()));
				else
					refreshDataModel(listener,globInfo_);
			}
        };
        w.start();
        
    }
    
    public String performRequestAction(String cmline, String requestHost,
        int requestID, int driveIndex)
        throws  PortalException{
        
        ServerPacket packet = deviceMonitorAgent_.performRequestAction(cmline, requestHost,
            requestID,  driveIndex);
		debugPrint("DeviceMonitorProtal.performRequestAction():\n"
				+"\tcmline= "+cmline+"\n"
				+"\trequest host= "+requestHost+"\n"
				+"\trequest ID= "+requestID+"\n"
				+"\tdrive index= "+driveIndex);
        // Both checks must pass: a packet with status 0 that still carries an exception throws a
        // PortalException with code 0.
        if(packet.getException() == null && packet.getStatusCode() == 0){
            return "";
        }
		else{
			debugPrint("DeviceMonitorPortal- couldn't perform request action");
			throw new PortalException(packet.getStatusCode(), packet.getMessages());
		}
    }
    
    public void refreshDataModel(final DeviceMonitorModelListener listener, 
			 final GlobalInfo info){
	
		SwingWorker w = new SwingWorker() {
			boolean success = true;

			public Object construct() {
                try{
                    return getDeviceMonitorInfo(info);
                }catch (PortalException pe){
					success = false;
                    return pe;
                }
			}
			//Runs on the event thread
			public void finished() {
				// Success goes to every listener in dmInfoListeners_; the listener argument only
				// hears about failures.
				if(success)
					notifyRegisteredListener((DeviceMonitorInfo)this.getValue(), info);
				else
					listener.portalException(new PortalExceptionEvent(this,(PortalException) this.getValue()));
			}
		};
		w.start();
    }
    
    final DeviceMonitorInfo getDeviceMonitorInfo(GlobalInfo globInfo)
        throws PortalException
    {
    	// cache it locally
    	globInfo_ = globInfo;
		String[] hostNames = globInfo.getHostnames();
		ServerPacket p = deviceMonitorAgent_.getDeviceMonitorInfo(hostNames, false);
		int code = p.getStatusCode();
		if(code == 0){
			Object[] obj = p.getObjects();
			// Expects the info as the first object of a successful packet.
			return (DeviceMonitorInfo) obj[0];
		}
		else{
			debugPrint("DeviceMonitorPortal - could not retrieve DeviceMonitorInfo for");
			throw new PortalException(code, p.getMessages());
		}
    }

	public void performDriveAction(final DeviceMonitorModelListener listener, 
		final String cmdline, final String hostName, final int driveIndex)
	{
		SwingWorker w = new SwingWorker() {
			boolean success = true;

			public Object construct() {
                try{
                    return performDriveAction(cmdline, hostName, driveIndex);
                }catch ( PortalException pe){
					success = false;
		    		return pe;
                }     
			}

			//Runs on the event thread
			public void finished() {
				if(success)
					refreshDataModel(listener, globInfo_);
				else{
					listener.portalException(new PortalExceptionEvent(this,(PortalException) this.getValue()));
				}
			}
        };
        w.start();
	}

    final String performDriveAction(String cmdline, String hostName, int driveIndex)
    	throws PortalException{
		// Only the status code decides success here; unlike performRequestAction, the packet's
		// exception is not checked.
		ServerPacket p = deviceMonitorAgent_.performDriveAction(cmdline, hostName, driveIndex);
		debugPrint("DeviceMonitorPortal.performDriveAction():\n"
				+"\tcmdline= "+cmdline+"\n"
				+"\thostname= "+hostName+"\n"
				+"\tdrive index= "+driveIndex);
		int code = p.getStatusCode();
		if(code == 0){
			return "";
		}
		else{
			debugPrint("DeviceMonitorPortal - could not retrieve DeviceMonitorInfo for");
			throw new PortalException(code, p.getMessages());
		}
        
    }

	public void changeCommentAction(final DeviceMonitorModelListener listener, 
		final String cmdline, final String hostName, final int driveIndex, final String comment)
	{

		SwingWorker w = new SwingWorker() {
			boolean success = true;

			public Object construct() {
                try{
                    return changeCommentAction(cmdline, hostName, driveIndex, comment);
                }catch ( PortalException pe){
					success = false;
		    		return pe;
                }
			}

			//Runs on the event thread
			public void finished() {
				if(success)
					refreshDataModel(listener, globInfo_);
				else
					listener.portalException(new PortalExceptionEvent(this,(PortalException) this.getValue()));
				
			}
        };
        w.start();
	}

    final String changeCommentAction(String cmdline, String hostName, 
		int driveIndex, String comment)
    	throws PortalException{
		// Calls the agent's overload that also carries the comment text.
		ServerPacket p = deviceMonitorAgent_.performDriveAction(cmdline, hostName, driveIndex, comment);
		debugPrint("DeviceMonitorPortal.performDriveAction():\n"
				+"\tcmdline= "+cmdline+"\n"
				+"\thostname= "+hostName+"\n"
				+"\tdrive index= "+driveIndex+"\n"
				+"\tcomment= "+comment);
		int code = p.getStatusCode();
		if(code == 0){
			return "";
		}
		else{
			debugPrint("DeviceMonitorPortal - could not retrieve DeviceMonitorInfo for");
			throw new PortalException(code, p.getMessages());
		}
    }

	/**
	 * Returns the packet's object array cast to String[][], without checking the status code.
	 */
	public String[][] getShareingHostsStatus(DriveStatusInfo driveInfo){
		ServerPacket p = deviceMonitorAgent_.getSharingHostsStatus(driveInfo);
		return (String[][])p.getObjects();
	}


	/**
	 * The parameter named globInfo_ hides the field, so the event carries the info that was passed
	 * in.
	 */
	final void notifyRegisteredListener(DeviceMonitorInfo dmInfo, GlobalInfo globInfo_ ){
		Object[] listeners = null;
		synchronized(rListenersLock_){
			// Takes the pair array under the lock, then notifies listeners outside it.
			listeners = dmInfoListeners_.getListenerList();
		}

		DeviceMonitorModelEvent dmme = new DeviceMonitorModelEvent(this, dmInfo, globInfo_);
		// Walks the pairs from the last one backwards, so the most recently added listener is told
		// first; with two listeners the length is 4, so i takes 2 and then 0.
		for(int i = listeners.length-2; i >= 0 ; i-=2) {
			// Matches by Class identity, so the class must be the same here as in add and remove.
			if(listeners[i] == DeviceMonitorModelListener.class ) {
	    		((DeviceMonitorModelListener)listeners[i+1]).deviceMonitorInfoUpdate(dmme);
	    	}
    	}
    }
}
