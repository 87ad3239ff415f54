/*
 * Edits one backup schedule in a tabbed Swing panel: the Attributes tab holds the name, type,
 * synthetic and disk-only options, frequency or calendar choice and one copy's destination, the
 * Start Window tab holds the weekly windows, and a Calendar Schedule tab appears only while a
 * calendar schedule is chosen. Callers load values through the ScheduleEditor setters, run
 * validateInput, then read the getters. The getters merge the shown first copy into the copy
 * arrays kept from setCopyDestinationOptions. Item and change listeners re-derive the enabled
 * states whenever a selection changes, and reset restores every default and reapplies those
 * states.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.nbu.ScheduleTypeStrings;
import vrts.nbu.admin.RetentionLevelList;
import vrts.nbu.admin.icache.StorageUnitDataI;
import vrts.schedulingservice.schedui.SchedCreateErrException;
import vrts.schedulingservice.schedui.nbu.ScheduleBulkData;

/**
 * The schedule editor of the schedule dialog: name, backup type, synthetic and disk-only
 * options, frequency or calendar scheduling, the destination (storage unit, volume pool,
 * retention level, multiplexing) on the Attributes tab, the start windows on the Start
 * Window tab, and for a calendar schedule its days and dates on the Calendar Schedule tab.
 */
public class EditSchedulePanel extends ClassVariableEditPanel implements ScheduleEditor {

    /** Schedule type names, indexed by the type sent to the server (FULL, INCR, UBAK, UARC, CINC). */
    static final String[] SCHEDULE_TYPES = {
	ScheduleTypeStrings.FULL_BACKUP, ScheduleTypeStrings.DIFFERENTIAL_INCREMENTAL_BACKUP,
	ScheduleTypeStrings.USER_BACKUP, ScheduleTypeStrings.USER_ARCHIVE,
	ScheduleTypeStrings.CUMULATIVE_INCREMENTAL_BACKUP };

    /** Frequency units and their length in seconds. */
    private static final String[] FREQUENCY_UNITS = { "Hours", "Days", "Weeks" };
    /**
     * Parallel to FREQUENCY_UNITS by index: getFrequency multiplies the spinner value by the entry
     * and setFrequency divides by it.
     */
    private static final long[] UNIT_SECONDS = { 3600L, 86400L, 604800L };

    /**
     * The retention combo holds levels 0 to 24, and its index is the level itself. The selected
     * index is read back as the level, and a given level selects that same index.
     */
    private static final int RETENTION_LEVELS = 25;

    /**
     * Operation 1 makes the name read-only and skips the duplicate-name check in validateInput.
     */
    private final int operation;
    private final ScheduleNameValidator nameValidator = new ScheduleNameValidator();

    private final JTextField nameField = new JTextField(20);
    private final JComboBox typeBox = new JComboBox(SCHEDULE_TYPES);
    private final JCheckBox syntheticBox = new JCheckBox("Synthetic backup");
    private final JCheckBox diskOnlyBox = new JCheckBox("Instant recovery backups to disk only");
    /**
     * Both panels are built in field initializers that receive this. Those initializers run after
     * the superclass constructor, so getView() already answers inside the destination panel, but
     * they run before the constructor body sets operation.
     */
    final ScheduleOptionSelector optionSelector = new ScheduleOptionSelector(this);
    final SingleCopyDestinationPanel destinationPanel = new SingleCopyDestinationPanel(this);
    private final EditScheduleWindowPanel windowPanel = new EditScheduleWindowPanel();
    /**
     * Not added here: showCalendarTab adds it and removes it as the calendar choice changes.
     */
    final CalendarPanel calendarPanel = new CalendarPanel();
    private final JTabbedPane tabs = new JTabbedPane();

    private RetentionLevelList retentionLevelList = null;
    /**
     * The retention levels of all copies as last given. Index 0 is replaced by the combo's
     * selection when read, and the default { 1 } matches reset's selection of index 1.
     */
    private int[] retentionLevels = new int[] { 1 };

    public EditSchedulePanel(int operation, BackupPoliciesView view,
			     VolumePoolListProvider volumePoolProvider) {
	super(view, volumePoolProvider);
	this.operation = operation;
	setLayout(new BorderLayout());

	// Labels go in column 0 and fields in column 1. The two checkboxes sit in column 1 under the
	// fields, and the selector and destination span both columns.
	JPanel attributes = new JPanel(new GridBagLayout());
	Insets insets = new Insets(4, 10, 0, 10);
	int row = 0;
	row = addRow(attributes, NAME_LABEL, nameField, row, insets);
	row = addRow(attributes, TYPE_OF_BACKUP_LABEL, typeBox, row, insets);
	addTo(attributes, syntheticBox, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
	      GridBagConstraints.NONE, insets, 0);
	addTo(attributes, diskOnlyBox, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
	      GridBagConstraints.NONE, insets, 0);
	addTo(attributes, optionSelector, 0, row++, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
	      GridBagConstraints.HORIZONTAL, insets, 0);
	// Only this cell has vertical weight, so extra height goes below the destination and the rows
	// above stay packed at the top.
	addTo(attributes, destinationPanel, 0, row++, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL, insets, 0);

	tabs.addTab(TAB_ATTRIBUTES, attributes);
	tabs.addTab(TAB_SCHED_START_WINDOW, windowPanel);
	// Runs once over the window panel's component tree at construction, so components added to it
	// later are not sized this way.
	wrapHelpText(windowPanel);
	add(tabs, BorderLayout.CENTER);
	// Each type change rechecks the synthetic option, which also unchecks it when the new type
	// does not allow it.
	typeBox.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent e) {
		setEnabledSyntheticBackup();
	    }
	});
	// Runs last so that every component exists before the defaults and enabled states are applied.
	reset();
    }

    /**
     * The start window tab's help text stands beside the window selector: it wraps at the
     * selector's width instead of asking for the width of its longest line.
     */
    private static void wrapHelpText(java.awt.Container container) {
	java.awt.Component[] children = container.getComponents();
	for (int i = 0; i < children.length; i++) {
	    if (children[i] instanceof vrts.common.utilities.MultilineLabel) {
		// The label takes the widest preferred width among its siblings; for example, siblings of
		// 200 and 350 pixels give it a width of 350.
		int width = 0;
		for (int j = 0; j < children.length; j++)
		    if (j != i)
			width = Math.max(width, children[j].getPreferredSize().width);
		// When no sibling reports a width, the label keeps its size.
		if (width > 0)
		    children[i].setSize(width, children[i].getHeight());
	    } else if (children[i] instanceof java.awt.Container) {
		// A MultilineLabel is matched first and is not descended into; every other container is
		// searched recursively.
		wrapHelpText((java.awt.Container) children[i]);
	    }
	}
    }

    /**
     * Returns the next free row so that calls can be chained row after row.
     */
    private int addRow(JPanel panel, String label, java.awt.Component field, int row, Insets insets) {
	addTo(panel, new JLabel(label), 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
	      GridBagConstraints.NONE, insets, 0);
	addTo(panel, field, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
	      GridBagConstraints.HORIZONTAL, insets, 0);
	return row + 1;
    }

    /**
     * Frequency or calendar based scheduling: the frequency (a number and a unit) or, for a
     * calendar schedule, whether retries are allowed after the run day.
     */
    static class ScheduleOptionSelector extends JPanel {
	final EditSchedulePanel editSchedulePanel;
	final JRadioButton frequencyButton = new JRadioButton("Frequency:");
	final JRadioButton calendarButton = new JRadioButton(CALENDAR_SCHEDULE_LABEL);
	/**
	 * Counts from 1 to 9999 in steps of 1, in the unit chosen in unitBox.
	 */
	final JSpinner frequencySpinner = new JSpinner(new SpinnerNumberModel(1, 1, 9999, 1));
	final JComboBox unitBox = new JComboBox(FREQUENCY_UNITS);
	final JCheckBox retriesBox = new JCheckBox(RETRIES_AFTER_RUN_DAY_LABEL);

	ScheduleOptionSelector(EditSchedulePanel editSchedulePanel) {
	    this.editSchedulePanel = editSchedulePanel;
	    setBorder(BorderFactory.createTitledBorder(SCHEDULE_TYPE_LABEL));
	    ButtonGroup group = new ButtonGroup();
	    group.add(frequencyButton);
	    group.add(calendarButton);
	    add(frequencyButton);
	    add(frequencySpinner);
	    add(unitBox);
	    add(calendarButton);
	    add(retriesBox);
	    // The button is selected before any listener is attached, so no event fires here; reset
	    // applies the enabled states later.
	    frequencyButton.setSelected(true);
	    // Both buttons need a listener because a ButtonGroup switch deselects one and selects the
	    // other, which fires an item event on each.
	    calendarButton.addItemListener(new CalendarSelectionListener(this));
	    frequencyButton.addItemListener(new FrequencySelectionListener(this));
	}

	/** A calendar schedule, where the rules offer one, has its retries option and calendar tab. */
	void processCalendarSelectionChange() {
	    // All three conditions must hold: a selected calendar button that is disabled, or a
	    // disabled selector, still hides the tab and retries.
	    boolean calendar = calendarButton.isSelected() && calendarButton.isEnabled() && isEnabled();
	    retriesBox.setEnabled(calendar);
	    editSchedulePanel.showCalendarTab(calendar);
	}

	void processFrequencySelectionChange() {
	    // Unlike the calendar check, this ignores whether the button itself is enabled and depends
	    // only on the selector being enabled.
	    boolean frequency = frequencyButton.isSelected() && isEnabled();
	    frequencySpinner.setEnabled(frequency);
	    unitBox.setEnabled(frequency);
	}

	long getFrequency() {
	    // The index is -1 when nothing is selected; days are then assumed.
	    int unit = unitBox.getSelectedIndex();
	    // For example, 2 with Days selected gives 2 * 86400 = 172800 seconds.
	    return ((Integer) frequencySpinner.getValue()).longValue() * UNIT_SECONDS[unit < 0 ? 1 : unit];
	}

	/** Shows the frequency in the largest unit that divides it. */
	void setFrequency(long seconds) {
	    // Hours are the fallback when no unit both fits and divides evenly.
	    int unit = 0;
	    // Scans from weeks down, so 1209600 shows as 2 weeks and 172800 as 2 days, since 172800 is
	    // less than a week.
	    for (int i = UNIT_SECONDS.length - 1; i >= 0; i--) {
		if (seconds >= UNIT_SECONDS[i] && seconds % UNIT_SECONDS[i] == 0) {
		    unit = i;
		    break;
		}
	    }
	    // Integer division: 5400 seconds is divisible by neither days nor hours, so it falls back
	    // to hours and shows 1 hour.
	    long value = seconds / UNIT_SECONDS[unit];
	    unitBox.setSelectedIndex(unit);
	    // Clamped before the int cast, so a huge value shows 9999 and anything under one unit,
	    // such as 1800 seconds, shows 1.
	    frequencySpinner.setValue(Integer.valueOf((int) Math.max(1, Math.min(9999, value))));
	}
    }

    static class CalendarSelectionListener implements ItemListener {
	private final EditSchedulePanel.ScheduleOptionSelector optionSelector;

	CalendarSelectionListener(EditSchedulePanel.ScheduleOptionSelector scheduleOptionSelector) {
	    this.optionSelector = scheduleOptionSelector;
	}

	@Override // java.awt.event.ItemListener
	public void itemStateChanged(ItemEvent itemEvent) {
	    // Fires on both selection and deselection. The event is not passed on, so the selector
	    // cannot tell which of the two occurred.
	    this.optionSelector.processCalendarSelectionChange();
	}
    }

    static class FrequencySelectionListener implements ItemListener {
	private final EditSchedulePanel.ScheduleOptionSelector optionSelector;

	FrequencySelectionListener(EditSchedulePanel.ScheduleOptionSelector scheduleOptionSelector) {
	    this.optionSelector = scheduleOptionSelector;
	}

	@Override // java.awt.event.ItemListener
	public void itemStateChanged(ItemEvent itemEvent) {
	    // Fires on both selection and deselection. The event is not passed on, so the selector
	    // cannot tell which of the two occurred.
	    this.optionSelector.processFrequencySelectionChange();
	}
    }

    /**
     * Where a single copy of the backups goes: storage unit, volume pool, retention level and
     * media multiplexing.
     */
    static class SingleCopyDestinationPanel extends JPanel {
	final EditSchedulePanel editSchedulePanel;
	final JComboBox storageUnitBox = new JComboBox();
	final VolumePoolComboBox volumePoolBox;
	final JComboBox retentionBox = new JComboBox();
	/**
	 * Multiplexing runs from 1 to 32; setMPX clamps values into that range.
	 */
	final JSpinner mpxSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 32, 1));
	final JCheckBox overrideBox = new JCheckBox("Override policy storage unit and volume pool");

	SingleCopyDestinationPanel(EditSchedulePanel editSchedulePanel) {
	    this.editSchedulePanel = editSchedulePanel;
	    setBorder(BorderFactory.createTitledBorder(DESTINATION_LABEL));
	    setLayout(new GridBagLayout());
	    // Editable, so a unit name that is not in the list can be typed; text() reads whatever
	    // item is current.
	    storageUnitBox.setEditable(true);
	    volumePoolBox = new VolumePoolComboBox(editSchedulePanel, editSchedulePanel, editSchedulePanel.getView());
	    Insets insets = new Insets(2, 5, 2, 5);
	    int row = 0;
	    // The override checkbox spans both columns above the rows it governs.
	    editSchedulePanel.addTo(this, overrideBox, 0, row++, 2, 1, 1.0, 0.0,
				    GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0);
	    row = editSchedulePanel.addRow(this, OVERRIDE_STORAGE_UNIT_LABEL, storageUnitBox, row, insets);
	    row = editSchedulePanel.addRow(this, OVERRIDE_VOLUME_POOL_LABEL, volumePoolBox, row, insets);
	    row = editSchedulePanel.addRow(this, RETENTION_LABEL, retentionBox, row, insets);
	    row = editSchedulePanel.addRow(this, MPX_LABEL, mpxSpinner, row, insets);
	    // Listeners are attached after every row exists, because the handlers touch the other
	    // destination components.
	    mpxSpinner.addChangeListener(new MpxChangeListener(this));
	    overrideBox.addItemListener(new OverrideSelectionListener(this));
	}
    }

    static class MpxChangeListener implements ChangeListener {
	private final EditSchedulePanel.SingleCopyDestinationPanel destinationPanel;

	MpxChangeListener(EditSchedulePanel.SingleCopyDestinationPanel singleCopyDestinationPanel) {
	    this.destinationPanel = singleCopyDestinationPanel;
	}

	@Override // javax.swing.event.ChangeListener
	public void stateChanged(ChangeEvent changeEvent) {
	    // Any state change re-evaluates whether synthetic backup can be enabled. The event itself
	    // is not examined.
	    this.destinationPanel.editSchedulePanel.setEnabledSyntheticBackup();
	}
    }

    static class OverrideSelectionListener implements ItemListener {
	private final EditSchedulePanel.SingleCopyDestinationPanel destinationPanel;

	OverrideSelectionListener(EditSchedulePanel.SingleCopyDestinationPanel singleCopyDestinationPanel) {
	    this.destinationPanel = singleCopyDestinationPanel;
	}

	@Override // java.awt.event.ItemListener
	public void itemStateChanged(ItemEvent itemEvent) {
	    // Runs for both SELECTED and DESELECTED events, so one selection change can trigger it
	    // twice. These updates must give the same result when repeated.
	    this.destinationPanel.editSchedulePanel.setEnabledMultipleCopies(this.destinationPanel.editSchedulePanel);
	    this.destinationPanel.editSchedulePanel.setEnabledStorageUnit();
	    this.destinationPanel.editSchedulePanel.setEnabledVolumePool();
	    this.destinationPanel.editSchedulePanel.setEnabledRetentionLevel();
	    this.destinationPanel.editSchedulePanel.setEnabledMPX();
	}
    }

    /**
     * The calendar of a calendar schedule: the days of the week in each week of the month, the
     * days of the month (slot 31: the last day), and the include and exclude dates, one a line.
     * The editor writes them to a CalendarSchedule and reads them back from it, as the schedule
     * nodes hold them; a second one keeps them as given, to tell what changed.
     */
    static class CalendarPanel extends JPanel {
	private static final String[] WEEKS = { "1st week", "2nd week", "3rd week", "4th week", "Last week" };
	/**
	 * Indexed [week][day]: weeks 0 to 3 are the 1st to 4th weeks and 4 is the last week; days 0 to
	 * 6 follow SHORT_DAY_STRINGS.
	 */
	final JCheckBox[][] weekdayBoxes = new JCheckBox[5][7];
	/**
	 * Slots 0 to 30 are days 1 to 31.
	 */
	final JCheckBox[] monthDayBoxes = new JCheckBox[32];
	final JTextArea includeArea = new JTextArea(4, 10);
	final JTextArea excludeArea = new JTextArea(4, 10);
	/**
	 * edited is rebuilt from the widgets on every read; given holds what the setters loaded, and
	 * the have...Changed methods compare the two.
	 */
	final CalendarSchedule edited = newSchedule();
	final CalendarSchedule given = newSchedule();

	CalendarPanel() {
	    super(new GridBagLayout());
	    // Six rows of eight: a header row and five week rows, each with a label column and seven
	    // days; the empty label fills the top-left corner.
	    JPanel weekdays = new JPanel(new GridLayout(6, 8));
	    weekdays.setBorder(BorderFactory.createTitledBorder("Days of the week"));
	    weekdays.add(new JLabel());
	    for (int day = 0; day < 7; day++)
		weekdays.add(new JLabel(vrts.LocalizedConstants.SHORT_DAY_STRINGS[day]));
	    for (int week = 0; week < 5; week++) {
		weekdays.add(new JLabel(WEEKS[week]));
		for (int day = 0; day < 7; day++)
		    weekdays.add(weekdayBoxes[week][day] = new JCheckBox());
	    }
	    // Zero rows lets the grid grow as needed: 32 boxes at 8 a row make four rows.
	    JPanel monthDays = new JPanel(new GridLayout(0, 8));
	    monthDays.setBorder(BorderFactory.createTitledBorder("Days of the month"));
	    for (int i = 0; i < monthDayBoxes.length; i++)
		monthDays.add(monthDayBoxes[i] = new JCheckBox(i < 31 ? String.valueOf(i + 1) : "Last day"));
	    JPanel dates = new JPanel(new GridLayout(1, 2));
	    dates.add(titled(new JScrollPane(includeArea), "Include Dates"));
	    dates.add(titled(new JScrollPane(excludeArea), TAB_SCHED_EXCLUDE_DATES));
	    // With gridx fixed at 0 and gridy left relative, each add goes below the previous one.
	    // Only the dates get vertical weight, so the text areas take the spare height.
	    GridBagConstraints c = new GridBagConstraints();
	    c.gridx = 0;
	    c.fill = GridBagConstraints.BOTH;
	    c.weightx = 1.0;
	    add(weekdays, c);
	    add(monthDays, c);
	    c.weighty = 1.0;
	    add(dates, c);
	}

	/**
	 * The CalendarSchedule constructor throws a checked exception that a field initializer cannot
	 * let out, since no constructor here declares it, so it is rethrown unchecked.
	 */
	private static CalendarSchedule newSchedule() {
	    try {
		return new CalendarSchedule();
	    } catch (SchedCreateErrException e) {
		throw new IllegalStateException(e.getMessage());
	    }
	}

	private static JScrollPane titled(JScrollPane pane, String title) {
	    // The border shows the required format next to each title, for example "Include Dates
	    // (MM/dd/yyyy)".
	    pane.setBorder(BorderFactory.createTitledBorder(title + " (" + DATE_PATTERN + ")"));
	    return pane;
	}

	void setDaysOfWeek(short[] days) {
	    // The boxes are read back from given rather than from the array, so they show exactly what
	    // the CalendarSchedule holds.
	    given.setDaysOfWeek(days);
	    for (byte week = 0; week < 5; week++)
		for (byte day = 0; day < 7; day++)
		    weekdayBoxes[week][day].setSelected(given.GetDayOfWeek(day, week));
	}

	short[] getDaysOfWeek() {
	    // Cleared first; otherwise days unchecked since the last read would stay in the list.
	    edited.ClearDayOfWeekList();
	    for (byte week = 0; week < 5; week++)
		for (byte day = 0; day < 7; day++)
		    if (weekdayBoxes[week][day].isSelected())
			edited.AddDayOfWeek(day, week);
	    return edited.getDaysOfWeek();
	}

	void setDaysOfMonth(int[] days) {
	    given.setDaysOfMonth(days);
	    // The loop index is a short because GetDateOfMonth takes one; index 31 is the last-day
	    // box.
	    for (short i = 0; i < monthDayBoxes.length; i++)
		monthDayBoxes[i].setSelected(given.GetDateOfMonth(i));
	}

	int[] getDaysOfMonth() {
	    edited.ClearDateOfMonthList();
	    for (short i = 0; i < monthDayBoxes.length; i++)
		if (monthDayBoxes[i].isSelected())
		    edited.AddDateOfMonth(i);
	    return edited.getDaysOfMonth();
	}

	/** Keeps the dates as given in the list (1: include, 2: exclude) and shows them in the area. */
	void setDates(JTextArea area, Date[] dates, short list) {
	    // The dates are stored in the list and then read back, so the area shows the list's own
	    // contents rather than the array as passed.
	    SigScheduleUI.setSpecificDates(given, dates, list);
	    dates = ScheduleBulkData.GetSpecificDateList(given, list);
	    StringBuffer text = new StringBuffer();
	    for (int i = 0; i < dates.length; i++)
		text.append(i == 0 ? "" : "\n").append(dateFormat().format(dates[i]));
	    area.setText(text.toString());
	}

	/**
	 * The dates of the area in date order, through the list. While a line is no date (which
	 * validateInput reports) the dates last read stay.
	 */
	Date[] getDates(JTextArea area, short list) {
	    try {
		// On a parse error edited keeps its previous dates for this list.
		SigScheduleUI.setSpecificDates(edited, parseDates(area), list);
	    } catch (ParseException e) {
	    }
	    return ScheduleBulkData.GetSpecificDateList(edited, list);
	}

	/** The dates of the area, one a line, each written exactly as DATE_PATTERN shows it. */
	static Date[] parseDates(JTextArea area) throws ParseException {
	    ArrayList dates = new ArrayList();
	    // trim also strips a trailing carriage return and surrounding spaces. Blank lines are
	    // skipped, so an empty area gives an empty array.
	    String[] lines = area.getText().split("\n");
	    for (int i = 0; i < lines.length; i++) {
		String line = lines[i].trim();
		if (line.length() > 0) {
		    // The round trip also demands the zero padding that MM and dd print: 1/5/2026 is
		    // rejected, while 01/05/2026 passes.
		    Date date = dateFormat().parse(line);
		    // the parse alone takes 13/45/2026, 12/25/26 or 12/25/2026x for some other date
		    if (!dateFormat().format(date).equals(line))
			throw new ParseException("Unparseable date: \"" + line + "\"", 0);
		    dates.add(date);
		}
	    }
	    return (Date[]) dates.toArray(new Date[dates.size()]);
	}

	private static final String DATE_PATTERN = "MM/dd/yyyy";

	private static DateFormat dateFormat() {
	    // A new formatter is built on each call, so no parse or format state is shared between
	    // calls.
	    return new SimpleDateFormat(DATE_PATTERN);
	}
    }

    /** The calendar tab is there while a calendar schedule is chosen. */
    void showCalendarTab(boolean show) {
	// indexOfComponent gives -1 while the tab is absent; each branch acts only on a real change,
	// so repeated calls do nothing.
	int index = tabs.indexOfComponent(calendarPanel);
	if (show && index < 0) {
	    tabs.addTab(TAB_SCHED_CALENDAR_SCHEDULE, calendarPanel);
	    // The dialog is repacked only when the tab is added, so it can fit the taller calendar
	    // content.
	    packDialog();
	} else if (!show && index >= 0) {
	    tabs.remove(index);
	}
    }

    // ------------------------------------------------------------------
    // Enabled states

    /** Calendar scheduling is offered only where the server's rules allow it (CAL). */
    void setEnabledCalendar() {
	// With no rule, or a rule that does not allow it, the calendar button is disabled. The tab and
	// retries option are then re-derived, which hides them even if the button stays selected.
	optionSelector.calendarButton.setEnabled(rule != null && rule.calendarEditable);
	optionSelector.processCalendarSelectionChange();
    }

    void classNodeChanged() {
	// The superclass handles the new node first; calendar availability is then taken again from
	// rule.
	super.classNodeChanged();
	setEnabledCalendar();
    }

    /** Synthetic backups are for full and cumulative incremental schedules of an enabled panel. */
    void setEnabledSyntheticBackup() {
	int type = typeBox.getSelectedIndex();
	// Index 0 is FULL and index 4 is CINC in SCHEDULE_TYPES. A disabled panel allows neither.
	boolean allowed = isEnabled() && (type == 0 || type == 4);
	syntheticBox.setEnabled(allowed);
	// Unchecked when disallowed, so a synthetic flag cannot survive a switch to another type.
	if (!allowed)
	    syntheticBox.setSelected(false);
    }

    void setEnabledStorageUnit() {
	// The storage unit and volume pool are editable only while the override box is checked.
	destinationPanel.storageUnitBox.setEnabled(isEnabled() && destinationPanel.overrideBox.isSelected());
    }

    void setEnabledVolumePool() {
	destinationPanel.volumePoolBox.setEnabled(isEnabled() && destinationPanel.overrideBox.isSelected());
    }

    void setEnabledRetentionLevel() {
	destinationPanel.retentionBox.setEnabled(isEnabled());
    }

    /**
     * The disk staging editor overrides this to keep the spinner disabled whatever the panel's
     * state.
     */
    void setEnabledMPX() {
	destinationPanel.mpxSpinner.setEnabled(isEnabled());
    }

    /** Multiple copies are configured elsewhere; this editor writes one copy. */
    void setEnabledMultipleCopies(EditSchedulePanel panel) {
	// The argument is unused; false is always passed to the boolean overload.
	setEnabledMultipleCopies(false);
    }

    void storageUnitChanged(PropertyChangeEvent evt) {
	// The event is not examined; the pool's enabled state is simply re-derived.
	setEnabledVolumePool();
    }

    String validateStorageUnit(StorageUnitDataI unit) {
	// Null means no error, as validateVolumePool's result is read in validateInput, so every
	// storage unit passes here.
	return null;
    }

    /** A schedule written with a single copy carries no copy count. */
    int getDefaultSingleCopyCount() {
	return 0;
    }

    // ------------------------------------------------------------------
    // ScheduleEditor

    public void reset() {
	super.reset();
	nameField.setText("");
	// Operation 1 locks the name; any other operation lets it be typed.
	nameField.setEditable(operation != 1);
	typeBox.setSelectedIndex(0);
	syntheticBox.setSelected(false);
	diskOnlyBox.setSelected(false);
	optionSelector.frequencyButton.setSelected(true);
	// 604800 seconds is shown as 1 week.
	optionSelector.setFrequency(604800L);
	optionSelector.retriesBox.setSelected(false);
	destinationPanel.overrideBox.setSelected(false);
	destinationPanel.mpxSpinner.setValue(Integer.valueOf(1));
	// Refilled before index 1 is selected, so that index exists.
	fillRetentionLevels();
	retentionLevels = new int[] { 1 };
	destinationPanel.retentionBox.setSelectedIndex(1);
	setCopyCount(0);
	setExcludeDates(null);
	setIncludeDates(null);
	setDaysOfWeek(null);
	setDaysOfMonth(null);
	// Every day starts with a zero start time and zero duration.
	initializeScheduleTimes();
	// The enabled states come last because they read the selections set just above.
	setEnabledCalendar();
	optionSelector.processFrequencySelectionChange();
	setEnabledSyntheticBackup();
	setEnabledStorageUnit();
	setEnabledVolumePool();
    }

    private void fillRetentionLevels() {
	destinationPanel.retentionBox.removeAllItems();
	for (int level = 0; level < RETENTION_LEVELS; level++) {
	    String text = null;
	    // The list's label is used when the level is within its count; otherwise, or with no list,
	    // the level number is shown.
	    if (retentionLevelList != null && level < retentionLevelList.getNumberOfRetentionLevels())
		text = retentionLevelList.getRetentionLevelString(level);
	    destinationPanel.retentionBox.addItem(text != null ? text : String.valueOf(level));
	}
    }

    public void setClassVariables(ClassNode classNode) {
	super.setClassVariables(classNode);
	destinationPanel.storageUnitBox.removeAllItems();
	// A blank first entry stands for no unit; text() turns it into null.
	destinationPanel.storageUnitBox.addItem("");
	for (vrts.nbu.admin.StorageUnitDataEnumeration e = enumerateStorageUnits(); e.hasMoreElements();)
	    destinationPanel.storageUnitBox.addItem(e.nextElement().getLabel());
    }

    public void setScheduleName(String name) {
	nameField.setText(name == null ? "" : name);
    }

    public void requestScheduleNameFocus() {
	nameField.requestFocus();
    }

    public String getScheduleName() {
	// Trimmed here. validateInput checks the characters of the untrimmed text but looks up
	// duplicates by this trimmed name.
	return nameField.getText().trim();
    }

    public void setScheduleType(int type) {
	// An out-of-range type keeps the current selection, but the synthetic option is still
	// rechecked.
	if (type >= 0 && type < SCHEDULE_TYPES.length)
	    typeBox.setSelectedIndex(type);
	setEnabledSyntheticBackup();
    }

    public int getScheduleType() {
	// Gives 0 (FULL) when nothing is selected.
	return Math.max(0, typeBox.getSelectedIndex());
    }

    public void setSyntheticBackup(boolean syntheticBackup) {
	syntheticBox.setSelected(syntheticBackup);
    }

    public boolean isSyntheticBackup() {
	return syntheticBox.isSelected();
    }

    public void setDiskOnlyBackup(boolean diskOnlyBackup) {
	diskOnlyBox.setSelected(diskOnlyBackup);
    }

    public boolean isDiskOnlyBackup() {
	return diskOnlyBox.isSelected();
    }

    public void initializeScheduleTimes() {
	windowPanel.initializeWindows(new long[7], new long[7]);
    }

    public void setScheduleTimes(long[] startTimes, long[] durations) {
	windowPanel.initializeWindows(sevenOf(startTimes), sevenOf(durations));
    }

    private static long[] sevenOf(long[] times) {
	// Pads or truncates to seven days: five entries leave the last two zero, and null gives all
	// zeros.
	long[] seven = new long[7];
	if (times != null)
	    System.arraycopy(times, 0, seven, 0, Math.min(7, times.length));
	return seven;
    }

    public long[] getScheduleStartTimes() {
	return windowPanel.getWindowStartTimes();
    }

    public long[] getScheduleDurations() {
	return windowPanel.getWindowDurations();
    }

    /** The retention level chosen, for the one copy (or the levels of the copies as given). */
    public int[] getRetentionLevels() {
	// For example, given levels {3, 5} with index 2 chosen, this returns {2, 5}; with none given
	// it returns {2}.
	int[] levels = (retentionLevels == null || retentionLevels.length == 0)
	    ? new int[1] : retentionLevels.clone();
	int chosen = destinationPanel.retentionBox.getSelectedIndex();
	if (chosen >= 0)
	    levels[0] = chosen;
	return levels;
    }

    public void setRetentionLevelList(RetentionLevelList list) {
	retentionLevelList = list;
	// The selected index survives the refill, so only the labels change.
	int selected = destinationPanel.retentionBox.getSelectedIndex();
	fillRetentionLevels();
	if (selected >= 0)
	    destinationPanel.retentionBox.setSelectedIndex(selected);
    }

    public boolean isFrequencySelected() {
	return optionSelector.frequencyButton.isSelected();
    }

    public long getFrequency() {
	return optionSelector.getFrequency();
    }

    public void setFrequency(long frequency) {
	// Zero or a negative value leaves the current frequency shown.
	if (frequency > 0)
	    optionSelector.setFrequency(frequency);
    }

    public boolean isCalendarSelected() {
	return optionSelector.calendarButton.isSelected();
    }

    public void setCalendarSelected(boolean calendarSelected) {
	// Selecting either button deselects the other through the ButtonGroup, and both item listeners
	// then update the enabled states.
	if (calendarSelected)
	    optionSelector.calendarButton.setSelected(true);
	else
	    optionSelector.frequencyButton.setSelected(true);
    }

    public boolean isRetryAfterRundayAllowed() {
	return optionSelector.retriesBox.isSelected();
    }

    public void setRetryAfterRundayAllowed(boolean allowed) {
	optionSelector.retriesBox.setSelected(allowed);
    }

    /**
     * Each change check calls the matching getter, which rebuilds edited from the widgets before
     * the comparison with given.
     */
    public boolean haveExcludeDatesChanged() { return !SigScheduleUI.areExcludeDatesEqual(calendarPanel.given, getExcludeDates()); }
    /**
     * List 2 holds the exclude dates and list 1 the include dates, as in setDates.
     */
    public Date[] getExcludeDates() { return calendarPanel.getDates(calendarPanel.excludeArea, (short) 2); }
    public boolean haveIncludeDatesChanged() { return !SigScheduleUI.areIncludeDatesEqual(calendarPanel.given, getIncludeDates()); }
    public Date[] getIncludeDates() { return calendarPanel.getDates(calendarPanel.includeArea, (short) 1); }
    public boolean haveDaysOfWeekChanged() { return !SigScheduleUI.areDaysOfWeekEqual(calendarPanel.given, getDaysOfWeek()); }
    public short[] getDaysOfWeek() { return calendarPanel.getDaysOfWeek(); }
    public boolean haveDaysOfMonthChanged() { return !SigScheduleUI.areDaysOfMonthEqual(calendarPanel.given, getDaysOfMonth()); }
    public int[] getDaysOfMonth() { return calendarPanel.getDaysOfMonth(); }
    public void setExcludeDates(Date[] dates) { calendarPanel.setDates(calendarPanel.excludeArea, dates, (short) 2); }
    public void setIncludeDates(Date[] dates) { calendarPanel.setDates(calendarPanel.includeArea, dates, (short) 1); }
    public void setDaysOfWeek(short[] days) { calendarPanel.setDaysOfWeek(days); }
    public void setDaysOfMonth(int[] days) { calendarPanel.setDaysOfMonth(days); }

    public int getMPX() {
	return ((Integer) destinationPanel.mpxSpinner.getValue()).intValue();
    }

    public void setMPX(int value) {
	// For example, 40 is shown as 32 and 0 as 1.
	destinationPanel.mpxSpinner.setValue(Integer.valueOf(Math.max(1, Math.min(32, value))));
    }

    /**
     * The destinations of the copies: the first copy's storage unit, volume pool and retention
     * level are shown; the others are kept as given.
     */
    public void setCopyDestinationOptions(int copyCount, String[] storageUnits, String[] volumePools,
					  int[] retentionLevels, boolean[] failOnError) {
	setCopyCount(copyCount);
	setStorageUnits(storageUnits);
	setVolumePools(volumePools);
	setFailOnError(failOnError);
	// Cloned, so later changes to the caller's array do not reach the editor.
	this.retentionLevels = (retentionLevels == null) ? new int[] { 1 } : retentionLevels.clone();
	String unit = (storageUnits != null && storageUnits.length > 0) ? storageUnits[0] : null;
	String pool = (volumePools != null && volumePools.length > 0) ? volumePools[0] : null;
	// The override is checked when the first copy has either a unit or a pool.
	destinationPanel.overrideBox.setSelected(unit != null || pool != null);
	destinationPanel.storageUnitBox.setSelectedItem(unit == null ? "" : unit);
	destinationPanel.volumePoolBox.setSelectedItem(pool == null ? "" : pool);
	// A level outside 0 to 24 leaves the combo's current selection unchanged.
	if (this.retentionLevels.length > 0 && this.retentionLevels[0] >= 0
	    && this.retentionLevels[0] < RETENTION_LEVELS)
	    destinationPanel.retentionBox.setSelectedIndex(this.retentionLevels[0]);
    }

    /** With the override unchecked the policy's storage unit is used (none is sent). */
    public String[] getStorageUnits() {
	String[] units = super.getStorageUnits();
	// Null is returned only when the override is unchecked and there is at most one copy, so the
	// policy's unit applies.
	if (!destinationPanel.overrideBox.isSelected() && (units == null || units.length <= 1))
	    return null;
	String[] result = (units == null || units.length == 0) ? new String[1] : units.clone();
	// With the override unchecked but two copies given, say {"a", "b"}, the result is {null, "b"}:
	// only the first slot is replaced.
	result[0] = destinationPanel.overrideBox.isSelected()
	    ? text(destinationPanel.storageUnitBox.getSelectedItem()) : null;
	return result;
    }

    public String[] getVolumePools() {
	String[] pools = super.getVolumePools();
	if (!destinationPanel.overrideBox.isSelected() && (pools == null || pools.length <= 1))
	    return null;
	String[] result = (pools == null || pools.length == 0) ? new String[1] : pools.clone();
	result[0] = destinationPanel.overrideBox.isSelected()
	    ? text(destinationPanel.volumePoolBox.getSelectedItem()) : null;
	return result;
    }

    private static String text(Object item) {
	// The blank entry, or a typed value of only spaces, gives null, which means none.
	String s = (item == null) ? "" : item.toString().trim();
	return s.length() == 0 ? null : s;
    }

    public boolean validateInput() throws EditorInputException {
	try {
	    // On an invalid name, the offending characters are selected so the user sees them.
	    nameValidator.validate(nameField.getText());
	} catch (NodeNameException e) {
	    lastErrorComponent = nameField;
	    nameField.select(e.invalidCharStart, e.invalidCharEnd);
	    throw new EditorInputException(e.getMessage());
	}
	// Skipped for operation 1 and when no class node is set.
	if (operation != 1 && getClassNode() != null
	    && getClassNode().findScheduleByName(getScheduleName()) != null) {
	    lastErrorComponent = nameField;
	    throw new EditorInputException(DUPLICATE_SCHEDULE_NAME_MSG);
	}
	// The include dates are checked before the exclude dates; the first bad line of the first area
	// to fail is reported.
	JTextArea[] dateAreas = { calendarPanel.includeArea, calendarPanel.excludeArea };
	for (int i = 0; i < dateAreas.length; i++) {
	    try {
		CalendarPanel.parseDates(dateAreas[i]);
	    } catch (ParseException e) {
		lastErrorComponent = dateAreas[i];
		throw new EditorInputException(e.getMessage());
	    }
	}
	// Checked only with the override on, and only for the first copy's pool and unit.
	if (destinationPanel.overrideBox.isSelected()) {
	    String[] units = getStorageUnits();
	    String[] pools = getVolumePools();
	    String error = validateVolumePool(pools == null ? null : pools[0],
					      units == null ? null : units[0]);
	    if (error != null) {
		lastErrorComponent = destinationPanel.volumePoolBox;
		throw new EditorInputException(error);
	    }
	}
	return true;
    }

    public String getHelpID() {
	// The Start Window tab has its own help topic; every other tab uses the schedule help.
	return tabs.getSelectedComponent() == windowPanel ? windowPanel.getHelpID() : "BPMSchedulesHelp";
    }
}
