// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.text.DateFormatSymbols;

/**
 * A drop-down list of the days of the week, Sunday (index 0) to Saturday (index 6), named in
 * the user's language. Selecting a day sends an action event to the action listeners.
 */
public class DayPicker extends LightComboBox {

	public DayPicker() {
		super();
		String[] names = new DateFormatSymbols().getWeekdays();
		// the names are indexed by Calendar.SUNDAY (1) .. Calendar.SATURDAY (7)
		for (int day = 1; day <= 7; day++) {
			addItem(names[day]);
		}
		setEditable(false);
		setSelectedIndex(0);
	}

	/** The selected day: 0 Sunday .. 6 Saturday, or -1 when none is selected. */
	public int getSelectedDayIndex() {
		return getSelectedIndex();
	}

	/** Selects the day (0 Sunday .. 6 Saturday); the action listeners hear of the change. */
	public void setSelectedDay(int dayIndex) {
		setSelectedIndex(dayIndex);
	}
}
