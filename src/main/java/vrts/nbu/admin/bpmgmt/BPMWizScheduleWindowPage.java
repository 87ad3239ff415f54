package vrts.nbu.admin.bpmgmt;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Date;
import java.util.Calendar;

import javax.swing.ButtonGroup;
import vrts.common.utilities.MultilineLabel;
import javax.swing.JRadioButton;

/**
 * Wizard page for the start windows: scheduled backups and user backups may each start in the
 * off hours (18:00 to 06:00), in the working hours (08:00 to 18:00) or all day, every day.
 */
public class BPMWizScheduleWindowPage extends BackupPoliciesWizardPage {

    /** Start and length (seconds) of the off hours, working hours and all-day windows. */
    private static final long[] STARTS = { 18 * 3600L, 8 * 3600L, 0L };
    private static final long[] LENGTHS = { 12 * 3600L, 10 * 3600L, 24 * 3600L };

    private final JRadioButton[] scheduledButtons = new JRadioButton[3];
    private final JRadioButton[] userButtons = new JRadioButton[3];
    private final MultilineLabel userLabel = new MultilineLabel(WIZ_SCHEDULE_WINDOW_SPECIFY_USER_WINDOW);

    public BPMWizScheduleWindowPage(BackupPoliciesWizard wizard) {
	super(8, wizard);
	int row = addHeader(WIZ_SCHEDULE_WINDOW_HEADER, WIZ_SCHEDULE_WINDOW_SUB_HEADER);
	row = addChoices(new MultilineLabel(WIZ_SCHEDULE_WINDOW_SPECIFY_SCHEDULED_WINDOW), scheduledButtons, row);
	row = addChoices(userLabel, userButtons, row);
	resetPage(null);
	firstFocus = scheduledButtons[0];
    }

    private int addChoices(MultilineLabel label, JRadioButton[] buttons, int row) {
	// the paragraph wraps at the page's text width, less its insets
	label.setSize(getPreferredTextWidth() - 30, 1);
	addTo(this, label, 0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL, new Insets(15, 20, 0, 10), 0);
	ButtonGroup group = new ButtonGroup();
	for (int i = 0; i < buttons.length; i++) {
	    buttons[i] = new JRadioButton(label(i));
	    group.add(buttons[i]);
	    addTo(this, buttons[i], 0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
		  GridBagConstraints.NONE, new Insets(2, 35, 0, 10), 0);
	}
	return row;
    }

    /** The text of a choice, with its start and end as clock times. */
    private static String label(int choice) {
	if (choice == 2)
	    return WIZ_SCHEDULE_WINDOW_ALL_DAY_LABEL;
	return BackupPolicyObject.format(choice == 0 ? WIZ_SCHEDULE_WINDOW_OFF_HOURS_FMT
					 : WIZ_SCHEDULE_WINDOW_WORKING_HOURS_FMT,
					 new Object[] { clock(STARTS[choice]),
							clock(STARTS[choice] + LENGTHS[choice]) });
    }

    /** A date whose local time of day is the given number of seconds past midnight. */
    private static Date clock(long seconds) {
	Calendar cal = Calendar.getInstance();
	cal.clear();
	cal.set(2000, 0, 1, (int) ((seconds % 86400L) / 3600L), (int) ((seconds % 3600L) / 60L));
	return cal.getTime();
    }

    void resetPage(String version) {
	scheduledButtons[0].setSelected(true);
	userButtons[1].setSelected(true);
    }

    /** The user window is asked for only when user backups were chosen. */
    public void initialize(Object argument) {
	boolean user = wizard.isUserBackupSelected();
	userLabel.setEnabled(user);
	for (int i = 0; i < userButtons.length; i++)
	    userButtons[i].setEnabled(user);
    }

    private static int selected(JRadioButton[] buttons) {
	for (int i = 0; i < buttons.length; i++)
	    if (buttons[i].isSelected())
		return i;
	return 0;
    }

    private static long[] every(long value) {
	long[] times = new long[7];
	for (int day = 0; day < 7; day++)
	    times[day] = value;
	return times;
    }

    long[] getScheduledBackupStartTimes() {
	return every(STARTS[selected(scheduledButtons)]);
    }

    long[] getScheduledBackupDurations() {
	return every(LENGTHS[selected(scheduledButtons)]);
    }

    long[] getUserBackupStartTimes() {
	return every(STARTS[selected(userButtons)]);
    }

    long[] getUserBackupDurations() {
	return every(LENGTHS[selected(userButtons)]);
    }

    public int getNextPanel() {
	return 9;
    }
}
