// Stand-in for another product's module (the scheduling service's schedule UI), written from its callers in this project.
package vrts.schedulingservice.schedui;

/**
 * A new, empty schedule.
 */
public class JSchedule extends Schedule {

	public JSchedule() {
		super();
	}
}
