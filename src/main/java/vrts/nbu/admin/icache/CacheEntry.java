package vrts.nbu.admin.icache;

/**
 * This class is a cache entry to hold the response packet from the server.
 */
class CacheEntry {

    // Server Packet holds the data from server
    ServerPacket serverPacket_ = null;

    // Set to true once the entry has been marked as removed.
    boolean removeBit_ = false;

    /**
     * Constructor
     * @param operation    Operation ID
     * @param serverPacket Server Packet
     */
    public CacheEntry(int operation, ServerPacket serverPacket) {
	// The operation ID is not stored; only the packet is kept.
	serverPacket_ = serverPacket;
    }

    /**
     * Check if entry is removed
     */
    public boolean isRemoved() {
	return removeBit_;
    }

    /**
     * Entry is removed
     */
    public void setRemoved() {
	// The flag only ever goes from false to true. No method clears it.
	removeBit_ = true;
    }

    /**
     * Get Server Packet from cache entry.
     */
    public ServerPacket getServerPacket() {
	return serverPacket_;
    }

}
