package vrts.nbu.admin.icache;

import javax.swing.event.EventListenerList;

import vrts.common.utilities.SwingWorker;

/**
 * Carries its own listener lists, so callers that join a running refresh receive that run's
 * outcome. The lists live and die with the worker.
 */
abstract class DevicePortalSwingWorker extends SwingWorker{

     /**
     * Worker listeners
     */
    EventListenerList wListeners_;
    EventListenerList eListeners_;

    DevicePortalSwingWorker(){
        super();
        wListeners_ = new EventListenerList();
        eListeners_ = new EventListenerList();
    }

    //////////////////////////////////////////////////
    // Worker Listeners Management
    //////////////////////////////////////////////////

    private static Class deviceModelListenerClass;

    /**
     * The listener must also be a DeviceModelListener, or the cast throws ClassCastException.
     */
    public void addWorkerListener(PortalExceptionListener lsn){
        wListeners_.add((deviceModelListenerClass == null ? (deviceModelListenerClass = classForName("vrts.nbu.admin.icache.DeviceModelListener")) : deviceModelListenerClass), (DeviceModelListener)lsn);
    }


    //////////////////////////////////////////////////
    // Portal Exception Listeners Management
    //////////////////////////////////////////////////
        private static Class portalExceptionListenerClass;

    public void addExceptionListener(PortalExceptionListener lsn){
        eListeners_.add((portalExceptionListenerClass == null ? (portalExceptionListenerClass = classForName("vrts.nbu.admin.icache.PortalExceptionListener")) : portalExceptionListenerClass), lsn);
    }

    //////////////////////////////////////////////////
    // Listeners Notification
    //////////////////////////////////////////////////

    protected void notifyGlobalInfoWorkerListener(GlobalInfo gInfo){
        Object[] list = wListeners_.getListenerList();
        DeviceModelEvent mEvent = new DeviceModelEvent(this, gInfo);

        // Pairs of (class, listener) are walked from the end, as in DevicePortal. Only entries
        // keyed by the DeviceModelListener class are called.
        for (int i = list.length - 2; i >= 0; i -= 2){
            if (list[i] == (deviceModelListenerClass == null ? (deviceModelListenerClass = classForName("vrts.nbu.admin.icache.DeviceModelListener")) : deviceModelListenerClass)){
                ((DeviceModelListener)list[i+1]).globalInfoUpdate(mEvent);
            }
        }
    }

    protected void notifyExceptionListener(PortalExceptionEvent pee){
        Object[] listPee = eListeners_.getListenerList();

        for (int i = listPee.length - 2; i >= 0; i -= 2){
            if (listPee[i] == (portalExceptionListenerClass == null ? (portalExceptionListenerClass = classForName("vrts.nbu.admin.icache.PortalExceptionListener")) : portalExceptionListenerClass)){
                ((PortalExceptionListener)listPee[i+1]).
                    portalException(pee);
            }
        }
    }

    static Class classForName(String name) {
	try {
	    return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // Class should exist.
	    throw new NoClassDefFoundError(ex.getMessage());
        }
     }
}
