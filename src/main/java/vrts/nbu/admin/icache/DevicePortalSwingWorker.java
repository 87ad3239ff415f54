/*
 * Base for the asynchronous GlobalInfo fetch: a SwingWorker carrying two listener lists, one for
 * listeners that want the fetched GlobalInfo and one for listeners that want PortalException
 * events. Subclasses implement construct and finished, may add listeners any time before finished
 * runs, and call the matching notify method from finished.
 */
package vrts.nbu.admin.icache;

import javax.swing.event.EventListenerList;

import vrts.common.utilities.SwingWorker;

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

    public void addWorkerListener(PortalExceptionListener lsn){
        // The argument must be a DeviceModelListener, otherwise this cast throws
        // ClassCastException.
        wListeners_.add(DeviceModelListener.class, (DeviceModelListener)lsn);
    }


    //////////////////////////////////////////////////
    // Portal Exception Listeners Management
    //////////////////////////////////////////////////

    public void addExceptionListener(PortalExceptionListener lsn){
        eListeners_.add(PortalExceptionListener.class, lsn);
    }

    //////////////////////////////////////////////////
    // Listeners Notification
    //////////////////////////////////////////////////

    protected void notifyGlobalInfoWorkerListener(GlobalInfo gInfo){
        Object[] list = wListeners_.getListenerList();
        DeviceModelEvent mEvent = new DeviceModelEvent(this, gInfo);

        // Walks the class and listener pairs from the end, so the listener added last is notified
        // first.
        for (int i = list.length - 2; i >= 0; i -= 2){
            if (list[i] == DeviceModelListener.class){
                ((DeviceModelListener)list[i+1]).globalInfoUpdate(mEvent);
            }
        }
    }

    protected void notifyExceptionListener(PortalExceptionEvent pee){
        Object[] listPee = eListeners_.getListenerList();

        for (int i = listPee.length - 2; i >= 0; i -= 2){
            if (listPee[i] == PortalExceptionListener.class){
                ((PortalExceptionListener)listPee[i+1]).
                    portalException(pee);
            }
        }
    }
}
