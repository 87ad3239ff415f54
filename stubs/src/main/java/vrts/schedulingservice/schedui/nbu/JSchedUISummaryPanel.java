// Stand-in for another product's module (the scheduling service's schedule UI), written from its callers in this project.
package vrts.schedulingservice.schedui.nbu;

import javax.swing.JPanel;

/**
 * The schedule summary panel. Its change counter counts schedule changes, including those made
 * outside the schedule UI; a summary compares the counter to know it must be redrawn.
 */
public class JSchedUISummaryPanel extends JPanel {
	private static int changeCounter = 0;

	/**
	 * Records that a schedule changed outside the schedule UI.
	 */
	public static synchronized void incrementChangeCounterExternally() {
		changeCounter++;
	}

	public static synchronized int getChangeCounter() {
		return changeCounter;
	}
}
