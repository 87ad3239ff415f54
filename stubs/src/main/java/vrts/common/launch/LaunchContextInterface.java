// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

/**
 * An application that can say where an outside tool should open: "key=value" arguments.
 */
public interface LaunchContextInterface {

	String[] getLaunchContext();
}
