// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * Describes the local system (operating system, Java, user) from the Java
 * system properties, as short lines for logs and defaults.
 */
public class SystemStrings {
	public static final int OS_OTHER = 0;
	public static final int OS_WINDOWS = 1;
	public static final int OS_UNIX = 2;

	/** With trace true the description is also written to the debug output (level 1). */
	public SystemStrings(boolean trace) {
		if (trace && Debug.doDebug(1)) {
			Debug.println(1, getSystemDetails());
			Debug.println(1, getVendorDetails());
			Debug.println(1, getJavaSetup());
			Debug.println(1, getUserSetup());
		}
	}

	private static String prop(String name) {
		try {
			String v = System.getProperty(name);
			return v == null ? "" : v;
		} catch (SecurityException e) {
			return "";
		}
	}

	/** OS_WINDOWS, OS_UNIX (also Linux and Mac OS X) or OS_OTHER. */
	public int getOS() {
		String os = prop("os.name").toLowerCase();
		if (os.startsWith("windows")) {
			return OS_WINDOWS;
		}
		if (os.indexOf("nix") >= 0 || os.indexOf("nux") >= 0 || os.indexOf("aix") >= 0 || os.indexOf("sunos") >= 0
				|| os.indexOf("solaris") >= 0 || os.indexOf("hp-ux") >= 0 || os.indexOf("irix") >= 0
				|| os.indexOf("mac os x") >= 0 || os.indexOf("bsd") >= 0) {
			return OS_UNIX;
		}
		return OS_OTHER;
	}

	/** Name of the local user. */
	public String getUser() {
		return prop("user.name");
	}

	/** The directory the program was started in. */
	public String getCurrentDirectory() {
		return prop("user.dir");
	}

	public String getSystemDetails() {
		return prop("os.name") + " " + prop("os.version") + " (" + prop("os.arch") + ")";
	}

	public String getVendorDetails() {
		return "Java vendor: " + prop("java.vendor") + " " + prop("java.vendor.url");
	}

	public String getJavaSetup() {
		return "Java " + prop("java.version") + " in " + prop("java.home");
	}

	public String getUserSetup() {
		return "User " + prop("user.name") + ", home " + prop("user.home") + ", directory " + prop("user.dir");
	}
}
