package vrts.nbu.admin.icache;

/**
 * Told of new volume, volume group and volume pool data. Error events come through the
 * inherited PortalExceptionListener.
 */
public interface VolumeModelListener extends PortalExceptionListener {

    public void volumeInfoUpdate(VolumeModelEvent e);

    public void volumeGroupInfoUpdate(VolumeModelEvent e);

    public void volumePoolInfoUpdate(VolumeModelEvent e);
}
