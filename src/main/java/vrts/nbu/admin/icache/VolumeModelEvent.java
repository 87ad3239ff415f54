package vrts.nbu.admin.icache;

/**
 * Carries the new volume, volume group or volume pool data of a volume portal. Only the array
 * given to the constructor is set; the getters of the other two return null.
 */
public class VolumeModelEvent extends java.util.EventObject {

    private VolumeInfo[] volumeInfo_ = null;
    private VolumeGroupInfo[] volumeGroupInfo_ = null;
    private VolumePoolInfo[] volumePoolInfo_ = null;

    public VolumeModelEvent(Object source, VolumeInfo[] info) {
        super(source);
        volumeInfo_ = info;
    }

    public VolumeModelEvent(Object source, VolumeGroupInfo[] info) {
        super(source);
        volumeGroupInfo_ = info;
    }

    public VolumeModelEvent(Object source, VolumePoolInfo[] info) {
        super(source);
        volumePoolInfo_ = info;
    }

    public VolumeInfo[] getVolumeInfo() {
        return volumeInfo_;
    }

    public VolumeGroupInfo[] getVolumeGroupInfo() {
        return volumeGroupInfo_;
    }

    public VolumePoolInfo[] getVolumePoolInfo() {
        return volumePoolInfo_;
    }
}
