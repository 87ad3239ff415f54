/*
 * SwingWorker base keeping two listener lists: worker listeners that receive volume, volume group
 * and volume pool results wrapped in a VolumeModelEvent, and exception listeners that receive
 * PortalExceptionEvent. Subclasses call the notify methods, each of which builds one event and
 * hands that same instance to every registered listener of the matching type.
 */
package vrts.nbu.admin.icache;

import javax.swing.event.EventListenerList;

import vrts.common.utilities.SwingWorker;

/**
 * An extension to the SwingWorker utility.
 * This class will allow the watching of errors from its workers.
 */
abstract class PortalSwingWorker extends SwingWorker {

    EventListenerList wListeners_ = new EventListenerList();
    EventListenerList eListeners_ = new EventListenerList();

    /**
     * The argument is cast to VolumeModelListener, so an object that does not also implement that
     * interface throws ClassCastException here.
     */
    public void addWorkerListener(PortalExceptionListener mListener) {
        wListeners_.add(VolumeModelListener.class, (VolumeModelListener)mListener);  
    }

    public void addExceptionListener(PortalExceptionListener mListener) {
        eListeners_.add(PortalExceptionListener.class, mListener);   
    }

    protected void notifyVolumeInfoWorkerListener( VolumeInfo info[] ) {
        Object[] listeners = wListeners_.getListenerList();
        VolumeModelEvent vEvent = new VolumeModelEvent(this, info);

        // EventListenerList stores alternating class and listener entries; stepping by pairs from
        // the end notifies the most recently added listener first.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==VolumeModelListener.class) {
                ((VolumeModelListener)listeners[i+1]).volumeInfoUpdate(vEvent);
            }
        }
    }

    protected void notifyVolumeGroupInfoWorkerListener( VolumeGroupInfo info[]) {
        Object[] listeners = wListeners_.getListenerList();
        VolumeModelEvent vEvent = new VolumeModelEvent(this, info);
 
 
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==VolumeModelListener.class) {
                ((VolumeModelListener)listeners[i+1]).volumeGroupInfoUpdate(vEvent);
            }
        }
    } 

    protected void notifyVolumePoolInfoWorkerListener(VolumePoolInfo info[]) {
        Object[] listeners = wListeners_.getListenerList();
        VolumeModelEvent vEvent = new VolumeModelEvent(this, info);

	for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==VolumeModelListener.class) {
                ((VolumeModelListener)listeners[i+1]).volumePoolInfoUpdate(vEvent);
            }
        }
    }

    protected void notifyExceptionListener( PortalExceptionEvent pEvent ) {
        Object[] listeners = eListeners_.getListenerList();

        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==PortalExceptionListener.class) {
                ((PortalExceptionListener)listeners[i+1]).portalException(pEvent);
            }
        }
    }
}
