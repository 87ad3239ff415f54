package vrts.nbu.admin.configure;

import java.util.Vector;

/**
 * What the storage units of one media server offer to the catalog backup: the number of
 * standalone drives and whether removable media and robots are configured. A node can stand for
 * several names of the same host.
 */
public class StorageUnitNode {
	private Vector mediaServers = new Vector(2);
	private int standaloneDriveCount;
	private boolean removableMediaConfigured;
	private boolean robotConfigured;

	/** A node with no storage units. */
	public StorageUnitNode(String mediaServer) {
		this(mediaServer, 0, false, false);
	}

	public StorageUnitNode(String mediaServer, int standaloneDrives, boolean removableConfigured,
			boolean robotConfigured) {
		mediaServers.addElement(mediaServer);
		this.standaloneDriveCount = standaloneDrives;
		this.removableMediaConfigured = removableConfigured;
		this.robotConfigured = robotConfigured;
	}

	/** The names of this node's host; the vector itself, so callers may add names. */
	public Vector getMediaServers() {
		return mediaServers;
	}

	/** True when the exact name is one of this node's names. */
	public boolean containsMediaServer(String name) {
		return name != null && mediaServers.contains(name);
	}

	public int getStandaloneDriveCount() {
		return standaloneDriveCount;
	}

	public boolean isRemovableMediaConfigured() {
		return removableMediaConfigured;
	}

	public boolean isRobotConfigured() {
		return robotConfigured;
	}

	/**
	 * Adds the storage units of another node of the same host to this one.
	 * @param other the node to take in
	 * @param name the other node's name
	 * @param addName true to keep that name as another name of this node
	 */
	public void join(StorageUnitNode other, String name, boolean addName) {
		standaloneDriveCount += other.standaloneDriveCount;
		removableMediaConfigured |= other.removableMediaConfigured;
		robotConfigured |= other.robotConfigured;
		if (addName && !containsMediaServer(name))
			mediaServers.addElement(name);
	}

	public String toString() {
		return "StorageUnitNode" + mediaServers + " standaloneDrives=" + standaloneDriveCount
			+ " removable=" + removableMediaConfigured + " robot=" + robotConfigured;
	}
}
