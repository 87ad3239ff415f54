// Stand-in for another product's module (the scheduling service's schedule UI), written from its callers in this project.
package vrts.schedulingservice.schedui.nbu;

/**
 * Where the schedule UI finds its texts. Resource bundles are absent here, so the location is only
 * kept; the built-in English texts are used.
 */
public class JNBSchedUILocalization {
	private static String resourceBundleLocation = null;

	public JNBSchedUILocalization() {
	}

	public void setResourceBundleLocation(String location) {
		resourceBundleLocation = location;
	}

	public static String getResourceBundleLocation() {
		return resourceBundleLocation;
	}
}
