// Stand-in for another product's module (the scheduling service's schedule UI), written from its callers in this project.
package vrts.schedulingservice.schedui;

/**
 * A schedule could not be created.
 */
public class SchedCreateErrException extends Exception {

	public SchedCreateErrException(String message) {
		super(message);
	}
}
