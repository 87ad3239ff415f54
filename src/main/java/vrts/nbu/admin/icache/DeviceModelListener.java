package vrts.nbu.admin.icache;

/**
 * Notification interface implemented by objects listening to
 * `DeviceModelEvent' events.
 *
 */
public interface DeviceModelListener extends PortalExceptionListener {

    /**
     * Which event field is set depends on the constructor the sender used.
     */
    public void globalInfoUpdate(DeviceModelEvent model);
    public void askDaemonRestart(DeviceModelEvent model);
}
