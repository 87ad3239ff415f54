/*
 * Holds the cached volume, volume pool and volume group arrays for one host name, each guarded by
 * its own lock object, so access to one array does not block the others. Setters replace a whole
 * array reference, and getters return the stored array itself.
 */
package vrts.nbu.admin.icache;

class VolumeHostInfo {

    private String hostname_ = null;
    private VolumeInfo[] volumeInfo_ = null;
    private Object volumeInfoLock_ = new Object();
    private VolumePoolInfo[] volumePoolInfo_ = null;
    private Object volumePoolInfoLock_ = new Object();
    private VolumeGroupInfo[] volumeGroupInfo_ = null;
    private Object volumeGroupInfoLock_ = new Object();
    
    protected VolumeHostInfo(String host) {
        hostname_ = host;
        init();
    }
    
    /**
     * Volume info starts as an empty array, but pool and group info start as null, so callers of
     * getVolumePoolInfo and getVolumeGroupInfo must handle null until a setter runs.
     */
    private void init() {
        volumeInfo_ = new VolumeInfo[0];
        volumePoolInfo_ = null;
        volumeGroupInfo_ = null;
    }
    
    protected String getHostname() {
        return hostname_;
    }
    
    protected VolumeInfo[] getVolumeInfo() {
        synchronized (volumeInfoLock_) {
            return volumeInfo_;
        }
    }
    
    protected VolumePoolInfo[] getVolumePoolInfo() {
        synchronized (volumePoolInfoLock_) {
            return volumePoolInfo_;
        }
    }
    
    protected VolumeGroupInfo[] getVolumeGroupInfo() {
        synchronized (volumeGroupInfoLock_) {
            return volumeGroupInfo_;
        }
    }
    
    protected void setVolumeInfo(VolumeInfo[] infos) {
        synchronized (volumeInfoLock_) {
            volumeInfo_ = infos;
        }
    }
    
    protected void setVolumePoolInfo(VolumePoolInfo[] infos) {
        synchronized (volumePoolInfoLock_) {
            volumePoolInfo_ = infos;
        }    
    }
    
    protected void setVolumeGroupInfo(VolumeGroupInfo[] infos) {
        synchronized (volumeGroupInfoLock_) {
            volumeGroupInfo_ = infos;
        }
    }
    
}
