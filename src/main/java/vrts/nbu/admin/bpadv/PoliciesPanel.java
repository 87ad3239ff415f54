package vrts.nbu.admin.bpadv;

/**
 * Cluster state shared by the policy and storage unit dialogs. The console has no cluster
 * support (nothing configures a cluster), so clustering is never enabled and the shared disk
 * setting is only recorded.
 */
public class PoliciesPanel {

	private static boolean clusterEnabled = false;

	private static boolean clusterSharedDisk = true;

	/** True when the console runs on a cluster; never, here. */
	public static boolean isClusterEnabled() {
		return clusterEnabled;
	}

	/** Turns the cluster shared disk handling on or off. */
	public static synchronized void setClusterSharedDisk(boolean on) {
		clusterSharedDisk = on;
	}
}
